package com.RenvoBex.Quizer_Cats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;

public class MenuJobsTest extends QuizTest {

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
        assertEquals("Menu\nLearn\nChallenge - 0pt.\nInfo\nMore apps\nExit\n", text(page()));

        idle(500);
        assertEquals(0.016f, activity.frameTime, 0.0001f);
        assertEquals(Color.rgb(0x4f, 0x83, 0xb8), pixel(240, 5));
        assertEquals(Color.rgb(0xc6, 0x28, 0x28), pixel(448, 740));
        assertEquals(Color.rgb(0x00, 0x89, 0x7b), pixel(32, 740));
    }
}
