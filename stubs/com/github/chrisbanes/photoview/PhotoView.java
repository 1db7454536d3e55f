// Stand-in for chrisbanes PhotoView 2.x (not served): an ImageView that zooms with a pinch or a double tap and pans
// while zoomed; a single tap still reaches the OnClickListener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike PhotoView, where double taps step through the minimum, medium and maximum scales, this
 * stub only zooms between a scale of 1 and 3.
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix base = new Matrix(), zoom = new Matrix(), draw = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;

    public PhotoView(Context context) { this(context, null); }
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) { return performClick(); }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomBy(scale > 1f ? 1f / scale : 3f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    /**
     * Always true in this stub, which has no setZoomable; in PhotoView zooming can be switched off
     * and this reports that setting.
     */
    public boolean isZoomable() { return true; }

    public float getScale() { return scale; }

    /**
     * Out-of-range values are clamped to 1..3 here, whereas PhotoView throws
     * IllegalArgumentException for a scale outside its minimum and maximum.
     */
    public void setScale(float s) { zoomBy(s / scale, getWidth() / 2f, getHeight() / 2f); }

    private void zoomBy(float factor, float fx, float fy) {
        float target = Math.max(1f, Math.min(3f, scale * factor));
        factor = target / scale;
        scale = target;
        zoom.postScale(factor, factor, fx, fy);
        if (scale == 1f) zoom.reset();
        apply();
    }

    private void fitBase() {
        Drawable d = getDrawable();
        base.reset();
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    }

    private void apply() {
        draw.set(base);
        draw.postConcat(zoom);
        super.setImageMatrix(draw);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoom == null) return;
        zoom.reset();
        scale = 1f;
        fitBase();
        apply();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (zoom == null) return;
        fitBase();
        apply();
    }

    /**
     * Ignored in this stub, which always draws through its own matrix; PhotoView applies the
     * requested scale type to the image.
     */
    @Override
    public void setScaleType(ScaleType scaleType) { }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
