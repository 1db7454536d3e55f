/*
 * Wires TeamChatMessageFragment's announcement card, its text view and the delete icon's click
 * handler to views found in a source layout, and undoes that wiring in unbind. Clicks on the
 * delete icon are routed through a DebouncingOnClickListener to onNoticeClick.
 */
package com.tortalia.chatmodule.ui.activity.group.chat.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class TeamChatMessageFragment_ViewBinding implements Unbinder {
    private TeamChatMessageFragment target;

    /**
     * Keeps the delete icon view so unbind can detach its click listener.
     */
    private View view2131427645;

    @UiThread
    public TeamChatMessageFragment_ViewBinding(final TeamChatMessageFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when a view with that id is missing or has another type,
        // naming the field or method in the message.
        target.cv_announcement = Utils.findRequiredViewAsType(source, R.id.cv_announcement, "field 'cv_announcement'", CardView.class);
        target.tv_announcement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tv_announcement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_announcement_delete, "method 'onNoticeClick'");
        view2131427645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNoticeClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamChatMessageFragment objectInstance = target;
        // Clearing target first makes a second unbind call throw instead of silently repeating the
        // cleanup.
        if (objectInstance == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        objectInstance.cv_announcement = null;
        objectInstance.tv_announcement = null;

        view2131427645.setOnClickListener(null);
        view2131427645 = null;
    }

}
