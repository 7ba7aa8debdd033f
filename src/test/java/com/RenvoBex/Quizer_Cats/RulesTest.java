/*
 * Checks the rules behind the quiz without going through its pages: how many questions are
 * unlocked after a given time, the learn order, the fallbacks for an index out of range, and the
 * debug switch of Application. Most checks call the session, QuizProgress or CatResources directly
 * and read private fields by reflection.
 */
package com.RenvoBex.Quizer_Cats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.RenvoBex.Quizer_Cats.quiz.CatQuestionView;
import com.RenvoBex.Quizer_Cats.quiz.CatResources;
import com.RenvoBex.Quizer_Cats.screen.QuizProgress;

import engine.AppFlags;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class RulesTest extends QuizTest {

    private static int unlockedAfter(double days) {
        // Sets the start that many days back and returns the count of unlocked questions, one more
        // than the highest index.
        prefs().edit().putLong("startTime", System.currentTimeMillis() - (long) (days * 86_400_000L)).commit();
        return new QuizProgress(context()).getLastSeenQuestion() + 1;
    }

    @Test
    public void unlockedQuestionsGrowByWholeDaysUpToAllOfThem() {
        assertEquals(40, new QuizProgress(context()).getLastSeenQuestion() + 1);
        // 10.5 days count as 10, giving 40 + 10 = 50. A start in the future keeps the 40 of the
        // first day, and 40 days reach the cap of 68.
        assertEquals(50, unlockedAfter(10.5));
        assertEquals(40, unlockedAfter(-3));
        assertEquals(68, unlockedAfter(40));
    }

    @Test
    public void learnOrderSkipsTheQuestionShownAndWraps() {
        prefs().edit().putInt("lastLearn", 5).commit();
        launch();
        session().setMode(1);
        // From question 5, learn mode gives 6 and then stores 7 as the next; from 39, the last one
        // unlocked, it wraps to 0.
        assertEquals(6, (int) ReflectionHelpers.getField(session().nextQuestion(5), "catIndex"));
        assertEquals(7, session().getLastLearn());
        ReflectionHelpers.setField(session(), "lastLearn", 39);
        assertEquals(0, (int) ReflectionHelpers.getField(session().nextQuestion(39), "catIndex"));
    }

    @Test
    public void pictureNameAndAddressFallBackToTheFirstCat() {
        launch();
        assertEquals(R.drawable.f1, CatResources.getDrawableId(0));
        // Index 68, one past the last picture, falls back to f1, just as a name at -1 falls back
        // to Abyssinian.
        assertEquals(R.drawable.f1, CatResources.getDrawableId(68));
        assertEquals(R.drawable.f20, CatResources.getDrawableId(19));
        assertEquals("Havana Brown", CatResources.getCatName(activity, 19));
        assertEquals("Abyssinian", CatResources.getCatName(activity, -1));
        CatQuestionView outside = new CatQuestionView(activity.gameLayout, 1, 68, 40);
        assertEquals("https://en.wikipedia.org/wiki/Abyssinian_cat", ReflectionHelpers.getField(outside, "wikiUrl"));
    }

    @Test
    public void debugToolsRunOnlyInDebugModeAndPreferencesAreTheApps() {
        Application application = (Application) context();
        application.onCreate();
        assertNull(ReflectionHelpers.getField(application, "helper"));
        // The flag is static, so it is reset in finally to keep other tests out of debug mode.
        AppFlags.debug = true;
        try {
            application.onCreate();
        } finally {
            AppFlags.debug = false;
        }
        assertNotNull(ReflectionHelpers.getField(application, "helper"));
        assertTrue(ShadowLog.getLogsForTag("DebugTools").get(0).msg.startsWith("heap "));

        // The editor writes to the same preferences file that the tests read.
        Application.getPreferencesEditor(context()).putInt("lastLearn", 12).commit();
        assertEquals(12, prefs().getInt("lastLearn", 0));
    }
}
