package com.RenvoBex.Quizer_Cats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.RenvoBex.Quizer_Cats.screen.page.CarsPage;
import com.RenvoBex.Quizer_Cats.screen.page.CountriesPage;
import com.RenvoBex.Quizer_Cats.screen.page.DogsPage;
import com.RenvoBex.Quizer_Cats.screen.page.FlagsPage;
import com.RenvoBex.Quizer_Cats.screen.page.ImagePage;
import com.RenvoBex.Quizer_Cats.screen.page.InfoPage;
import com.RenvoBex.Quizer_Cats.screen.page.MoreAppsPage;
import com.RenvoBex.Quizer_Cats.screen.page.SpellsPage;

import engine.MathUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric tests of the main menu, driven through QuizTest's helpers for launching, touching
 * and tapping at layout coordinates, idling, pressing back and reading the current page and its
 * text. Each test launches the activity and then checks the page shown, started intents, log
 * lines, click counts, finishing or screen pixels. On the menu, y 370 hits the Info row, 440 More
 * apps and 510 Exit. The corner touches at (5, 795) and (475, 795) hit the sound and exit buttons.
 */
public class MenuTest extends QuizTest {

    /**
     * Draws the whole window into a fresh bitmap and reads one pixel, so the check sees the view's
     * frame together with the wallpaper behind it.
     */
    private int pixel(int x, int y) {
        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        return shot.getPixel(x, y);
    }

    @Test
    public void launcherShowsTheMenuOnTheWallpaperWithItsCornerButtons() {
        launch();
        assertEquals(2, activity.getMode());
        assertTrue(activity.gameLayout.quizGame.isCurrent(MainMenuView.menuScreen));
        // Each menu row ends in a newline, and the challenge row shows the best score, 0 on a
        // fresh launch.
        assertEquals("Menu\nLearn\nChallenge - 0pt.\nInfo\nMore apps\nExit\n", text(page()));

        idle(500);
        // After idling, frameTime equals AV_View2D's 16 ms repost delay, 0.016 s.
        assertEquals(0.016f, activity.frameTime, 0.0001f);
        // The top-middle pixel has DeviceWallpaper's colour, and the two bottom pixels belong to
        // the corner buttons.
        assertEquals(Color.rgb(0x4f, 0x83, 0xb8), pixel(240, 5));
        assertEquals(Color.rgb(0xc6, 0x28, 0x28), pixel(448, 740));
        assertEquals(Color.rgb(0x00, 0x89, 0x7b), pixel(32, 740));
    }

    @Test
    public void infoShowsUnlockedQuestionsAndItsQrOpensTheAppPage() {
        launch();
        tap(85, 370);
        assertTrue(page() instanceof InfoPage);
        assertTrue(text(page()).contains("Avalaible Questions : 40/68"));
        tap(20, 560);
        assertTrue(page() instanceof ImagePage);
    }

    @Test
    public void moreAppsPagesSendTheMarketIntentAndShowTheQrPage() {
        launch();
        tap(85, 440);
        assertTrue(page() instanceof MoreAppsPage);
        // Each pair holds a row's y on the More apps page and an index into pages and markets for
        // what that row must open.
        int[][] apps = { { 230, 0 }, { 300, 1 }, { 370, 2 }, { 440, 3 }, { 510, 4 } };
        Class<?>[] pages = { DogsPage.class, SpellsPage.class, CarsPage.class, CountriesPage.class, FlagsPage.class };
        String[] markets = { "com.example.Quizer_Dogs", "com.example.Quizer_Spells", "net.example.QaL_Cars",
                "org.example.QaL_Countries", "net.example.QaL_Flags" };
        for (int[] app : apps) {
            tap(85, app[0]);
            assertEquals(pages[app[1]], page().getClass());
            // On each app page, y 450 sends the market intent and 520 opens the image page. The
            // back and the tap at 440 after them must bring the More apps page up again for the
            // next row.
            tap(85, 450);
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=" + markets[app[1]], market.getDataString());
            tap(85, 520);
            assertTrue(page() instanceof ImagePage);
            back();
            tap(85, 440);
        }
    }

    @Test
    public void aMarketLinkNothingCanOpenIsOnlyLogged() {
        launch();
        // checkActivities(true) makes startActivity throw when no activity matches the intent. The
        // market tap then has to stay on the dog page, keep the activity alive and only log under
        // the tag A_Quizer.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(85, 440);
        tap(85, 230);
        tap(85, 450);
        assertTrue(page() instanceof DogsPage);
        assertFalse(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("A_Quizer").stream()
                .anyMatch(log -> log.msg.contains("There is a problem with AndroMarket")));
    }

