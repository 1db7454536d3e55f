/*
 * Connects QrResultActivity's annotated fields and join handler to the views in its layout. The
 * constructor looks up the title view, the head view and the join button, throwing if any view is
 * missing or has the wrong type. Button clicks go through a debouncing listener to
 * onClickJoinTeam. unbind clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.tortalia.chatmodule.ui.activity.qr.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class QrResultActivity_ViewBinding implements Unbinder {
    private QrResultActivity target;

    /**
     * Keeps the join button so that unbind can detach its click listener.
     */
    private View view2131428157;

    @UiThread
    public QrResultActivity_ViewBinding(QrResultActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrResultActivity_ViewBinding(final QrResultActivity target, View source) {
        this.target = target;

        View view;
        target.tv_team_title = Utils.findRequiredViewAsType(source, R.id.tv_team_title, "field 'tv_team_title'", TextView.class);
        target.img_team_head = Utils.findRequiredViewAsType(source, R.id.img_team_head, "field 'img_team_head'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_join_team, "method 'onClickJoinTeam'");
        view2131428157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickJoinTeam(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QrResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_team_title = null;
        target.img_team_head = null;

        view2131428157.setOnClickListener(null);
        view2131428157 = null;
    }
}
