/*
 * Image view that pans an oversized drawable by tilt. While attached it is registered in
 * GyroscopeTiltListener's enabledViews, and update sets an image matrix from two values in -1..1,
 * which the MATRIX scale type applies. When the drawable or size changes, the shift is recomputed:
 * angleY drives the horizontal shift and angleX the vertical one, each divided by π/2 so ±90° maps
 * to ±1.
 */
package com.dranoren.carsick.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.GyroscopeTiltListener;

/**
 * Shows an image larger than itself and pans it by the tilt that GyroscopeTiltListener measures.
 */
public class GyroscopeImageView extends AppCompatImageView {
    public double angleX;
    public double angleY;

    public GyroscopeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        GyroscopeTiltListener listener = GyroscopeTiltListener.SingletonHolder.instance;
        // The stored value is true only when the view's activity is in the listener's activities.
        listener.enabledViews.put(this, listener.activities.contains(GyroscopeTiltListener.findActivity(this)));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GyroscopeTiltListener.SingletonHolder.instance.enabledViews.remove(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        update(angleY / (Math.PI / 2.0), angleX / (Math.PI / 2.0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update(angleY / (Math.PI / 2.0), angleX / (Math.PI / 2.0));
    }

    /**
     * Centres the image, then moves it by y (horizontally) and x (vertically), each from -1 to 1,
     * up to the edges of the image.
     */
    public void update(double y, double x) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float spareX = drawable.getIntrinsicWidth() - getWidth();
        float spareY = drawable.getIntrinsicHeight() - getHeight();
        Matrix matrix = new Matrix();
        // Example: a 1200 px wide image in a 1000 px view leaves 200 px spare. y = -1 shifts 0, y
        // = 0 shifts -100 (centred), and y = 1 shifts -200, so the image's right edge meets the
        // view's.
        matrix.setTranslate(-spareX / 2f * (float) (1 + y), -spareY / 2f * (float) (1 + x));
        setImageMatrix(matrix);
    }
}