    @Test
    public void backReturnsToTheMenuAndOnTheMenuFinishes() {
        launch();
        // The best score recorded here must appear in the menu text once back brings the menu up.
        session().recordBest(7);
        tap(85, 370);
        back();
        assertTrue(activity.gameLayout.quizGame.isCurrent(MainMenuView.menuScreen));
        assertTrue(text(page()).contains("Challenge - 7pt."));
        assertFalse(activity.isFinishing());
        // BaseActivity always consumes the back key itself, so the finish seen here comes from the
        // app's own onKey.
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitButtonReturnsToTheMenuAndThenFinishes() {
        launch();
        tap(85, 440);
        touch(MotionEvent.ACTION_DOWN, 475, 795);
        touch(MotionEvent.ACTION_UP, 475, 795);
        idle(1100);
        assertTrue(activity.gameLayout.quizGame.isCurrent(MainMenuView.menuScreen));
        assertFalse(activity.isFinishing());
        // The Exit row at 510 finishes the activity.
        tap(85, 510);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndExitAreIgnoredWhileAPageSlides() {
        launch();
        // (120, 395) is inside the Info row. After only 100 ms the back key and an exit press
        // arrive mid-change, and both must be ignored: Info ends up shown and the activity stays
        // alive.
        touch(MotionEvent.ACTION_DOWN, 120, 395);
        touch(MotionEvent.ACTION_UP, 120, 395);
        idle(100);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        touch(MotionEvent.ACTION_DOWN, 475, 795);
        idle(1100);
        assertTrue(page() instanceof InfoPage);
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(shadows = SoundClicks.class)
    public void soundButtonMutesThePageChangeSound() {
        launch();
        // The count is reset after launch so only the clicks from the steps below are counted.
        SoundClicks.played = 0;
        tap(85, 370);
        assertEquals(1, SoundClicks.played);
        touch(MotionEvent.ACTION_DOWN, 5, 795);
        touch(MotionEvent.ACTION_UP, 5, 795);
        idle(100);
        assertTrue(activity.dialogHelper.isMuted());
        // Muting also redraws the bottom-left button in a different colour from the one the launch
        // test reads.
        assertEquals(Color.rgb(0x61, 0x61, 0x61), pixel(32, 740));
        back();
        // Back is a page change too, but it adds no click: DialogHelper turned the window's sound
        // effects off, and onPageChange plays through that window.
        assertEquals(1, SoundClicks.played);
        touch(MotionEvent.ACTION_DOWN, 5, 795);
        touch(MotionEvent.ACTION_UP, 5, 795);
        tap(85, 370);
        // Touching the same corner again unmutes, so the Info tap makes the second click.
        assertEquals(2, SoundClicks.played);
    }

    @Test
    public void swipeDownBringsTheNextPageOnceTheCurrentIsReady() {
        launch();
        tap(85, 440);
        // A downward swipe on the More apps page brings the menu up as the next page.
        swipeDown();
        assertTrue(activity.gameLayout.quizGame.isCurrent(MainMenuView.menuScreen));
    }

    @Test
    public void onlyPointerZeroIsHandledAndTouchesAreSwallowedWhileSliding() {
        launch();
        // POINTER_DOWN with action index 1 in bits 8 and up adds pointer id 1 inside the Info row,
        // while pointer 0 is down at (5, 5) on no item.
        MotionEvent secondFinger = MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 2,
                new MotionEvent.PointerProperties[] { pointer(0), pointer(1) },
                new MotionEvent.PointerCoords[] { coords(5, 5), coords(120, 405) }, 0, 0, 1, 1, 0, 0, 0, 0);
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        activity.gameLayout.dispatchTouchEvent(secondFinger);
        // The second finger's press on the Info row must leave nothing pressed.
        assertEquals(null, activity.gameLayout.pressedItem);

        touch(MotionEvent.ACTION_UP, 5, 5);
        // A full tap on Info starts its page change. The tap at 440 100 ms later falls during that
        // change and is swallowed, so Info stays the current page.
        touch(MotionEvent.ACTION_DOWN, 120, 395);
        touch(MotionEvent.ACTION_UP, 120, 395);
        idle(100);
        tap(85, 440);
        assertTrue(page() instanceof InfoPage);
    }

    /**
     * Builds the pointer properties that MotionEvent.obtain takes for one pointer id.
     */
    private static MotionEvent.PointerProperties pointer(int id) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = id;
        return properties;
    }

    /**
     * Builds the coordinates that MotionEvent.obtain takes for one pointer.
     */
    private static MotionEvent.PointerCoords coords(int x, int y) {
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        return coords;
    }

    @Test
    public void rotationLaysTheViewOutAgainWithoutRestarting() {
        launch();
        // "+land" switches the resources to landscape, and configurationChange hands the new
        // configuration to the running activity. The last assert checks that the same activity
        // instance is still in place.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(context().getResources().getConfiguration());
        idle(100);
        // With width 800, scaleX(480, 3) gives 480 × 800 / 480 = 800. The frame bitmap is rebuilt
        // at that width on the loop pass after relayout.
        assertEquals(800, A_Quizer.getScreenWidth());
        assertEquals(800, MathUtil.scaleX(480, 3), 0);
        assertEquals(800, ((Bitmap) ReflectionHelpers.getField(activity.gameLayout, "frame")).getWidth());
        assertEquals(activity, controller.get());
    }
}
