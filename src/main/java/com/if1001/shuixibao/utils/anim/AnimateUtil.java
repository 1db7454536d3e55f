/*
 * Shows a short-lived red "+1" label above a given view. The label is added to the activity's
 * content frame, floats upward while fading out, and is then removed.
 */
package com.if1001.shuixibao.utils.anim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The "+1" that rises and fades above a view that was liked.
 */
public class AnimateUtil {

    private final AppCompatActivity activity;
    private final View view;

    public AnimateUtil(AppCompatActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void showLikeAnimate() {
        // A missing activity, view or content frame makes the call do nothing.
        if (activity == null || view == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        // Both positions are in window coordinates. Subtracting the content frame's origin turns
        // the view's position into coordinates inside that frame. For example, a view at (300,500)
        // with the frame at (0,80) puts the label at y = 420.
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        content.getLocationInWindow(origin);
        TextView plus = new TextView(activity);
        plus.setText("+1");
        plus.setTextColor(0xFFFF5A5A);
        plus.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        plus.setLayoutParams(lp);
        // The label's left edge, not its centre, sits at the view's horizontal middle.
        plus.setX(at[0] - origin[0] + view.getWidth() / 2f);
        plus.setY(at[1] - origin[1]);
        content.addView(plus);
        // The label rises by the view's height plus 60 pixels while fading over 800 ms. It is then
        // removed so labels do not pile up in the frame.
        plus.animate().translationYBy(-view.getHeight() - 60).alpha(0f).setDuration(800)
                .withEndAction(() -> content.removeView(plus)).start();
    }
}
