/*
 * Binds SendMessageActivity's annotated fields to views found under a source view and wires the
 * four click targets to the activity's handlers. Each clicked view is kept in a field so unbind
 * can detach its listener. Binding must run after the layout is set. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.if1001.shuixibao.feature.common.comment.send;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView;

public class SendMessageActivity_ViewBinding implements Unbinder {
    private SendMessageActivity target;

    private View view7f0901a0;
    private View view7f090263;
    private View view7f090274;
    private View view7f090272;
    @UiThread
    public SendMessageActivity_ViewBinding(SendMessageActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendMessageActivity_ViewBinding(final SendMessageActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description when the id is absent or the view
        // has the wrong type.
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.mEmoticonView, "field 'emoticonPickerView'", EmoticonPickerView.class);
        target.tv_text_length_size = Utils.findRequiredViewAsType(source, R.id.tv_text_length_size, "field 'tv_text_length_size'", TextView.class);
        // fl_image is both a field and a click target, so it is found once, cast for the field,
        // then given the zoom listener.
        view = Utils.findRequiredView(source, R.id.fl_image, "field 'fl_image' and method 'zoom'");
        target.fl_image = Utils.castView(view, R.id.fl_image, "field 'fl_image'", FrameLayout.class);
        view7f0901a0 = view;
        // Debouncing listeners drop rapid repeat clicks, so a quick double tap calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zoom();
            }
        });
        target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_choose_image, "method 'chooseImage'");
        view7f090263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_emoji, "method 'chooseEmoji'");
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded because chooseEmoji uses its window token to hide
                // the keyboard.
                target.chooseEmoji(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'delete'");
        view7f090272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendMessageActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_comment = null;
        target.emoticonPickerView = null;
        target.tv_text_length_size = null;
        target.fl_image = null;
        target.iv_content = null;

        // Clearing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        view7f0901a0.setOnClickListener(null);
        view7f0901a0 = null;
        view7f090263.setOnClickListener(null);
        view7f090263 = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
        view7f090272.setOnClickListener(null);
        view7f090272 = null;
    }
}
