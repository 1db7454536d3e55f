/*
 * Finds the invite card's five views in a root view and stores them in the activity's fields. It
 * then hooks the share, save, random background and upload background taps to the activity's
 * handlers. Each tapped view is kept here so unbind can detach its listener. unbind must follow
 * the constructor and run only once: it nulls the target first, so a second call throws.
 */
package com.if1001.shuixibao.feature.home.group.iniviteCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class InvitedCardActivity_ViewBinding implements Unbinder {

    private InvitedCardActivity target;

    private View view7f090767;
    private View view7f090755;
    private View view7f090733;
    private View view7f0907cb;

    @UiThread
    public InvitedCardActivity_ViewBinding(InvitedCardActivity target) {
        // Using the decor view as the root means ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitedCardActivity_ViewBinding(final InvitedCardActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class makes the lookup throw with the quoted field
        // name, so the layout must keep these ids and types.
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
        target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
        view7f090767 = view;
        // Debounced listeners ignore a second tap that comes before the first is handled, so a
        // double tap does not start two permission requests in share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
        view7f090755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.save();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rand_bg, "method 'rankBg'");
        view7f090733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.rankBg();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload_bg, "method 'uploadBg'");
        view7f0907cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.uploadBg();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitedCardActivity target = this.target;
        // The first call nulls target, so a repeated call finds null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_bg = null;
        target.iv_code = null;
        target.iv_bg = null;
        target.tv_group_name = null;
        target.tv_desc = null;

        // Detaching the listeners releases the inner classes' reference to the activity.
        view7f090767.setOnClickListener(null);
        view7f090767 = null;
        view7f090755.setOnClickListener(null);
        view7f090755 = null;
        view7f090733.setOnClickListener(null);
        view7f090733 = null;
        view7f0907cb.setOnClickListener(null);
        view7f0907cb = null;
    }
}
