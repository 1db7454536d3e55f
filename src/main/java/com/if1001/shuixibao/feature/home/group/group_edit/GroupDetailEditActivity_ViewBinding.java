/*
 * Binds the group edit activity's views from a root view into its fields and hooks four taps to
 * its handlers: choosing the group type, opening the description, editing the cover and editing
 * keywords. The constructor must run before any bound field is read. unbind clears the fields and
 * detaches the listeners, and it may run only once, because the target is nulled on the first
 * call. Each view that carries a listener is also kept in a field here so unbind can reach it.
 */
package com.if1001.shuixibao.feature.home.group.group_edit;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class GroupDetailEditActivity_ViewBinding implements Unbinder {
    private GroupDetailEditActivity target;

    private View view7f090695;
    private View view7f090198;
    private View view7f09065a;
    private View view7f09048b;

    @UiThread
    public GroupDetailEditActivity_ViewBinding(GroupDetailEditActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupDetailEditActivity_ViewBinding(final GroupDetailEditActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name when the id is missing or the
        // view is of another class, so the layout ids and these field types must stay in step.
        target.iv_group_cover = Utils.findRequiredViewAsType(source, R.id.iv_group_cover, "field 'iv_group_cover'", ImageView.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'rl_back'", FrameLayout.class);
        target.et_groupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_groupName'", EditText.class);
        // tv_group_type is both a field and a click target, so it is found once as a plain View
        // and then cast, and the one reference serves both uses.
        view = Utils.findRequiredView(source, R.id.tv_group_type, "field 'tv_type' and method 'chooseGroupType'");
        target.tv_type = Utils.castView(view, R.id.tv_group_type, "field 'tv_type'", TextView.class);
        view7f090695 = view;
        // The debouncing listener drops extra taps that arrive before the first one is handled, so
        // a double tap does not run chooseGroupType twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.chooseGroupType();
            }
        });
        target.etGroupSlogan = Utils.findRequiredViewAsType(source, R.id.et_group_slogan, "field 'etGroupSlogan'",
                EditText.class);
        target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_desc, "method 'jumpDesc'");
        view7f090198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.jumpDesc();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_cover, "method 'editCover'");
        view7f09065a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editCover();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_group_keyword, "method 'editKeyWord'");
        view7f09048b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editKeyWord();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupDetailEditActivity target = this.target;
        // A second call finds target already null and throws, so the clearing below never runs on
        // state that has already been released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_group_cover = null;
        target.rl_back = null;
        target.et_groupName = null;
        target.tv_type = null;
        target.etGroupSlogan = null;
        target.tagContainer = null;

        // Removing the listeners drops the inner classes' hold on the activity, so the activity is
        // no longer reachable through these views.
        view7f090695.setOnClickListener(null);
        view7f090695 = null;
        view7f090198.setOnClickListener(null);
        view7f090198 = null;
        view7f09065a.setOnClickListener(null);
        view7f09065a = null;
        view7f09048b.setOnClickListener(null);
        view7f09048b = null;
    }
}
