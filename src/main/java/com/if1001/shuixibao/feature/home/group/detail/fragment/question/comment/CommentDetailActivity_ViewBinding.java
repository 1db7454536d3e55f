/*
 * Connects a CommentDetailActivity to its layout. The constructor finds each required view by ID
 * inside a source view and stores it in the matching activity field. It also attaches click
 * listeners that forward to the activity's emotion, clickInputContent and send methods. unbind
 * reverses this by clearing the fields and listeners, and may be called only once per binding.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CommentDetailActivity_ViewBinding implements Unbinder {
    private CommentDetailActivity target;

    private View viewEmotionButton;
    private View viewEditText;
    private View viewEmotionSend;

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
        // Binding against the window's decor view searches the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout makes the lookup throw, and the quoted description names
        // the field or method in the error message.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.emotion_button, "field 'emotion_button' and method 'emotion'");
        target.emotion_button = Utils.castView(view, R.id.emotion_button, "field 'emotion_button'", ImageView.class);
        viewEmotionButton = view;
        // The debouncing listener ignores a further click that follows the first one too closely,
        // so emotion is not run twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emotion();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_text, "field 'edit_text' and method 'clickInputContent'");
        target.edit_text = Utils.castView(view, R.id.edit_text, "field 'edit_text'", EditText.class);
        viewEditText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to EditText so clickInputContent receives the text
                // field itself.
                target.clickInputContent(Utils.<EditText>castParam(p0, "doClick", 0, "clickInputContent", 0, EditText.class));
            }
        });
        target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ExpandableLayout.class);
        target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.mEmoticonView, "field 'emoticonPickerView'", EmoticonPickerView.class);
        // The send button has no field on the activity; it is kept here only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.emotion_send, "method 'send'");
        viewEmotionSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind call hits the null check above and throws.
        this.target = null;

        target.refresh = null;
        target.rv_list = null;
        target.emotion_button = null;
        target.edit_text = null;
        target.expand = null;
        target.emoticonPickerView = null;

        // Listeners are removed so the views no longer hold references back to the activity
        // through these anonymous classes.
        viewEmotionButton.setOnClickListener(null);
        viewEmotionButton = null;
        viewEditText.setOnClickListener(null);
        viewEditText = null;
        viewEmotionSend.setOnClickListener(null);
        viewEmotionSend = null;
    }
}
