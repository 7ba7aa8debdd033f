package math;

/** A distance on both axes, in pixels. */
public final class Offset {

    public int x;

    public int y;
}
