/*
 * Stacks the wrapped content and a state panel of spinner and message in one FrameLayout, and
 * injectView puts the wrapper in the content's old slot in its parent. All show methods except
 * showContent go through showState, which shows the panel and hides the content: INVISIBLE while
 * loading, so its layout space stays, and GONE for error and empty.
 */
package com.if1001.sdk.widget.loadingview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Wraps a content view and shows over it a loading, error or empty state.
 */
public class WrapperLoadingView extends FrameLayout {

    private final View content;
    private final LinearLayout state;
    private final ProgressBar progress;
    private final TextView message;

    public WrapperLoadingView(Context context, View content) {
        super(context);
        this.content = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        state = new LinearLayout(context);
        state.setOrientation(LinearLayout.VERTICAL);
        state.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        state.addView(progress);
        state.addView(message);
        state.setVisibility(GONE);
        addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Puts a wrapper in the view's place in its parent.
     */
    public static WrapperLoadingView injectView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // Index and params are read before removeView, since the view has no parent after it; a
        // view at index 2 of a LinearLayout comes back as a wrapper at index 2 with its margins
        // and weight.
        int index = parent == null ? -1 : parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (parent != null) parent.removeView(view);
        // With no parent, the wrapper is only returned and the caller has to add it.
        WrapperLoadingView wrapper = new WrapperLoadingView(view.getContext(), view);
        if (parent != null) parent.addView(wrapper, index, params);
        return wrapper;
    }

    private void showState(boolean loading, CharSequence text, @DrawableRes int drawable, OnClickListener listener) {
        setVisibility(VISIBLE);
        content.setVisibility(loading ? INVISIBLE : GONE);
        state.setVisibility(VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setText(text);
        // Drawable id 0 clears the top drawable.
        message.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        // A null listener drops the previous one, so showEmpty() after showError removes the retry
        // click.
        state.setOnClickListener(listener);
    }

    public void showLoading() {
        showState(true, null, 0, null);
    }

    public void showLoading(@StringRes int text) {
        showState(true, getContext().getString(text), 0, null);
    }

    public void showContent() {
        setVisibility(VISIBLE);
        state.setVisibility(GONE);
        content.setVisibility(VISIBLE);
    }

    public void showError(String msg, OnClickListener retry) {
        showState(false, msg, 0, retry);
    }

    public void showEmpty() {
        showState(false, null, 0, null);
    }

    public void showEmpty(@StringRes int text, @DrawableRes int drawable, OnClickListener listener) {
        // A text id of 0 means no message.
        showState(false, text == 0 ? null : getContext().getString(text), drawable, listener);
    }
}
