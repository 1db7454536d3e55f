/*
 * Image view that, while enabled, passes every touch to a pinch detector and a gesture detector
 * and consumes it. Both detectors route zooms into zoomBy, which keeps the cumulative scale within
 * 1 to 4 and applies it to a private matrix. On the first zoom, the view switches to MATRIX scale
 * type, starting from the current image matrix so the picture does not jump. Once the scale is
 * back at 1, it returns to the earlier scale type.
 */
package com.if1001.shuixibao.utils.view.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that, once enable() is called, zooms with two fingers or a double tap and pans
 * while zoomed.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private boolean enabled;
    private float scale = 1f;
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Scale type in use before the first zoom. It stays null if the view already used MATRIX, and
     * then nothing is restored at scale 1.
     */
    private ScaleType baseType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed in, a factor of 1/scale brings it back to 1; otherwise the tap
                // doubles the zoom around the tapped point.
                zoomBy(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning only applies while zoomed; at scale 1 the scroll is left unhandled.
                if (scale <= 1f) return false;
                zoom.postTranslate(-dx, -dy);
                setImageMatrix(zoom);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Touches are always consumed, so a confirmed single tap is turned into
                // performClick to keep click listeners working.
                return performClick();
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    private void zoomBy(float factor, float fx, float fy) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        // The factor is recomputed after clamping: at scale 3, a factor of 2 gives a target of 4,
        // so 4/3 is applied.
        factor = target / scale;
        if (getScaleType() != ScaleType.MATRIX) {
            baseType = getScaleType();
            zoom.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        scale = target;
        zoom.postScale(factor, factor, fx, fy);
        if (scale == 1f && baseType != null) {
            setScaleType(baseType);
            return;
        }
        setImageMatrix(zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
