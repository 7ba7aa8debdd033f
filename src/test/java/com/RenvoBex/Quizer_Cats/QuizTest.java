package com.RenvoBex.Quizer_Cats;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.RenvoBex.Quizer_Cats.screen.GameScreen;
import com.RenvoBex.Quizer_Cats.screen.QuizSession;

import java.time.Duration;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app as a user does, on a 480 x 800 screen, where the layout's units are pixels: the
 * board's pages start at (30, 20) on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class QuizTest {

    protected ActivityController<A_Quizer> controller;

    protected A_Quizer activity;

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("com.RenvoBex.Quizer_Cats", 0);
    }

    /** Starts the app from its launcher intent. */
    protected A_Quizer launch() {
        return start(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    protected A_Quizer start(Intent intent) {
        controller = Robolectric.buildActivity(A_Quizer.class, intent).setup();
        activity = controller.get();
        idle(100);
        return activity;
    }

    /** Lets the frames of that many milliseconds run. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void touch(int action, int x, int y) {
        activity.gameLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Taps just inside the page item placed at layout (x, y), then waits out a slide. */
    protected void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, 35 + x, 25 + y);
        touch(MotionEvent.ACTION_UP, 35 + x, 25 + y);
        idle(1100);
    }

    protected void swipeDown() {
        touch(MotionEvent.ACTION_DOWN, 240, 300);
        touch(MotionEvent.ACTION_MOVE, 250, 400);
        touch(MotionEvent.ACTION_UP, 260, 500);
        idle(1100);
    }

    protected void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(1100);
    }

    protected QuizSession session() {
        return activity.gameLayout.quizGame.session;
    }

    protected GameScreen page() {
        return ReflectionHelpers.getField(activity.gameLayout.quizGame, "currentPage");
    }

    /** The text of every label and button on a page. */
    protected static String text(GameScreen page) {
        StringBuilder text = new StringBuilder();
        List<Object> items = ReflectionHelpers.getField(page, "items");
        for (Object item : items) {
            if (item instanceof widget.ImageButton) {
                String[] lines = ReflectionHelpers.getField(item, "lines");
                text.append(String.join(" ", lines)).append('\n');
            }
        }
        return text.toString();
    }
}
