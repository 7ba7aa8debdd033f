/*
 * Exercises the home-screen widget through Robolectric's shadows: the views the widget provider
 * draws, the configuration activity, the alarm that redraws the widget, and the app opened from a
 * widget. A picture counts as shown when pixel (50, 50) of the widget image equals pixel (0, 0) of
 * that question's drawable. Preferences set before an update or an alarm decide which question the
 * widget draws.
 */
package com.RenvoBex.Quizer_Cats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.RenvoBex.Quizer_Cats.quiz.CatResources;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

public class WidgetTest extends QuizTest {

    private static int addWidget() {
        return shadowOf(AppWidgetManager.getInstance(context())).createWidget(Quizer_WidgetProvider.class,
                R.layout.quizer_widget);
    }

    private static View widget(int id) {
        return shadowOf(AppWidgetManager.getInstance(context())).getViewFor(id);
    }

    private static Bitmap image(int id, int view) {
        // Assumes the view holds a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) widget(id).findViewById(view)).getDrawable()).getBitmap();
    }

    /** Whether the widget shows the picture of that question. */
    private static boolean shows(int id, int question) {
        int colour = BitmapFactory.decodeResource(context().getResources(), CatResources.getDrawableId(question))
                .getPixel(0, 0);
        return image(id, R.id.widget_image).getPixel(50, 50) == colour;
    }

    private static int ink(Bitmap label) {
        // Counts the pixels that are not zero, a measure of how much the label draws.
        int ink = 0;
        for (int x = 0; x < label.getWidth(); x++) {
            for (int y = 0; y < label.getHeight(); y++) {
                ink += label.getPixel(x, y) != 0 ? 1 : 0;
            }
        }
        return ink;
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
    }

    private static Activity addWidget(Intent intent) {
        // Only create() runs, which is enough for the configuration activity to set its result and
        // finish.
        return Robolectric.buildActivity(Quizer_WidgetAdder.class, intent).create().get();
    }

    @Test
    public void widgetShowsTheCatItsNameAndOpensTheAppWithItsId() {
        int id = addWidget();
        // A fresh widget shows question 39, the newest of the 40 unlocked.
        assertTrue(shows(id, 39));
        int newLabel = ink(image(id, R.id.widget_textimage));
        prefs().edit().putInt("lastLearn", 39).putInt("lastSeenNewestQuestion", 39).commit();
        Quizer_WidgetProvider.updateWidget(context(), AppWidgetManager.getInstance(context()), id);
        assertTrue(shows(id, 39));
        // Once 39 is both the learn position and the newest question seen, the same picture is
        // drawn with a label that has less ink.
        assertTrue(ink(image(id, R.id.widget_textimage)) < newLabel);

        // The click goes to the root view, whose intent opens A_Quizer and carries the widget's
        // id.
        widget(id).findViewById(R.id.widget).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(A_Quizer.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void openedFromTheWidgetItLearnsItsQuestionAndRedrawsItOnClosing() {
        int id = addWidget();
        start(new Intent(context(), A_Quizer.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // Opened with a widget id, the app starts in learn mode (1) on the widget's question.
        assertEquals(1, activity.getMode());
        assertEquals(39, (int) ReflectionHelpers.getField(page(), "catIndex"));
        activity.finish();
        controller.pause().stop().destroy();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // After learning 39 and closing, the widget is redrawn and shows question 0.
        assertTrue(shows(id, 0));
    }

    @Test
    public void configurationArmsTheAlarmWithAnIdAndCancelsWithout() {
        Activity adder = addWidget(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
        assertEquals(Activity.RESULT_OK, shadowOf(adder).getResultCode());
        assertEquals(7, shadowOf(adder).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(adder.isFinishing());
        // The alarm is armed ten minutes (600,000 ms) ahead, within one second of slack for the
        // test's own run time.
        assertEquals(System.currentTimeMillis() + 600_000L, alarms().getNextScheduledAlarm().triggerAtTime, 1_000);
        assertTrue(prefs().getBoolean("widgetAdded", false));

        // Without a widget id, the activity cancels and no alarm is armed.
        Activity cancelled = addWidget(new Intent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertEquals(null, alarms().getNextScheduledAlarm());
    }

    @Test
    public void alarmRedrawsTheWidgetOnlyForANewQuestionRearmsEveryTimeAndEndsWithIt() {
        int id = addWidget();
        // Running the configuration for the widget arms the first alarm.
        addWidget(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        prefs().edit().putInt("lastLearn", 5).putInt("lastSeenNewestQuestion", 39).commit();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        alarms().fireAlarm(alarm);
        idle(10);
        // With lastLearn at 5, the widget still shows 39, the newest question, and each firing
        // arms the next alarm ten minutes on.
        assertTrue(shows(id, 39));
        alarm = alarms().peekNextScheduledAlarm();
        assertEquals(System.currentTimeMillis() + 600_000L, alarm.triggerAtTime, 1_000);

        // Moving the start back one day unlocks a 41st question, index 40, which the next alarm
        // draws as new.
        prefs().edit().putLong("startTime", System.currentTimeMillis() - 86_400_000L).commit();
        alarms().fireAlarm(alarm);
        idle(10);
        assertTrue(shows(id, 40));
        assertEquals(System.currentTimeMillis() + 600_000L, alarms().peekNextScheduledAlarm().triggerAtTime, 1_000);

        // Deleting the widget cancels its alarm, so none is left scheduled.
        new Quizer_WidgetProvider().onReceive(context(), new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertEquals(null, alarms().peekNextScheduledAlarm());
    }
}
