package event;

/** Told when something it waits on has finished or changed. */
public interface FinishListener {

    void onFinished();
}
