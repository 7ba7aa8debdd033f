/*
 * Drives the quiz through its pages by taps, swipes, back presses and lifecycle calls, then checks
 * the page shown, the session counters and the saved preferences. Private fields of the current
 * page, its options and the timer label are read by reflection, so renaming them in the app breaks
 * these checks. Each tap, swipe or back press waits out a slide before the next step reads the
 * page. Preferences are written before launch() because the app reads them when it starts.
 */
package com.RenvoBex.Quizer_Cats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.RenvoBex.Quizer_Cats.quiz.CatOptionView;
import com.RenvoBex.Quizer_Cats.quiz.CatQuestionView;
import com.RenvoBex.Quizer_Cats.screen.page.InfoPage;
import com.RenvoBex.Quizer_Cats.screen.page.ScorePage;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class QuizPagesTest extends QuizTest {

    private int catIndex() {
        return ReflectionHelpers.getField(page(), "catIndex");
    }

    private CatOptionView[] options() {
        return ReflectionHelpers.getField(page(), "options");
    }

    /** Taps the right option, or a wrong one, of the challenge question shown. */
    private CatOptionView answer(boolean right) {
        // Right options carry ids 50 to 53 and wrong ones 54 to 57, as the slot test below checks,
        // so id < 54 picks a right one; with the answer in slot 2, the right option is id 52 and
        // the first wrong one is id 54.
        for (CatOptionView option : options()) {
            if ((option.id < 54) == right) {
                tap(option.getX(), option.getY());
                return option;
            }
        }
        // Reached only if no option matches the wanted kind, which fails the calling test.
        throw new AssertionError();
    }

    private static Bitmap mark(String name) {
        return ReflectionHelpers.getStaticField(CatOptionView.class, name);
    }

    private String timer() {
        Object label = ReflectionHelpers.getField(activity.gameLayout.quizGame, "timerLabel");
        // The label keeps its text as an array of lines; joining them gives readings such as
        // "0:58".
        return String.join("", (String[]) ReflectionHelpers.getField(label, "lines"));
    }

    @Test
    public void learnGoesThroughTheUnlockedQuestionsInOrderAndSavesProgress() {
        // The stored value 38 opens Siamese. Moving on shows 39, and a swipe down wraps to 0
        // because 40 questions are unlocked by default. Leaving then saves 1, one past the
        // question shown.
        prefs().edit().putInt("lastLearn", 38).commit();
        launch();
        // The item at (85, 230) opens learn mode, (85, 300) the challenge and (85, 370) the info
        // page, as the assertions in these tests show.
        tap(85, 230);
        assertEquals(38, catIndex());
        assertTrue(text(page()).startsWith("Siamese\nWikipedia"));
        tap(35, 450);
        assertEquals(39, catIndex());
        swipeDown();
        assertEquals(0, catIndex());
        back();
        assertEquals(1, prefs().getInt("lastLearn", -1));
    }

    @Test
    public void wikipediaOpensTheAddressOfTheCatShown() {
        prefs().edit().putInt("lastLearn", 19).commit();
        launch();
        tap(85, 230);
        assertTrue(text(page()).startsWith("Havana Brown\n"));
        // The item at (35, 550) of a learn page starts a view intent for the Wikipedia address of
        // the cat shown.
        tap(35, 550);
        Intent wiki = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wiki.getAction());
        assertEquals("https://en.wikipedia.org/wiki/Havana_Brown", wiki.getDataString());
    }

    @Test
    public void challengeCountsAnswersUntilTheCountdownEndsThenScores() {
        // A best score of 1 is stored first, so the 2 points scored here must replace it.
        prefs().edit().putInt("bestScore", 1).commit();
        launch();
        tap(85, 300);
        assertEquals("0:58", timer());
        CatQuestionView first = (CatQuestionView) page();
        CatOptionView right = answer(true);
        assertEquals(1, session().getCorrect());
        assertSame(mark("rightMark"), ReflectionHelpers.getField(right, "mark"));
        // Half a second after an answer, a new question page replaces the old one.
        idle(500);
        assertNotSame(first, page());
        CatOptionView wrong = answer(false);
        assertEquals(1, session().getWrong());
        assertSame(mark("wrongMark"), ReflectionHelpers.getField(wrong, "mark"));

        // After 55 s more, the loop samples the label every 200 ms, at most 50 times (10 s), until
        // the score page appears, so "0:00" must be shown before scoring.
        idle(55_000);
        Set<String> shown = new HashSet<String>();
        for (int i = 0; i < 50 && !(page() instanceof ScorePage); i++) {
            shown.add(timer());
            idle(200);
        }
        assertTrue(shown.contains("0:00"));
        // The score page follows the end of the countdown after a further slide.
        idle(1_100);
        assertTrue(page() instanceof ScorePage);
        assertEquals("Your score\nQuestions : 2\nCorrect : 1\nWrong : 1\nPoints : 2\n", text(page()));
        assertEquals(2, prefs().getInt("bestScore", 0));
        swipeDown();
        assertTrue(text(page()).contains("Challenge - 2pt."));
    }

    @Test
    public void eachAnswerSlotHasItsRightAndWrongTapCode() {
        launch();
        boolean[] seen = new boolean[4];
        // Up to 500 new questions are built until the answer has landed in each of the four slots
        // at least once.
        for (int tries = 0; tries < 500 && !(seen[0] && seen[1] && seen[2] && seen[3]); tries++) {
            // setMode(2) is called on each try so the counters start again; the checks of 1 right
            // and 3 wrong per question rely on that.
            session().setMode(2);
            CatQuestionView question = new CatQuestionView(activity.gameLayout, 2, 7, 40);
            int slot = ReflectionHelpers.getField(question, "answerSlot");
            seen[slot] = true;
            CatOptionView[] options = ReflectionHelpers.getField(question, "options");
            for (int k = 0; k < 4; k++) {
                assertEquals(k == slot ? 50 + k : 54 + k, options[k].id);
                // Each option's own id is sent as a key, so all four get answered, marking one
                // right and three wrong.
                question.onKey(options[k].id);
                assertSame(mark(k == slot ? "rightMark" : "wrongMark"), ReflectionHelpers.getField(options[k], "mark"));
            }
            assertEquals(1, session().getCorrect());
            assertEquals(3, session().getWrong());
        }
        assertTrue(seen[0] && seen[1] && seen[2] && seen[3]);
    }

    @Test
    public void challengeNeverAsksTheSameQuestionTwiceInARow() {
        launch();
        session().setMode(2);
        int last = -1;
        // Makes 200 draws in a row, each compared with the one before.
        for (int i = 0; i < 200; i++) {
            int next = ReflectionHelpers.getField(session().nextQuestion(-1), "catIndex");
            assertNotEquals(last, next);
            last = next;
        }
    }

    @Test
    public void aTieKeepsTheBestScoreOfBefore() {
        launch();
        // Two correct answers are recorded with recordBest(6), then a new run started by
        // setMode(2) scores one; the stored bestScore_correct of 2 must stay.
        session().onCorrect();
        session().onCorrect();
        session().recordBest(6);
        session().setMode(2);
        session().onCorrect();
        session().recordBest(6);
        assertEquals(2, prefs().getInt("bestScore_correct", 0));
    }

    @Test
    public void oneMoreQuestionIsUnlockedEachDay() {
        // Three days after the start, 43 of 68 questions are unlocked, 3 more than the 40 of the
        // first day.
        prefs().edit().putLong("startTime", System.currentTimeMillis() - 3 * 86_400_000L).commit();
        launch();
        tap(85, 370);
        assertTrue(page() instanceof InfoPage);
        assertTrue(text(page()).contains("Avalaible Questions : 43/68"));
    }

    @Test
    public void recreatingKeepsModeAndCounters() {
        launch();
        tap(85, 300);
        answer(true);
        // recreate() builds a new activity, so the field is fetched again before the session is
        // read.
        controller.recreate();
        activity = controller.get();
        assertEquals(2, session().getMode());
        assertEquals(1, session().getCorrect());
    }

    @Test
    public void pausingAndClosingStoreTheProgress() {
        prefs().edit().putInt("lastLearn", 4).commit();
        launch();
        tap(85, 230);
        // Pausing and stopping are enough to write lastLearn, one past the question shown:
        // question 4 is shown and 5 is saved. After the next question, destroy saves 6.
        controller.pause().stop().saveInstanceState(new Bundle());
        assertEquals(5, prefs().getInt("lastLearn", -1));
        controller.start().resume();
        tap(35, 450);
        controller.pause().stop().destroy();
        assertEquals(6, prefs().getInt("lastLearn", -1));
        // lastSeenNewestQuestion becomes 39, the highest of the 40 questions unlocked on the first
        // day.
        assertEquals(39, prefs().getInt("lastSeenNewestQuestion", 0));
    }

    @Test
    public void adContainerShowsOnlyOnQuestionPagesAndTheOptionsMoveBelowIt() {
        launch();
        View banner = activity.adContainer.getInputView();
        assertEquals(View.GONE, banner.getVisibility());
        tap(85, 300);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // With the banner shown, the first option sits at y = 450, moved down by the container's
        // layout offset.
        assertEquals(450, options()[0].getY());
        back();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void topViewDrawsTheOverlayAndTheOptionImagesWhileActive() {
        launch();
        tap(85, 300);
        // A 10 x 10 red overlay placed at (100, 100) covers pixel (105, 105). Pixel (55, 350) lies
        // on an option image and is checked against a fixed colour.
        Bitmap overlay = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        overlay.eraseColor(Color.RED);
        activity.topView.setOverlay(overlay, 100, 100);
        Bitmap drawn = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        activity.topView.draw(new Canvas(drawn));
        assertEquals(Color.RED, drawn.getPixel(105, 105));
        assertEquals(Color.rgb(0xfb, 0xc0, 0x2d), drawn.getPixel(55, 350));

        // A null overlay draws nothing there. After pause(), an overlay that is set is not drawn
        // either, so the pixel stays transparent.
        activity.topView.setOverlay(null, 0, 0);
        drawn.eraseColor(0);
        activity.topView.draw(new Canvas(drawn));
        assertEquals(0, drawn.getPixel(105, 105));
        activity.topView.setOverlay(overlay, 100, 100);
        controller.pause();
        activity.topView.draw(new Canvas(drawn));
        assertEquals(0, drawn.getPixel(105, 105));
    }
}
