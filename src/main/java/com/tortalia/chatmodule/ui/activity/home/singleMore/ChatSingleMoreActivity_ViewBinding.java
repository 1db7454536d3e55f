/*
 * Binds the activity's views and its avatar click handler in the ButterKnife style. The
 * constructor looks up each required view in the source view and assigns it to the activity's
 * field. It also attaches a debounced click listener to the avatar that calls jumpPersonDetail.
 * unbind reverses this by clearing the fields and the listener, and it can run only once per
 * instance.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

public class ChatSingleMoreActivity_ViewBinding implements Unbinder{

    private ChatSingleMoreActivity target;

    private View viewAvatar;

    @UiThread
    public ChatSingleMoreActivity_ViewBinding(ChatSingleMoreActivity target) {
        // With no source given, views are looked up in the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatSingleMoreActivity_ViewBinding(final ChatSingleMoreActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or has another type.
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvInvitedCode = Utils.findRequiredViewAsType(source, R.id.tv_invited_code, "field 'tvInvitedCode'", TextView.class);
        target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
        viewAvatar = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'jumpPersonDetail'");
        target.ivAvatar = Utils.castView(viewAvatar, R.id.iv_avatar, "field 'ivAvatar'", CustomRoundAngleImageView.class);
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap opens
        // the person screen once.
        viewAvatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpPersonDetail();
            }
        });

        target.swTop = Utils.findRequiredViewAsType(source, R.id.sw_top, "field 'swTop'", Switch.class);
        target.swMessage = Utils.findRequiredViewAsType(source, R.id.sw_message, "field 'swMessage'", Switch.class);
    }



    @Override
    @CallSuper
    public void unbind() {
        ChatSingleMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvNickname = null;
        target.tvAddress = null;
        target.tvInvitedCode = null;
        target.tvLabelName = null;
        target.ivAvatar = null;
        target.swTop = null;
        target.swMessage = null;

        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
    }
}
