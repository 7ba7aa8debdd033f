/*
 * An overlay view stacked above the main layout and the ad container. While the activity is
 * active, it draws the left and right option images at fixed scaled positions, but only if the ad
 * container is visible. On top of them it draws one overlay bitmap set through setOverlay. The
 * overlay bitmap and its position are read and written only under one lock, so a draw never pairs
 * a bitmap with a stale position.
 */
package com.RenvoBex.Quizer_Cats;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.RenvoBex.Quizer_Cats.quiz.CatOptionView;

import engine.DEBUG;
import engine.MathUtil;

/**
 * Kontrolka s³u¿¹ca jako nak³adka, wyœwietlana na wierzchu innych widoków.
 * 
 */
public class V_TopView extends View {

    /**
     * Set by the activity after construction. onDraw dereferences it, so it must be assigned
     * before the first draw.
     */
    A_Quizer activity;

    private Paint paint;

    private int y = 0;
    private int leftX = 0;
    private int rightX = 0;

    private Object lock = new Object();
    private Bitmap overlayBitmap = null;
    private int overlayX = 0;
    private int overlayY = 0;

    public V_TopView(Context context) {
        super(context);
        initPaints();
    }
    
    public V_TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public V_TopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        paint = new Paint();
                
        // Positions are given in reference-layout units and scaled by MathUtil. Both images sit at
        // reference y 335, with the left one at x 40 and the right one at x 410.
        y = (int) MathUtil.scaleY( (295 + 40), 3);
        leftX = (int) MathUtil.scaleX( (320 - 280), 3);
        rightX = (int) MathUtil.scaleX( 410.0F, 3);
    }

    /**
     * Ustawia overlay do wyœwietlania.
     * 
     * @param overlayBitmap
     * @param x
     * @param y
     */
    public final void setOverlay(Bitmap overlayBitmap, int x, int y) {
        // Passing a null bitmap removes the overlay, because onDraw skips it.
        synchronized (lock) {
            this.overlayBitmap = overlayBitmap;
            overlayX = x;
            overlayY = y;
        }
        DEBUG.trace(this, "setOverlay(" + overlayBitmap + "," + x + "," + y + ")");
        invalidate();
    }

    /**
     * Rysuje obrazki przyciskow i nakladke
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn while the activity is inactive. The activity invalidates this view on
        // pause and on resume so the change appears.
        if (activity.isActive()) {
            //opcjonalnie rysuje obrazki identyfikujace poszczegolne buttony
            if (activity.adContainer.isVisible()) {
                if ( CatOptionView.leftImage != null) {
                    canvas.drawBitmap( CatOptionView.leftImage, leftX, y, paint);
                }
                if ( CatOptionView.rightImage != null) {
                    canvas.drawBitmap( CatOptionView.rightImage, rightX, y, paint);
                }
            }
            //nakladka
            synchronized (lock) {
                if (overlayBitmap != null) {
                    canvas.drawBitmap(overlayBitmap, overlayX, overlayY, paint);
                }
            }
        }
    }
}
