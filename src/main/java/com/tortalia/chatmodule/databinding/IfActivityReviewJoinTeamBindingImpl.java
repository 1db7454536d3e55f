/*
 * Ties the join-review views to the model. Four text views show applyName, applyTip, reason and
 * agreeText, another shows refuseText, and click commands go on the back icon, two text views
 * (commit and refuse) and the video view. Two observable booleans switch the video view and the
 * list between VISIBLE and GONE. Seven fields are watched, but all changes share one dirty bit, so
 * any change rewrites every bound view in executeBindings.
 */
package com.tortalia.chatmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;

/**
 * Binds if_activity_review_join_team to its view model: every change of a watched field or of the model rebinds all
 * of its expressions.
 */
public class IfActivityReviewJoinTeamBindingImpl extends IfActivityReviewJoinTeamBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 11 hold the three views reached by id and passed to the base constructor;
        // slots 0 to 8 hold the bound views.
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.iv_video, 10);
        sViewsWithIds.put(R.id.rv_list, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;

    public IfActivityReviewJoinTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, for indexes 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private IfActivityReviewJoinTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields: slots 0 to 4 for the five string fields and 5 and 6 for the two
        // booleans, registered in executeBindings.
        super(bindingComponent, root, 7, (androidx.appcompat.widget.AppCompatImageView) bindings[9], (android.widget.ImageView) bindings[10], (androidx.recyclerview.widget.RecyclerView) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaced with 1 by the constructor's invalidateAll before any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((com.tortalia.chatmodule.ui.activity.reviewJoin.ViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.tortalia.chatmodule.ui.activity.reviewJoin.ViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Whichever of the seven fields changed, the one bit is set and the whole screen is
            // rebound; returning true makes the framework schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a change during this pass is kept for
        // the next one.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0;
        }
        com.tortalia.chatmodule.ui.activity.reviewJoin.ViewModel vm = mVm;
        // Each expression checks vm for null, so binding with no model passes null commands and
        // null texts instead of throwing.
        com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vm != null ? vm.back : null, false);
        androidx.databinding.ObservableField<java.lang.String> f0 = vm != null ? vm.applyName : null;
        // Each updateRegistration moves its slot's listener to the current model's field; with a
        // null field it only unregisters.
        updateRegistration(0, f0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, f0 != null ? f0.get() : null);
        androidx.databinding.ObservableField<java.lang.String> f1 = vm != null ? vm.applyTip : null;
        updateRegistration(1, f1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, f1 != null ? f1.get() : null);
        androidx.databinding.ObservableField<java.lang.String> f2 = vm != null ? vm.reason : null;
        updateRegistration(2, f2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, f2 != null ? f2.get() : null);
        androidx.databinding.ObservableField<java.lang.String> f3 = vm != null ? vm.agreeText : null;
        updateRegistration(3, f3);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, f3 != null ? f3.get() : null);
        // The commit command is on mboundView6 and the refuse command on mboundView8, while their
        // neighbours 5 and 7 carry the agree and refuse texts.
        com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, vm != null ? vm.commit : null, false);
        androidx.databinding.ObservableField<java.lang.String> f4 = vm != null ? vm.refuseText : null;
        updateRegistration(4, f4);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, f4 != null ? f4.get() : null);
        com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, vm != null ? vm.refuse : null, false);
        // The video view gets its click command whether it is shown or not; its visibility is
        // decided just below.
        com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivVideo, vm != null ? vm.playVideo : null, false);
        androidx.databinding.ObservableBoolean f5 = vm != null ? vm.isShowVideo : null;
        updateRegistration(5, f5);
        // Only a present field holding true shows the video; a missing model, a null field or
        // false all give GONE, which also frees the space. For example, before setVm, f5 is null
        // and the view is GONE.
        this.ivVideo.setVisibility(f5 != null && f5.get() ? android.view.View.VISIBLE : android.view.View.GONE);
        androidx.databinding.ObservableBoolean f6 = vm != null ? vm.isShowImage : null;
        updateRegistration(6, f6);
        // The list follows the same rule from isShowImage: it is shown only when that field is
        // present and true.
        this.rvList.setVisibility(f6 != null && f6.get() ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
