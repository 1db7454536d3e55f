/*
 * Concrete binding for the review-build-group screen. It keeps one bit per source in mDirtyFlags
 * and sets bits when the view model is replaced or when any of its ten observables fires. On each
 * rebind it pushes only the affected values into ten tagged views. Bits 0x1 through 0x200 stand
 * for observable slots 0 to 9, 0x400 for a new view model and 0x800 for a full invalidation. Every
 * update mask includes 0xc00, so a model swap or an invalidation refreshes everything. The
 * description text view is two-way: edits flow back into vm.groupDescObservable through an inverse
 * listener.
 */
package com.tortalia.chatmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;

public class IfActivityReviewBuildGroupBindingImpl extends IfActivityReviewBuildGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two image view ids to array slots 10 and 11, after the ten tagged views at 0 to
        // 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.iv_group_cover, 11);
    }
    /**
     * mboundView0 to mboundView9 are the views found by their tag index. Their lookup tags are
     * cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when mboundView5's text changes and copies that text into vm.groupDescObservable.
        // The set fires slot 9, which schedules a rebind that writes the value back into the same
        // view.
        @Override
        public void onChange() {
            // Inverse of vm.groupDescObservable.get()
            //         is vm.groupDescObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.tortalia.chatmodule.ui.activity.reviewBuild.ViewModel vm = mVm;
            // vm.groupDescObservable != null
            boolean vmGroupDescObservableJavaLangObjectNull = false;
            // vm.groupDescObservable
            androidx.databinding.ObservableField<java.lang.String> vmGroupDescObservable = null;



            vmJavaLangObjectNull = (vm) != (null);
            // With no view model, or with a null groupDescObservable on it, the edit is dropped
            // and nothing is stored.
            if (vmJavaLangObjectNull) {


                vmGroupDescObservable = vm.groupDescObservable;

                vmGroupDescObservableJavaLangObjectNull = (vmGroupDescObservable) != (null);
                if (vmGroupDescObservableJavaLangObjectNull) {




                    vmGroupDescObservable.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the binding reports pending work before the constructor
     * finishes. invalidateAll then narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;

    public IfActivityReviewBuildGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root and fills a 12-slot array: tagged views at their tag index,
        // and the id-mapped image views at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IfActivityReviewBuildGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 10 is the number of observable slots. It matches local field ids 0 to 9, which
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            );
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
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding after the child lookup tags have been cleared.
        setRootTag(root);
        // Marks a full refresh, so the first executeBindings sets every view and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x800 alone matches every update mask and
                // earlier partial bits would add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x800 that invalidateAll leaves.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.vm is accepted. Any other id returns false, and an argument of the wrong
            // type fails the cast.
            if (BR.vm == variableId) {
                setVm((com.tortalia.chatmodule.ui.activity.reviewBuild.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tortalia.chatmodule.ui.activity.reviewBuild.ViewModel Vm) {
        // The new model is stored before the flag is set. Bit 0x400 then makes every block re-read
        // from the new model and re-register its observables, which moves the listeners off the
        // old ones.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. For example, a set on vm.applyTip
        // arrives as slot 7 and sets bit 0x80. Unknown slots return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmViewRule((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmRefuseText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmApplyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsAgree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmAgreeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmApplyCondition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmGroupName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmApplyTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmIsRefuse((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmGroupDescObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmViewRule(androidx.databinding.ObservableField<java.lang.String> VmViewRule, int fieldId) {
        // Only whole-value notifications (BR._all, which ObservableField.set sends) mark the bit.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefuseText(androidx.databinding.ObservableField<java.lang.String> VmRefuseText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmApplyName(androidx.databinding.ObservableField<java.lang.String> VmApplyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAgree(androidx.databinding.ObservableBoolean VmIsAgree, int fieldId) {
        // Bit 0x8 drives mboundView8's background, text colour and clickability, and mboundView9's
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgreeText(androidx.databinding.ObservableField<java.lang.String> VmAgreeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmApplyCondition(androidx.databinding.ObservableField<java.lang.String> VmApplyCondition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupName(androidx.databinding.ObservableField<java.lang.String> VmGroupName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmApplyTip(androidx.databinding.ObservableField<java.lang.String> VmApplyTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRefuse(androidx.databinding.ObservableBoolean VmIsRefuse, int fieldId) {
        // Bit 0x100 drives mboundView8's visibility and mboundView9's clickability.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupDescObservable(androidx.databinding.ObservableField<java.lang.String> VmGroupDescObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. An observable that fires while views
        // are being updated therefore sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmApplyTipGet = null;
        java.lang.String vmGroupNameGet = null;
        // vm is read once into a local. With a null model every value keeps its default: texts
        // become null, both booleans read false, and both buttons end up visible and clickable.
        com.tortalia.chatmodule.ui.activity.reviewBuild.ViewModel vm = mVm;
        java.lang.String vmGroupDescObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmViewRule = null;
        java.lang.String vmViewRuleGet = null;
        com.galraro.plus.binding.BindingCommand vmRefuse = null;
        java.lang.String vmRefuseTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRefuseText = null;
        com.galraro.plus.binding.BindingCommand vmBack = null;
        com.galraro.plus.binding.BindingCommand vmCommit = null;
        java.lang.String vmApplyNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmApplyName = null;
        java.lang.String vmApplyConditionGet = null;
        java.lang.String vmAgreeTextGet = null;
        androidx.databinding.ObservableBoolean vmIsAgree = null;
        boolean vmIsAgreeGet = false;
        android.graphics.drawable.Drawable mboundView8AndroidBackgroundAndroidDrawableIfBgCornerRadius10F8f8f8MboundView8AndroidBackgroundAndroidDrawableIfBgCornerRadius10_4cd0ca = null;
        boolean vmIsRefuseNot = false;
        androidx.databinding.ObservableField<java.lang.String> vmAgreeText = null;
        androidx.databinding.ObservableField<java.lang.String> vmApplyCondition = null;
        int vmIsAgreeMboundView8AndroidColorBlackMboundView8AndroidColorWhite = 0;
        androidx.databinding.ObservableField<java.lang.String> vmGroupName = null;
        boolean vmIsAgreeNot = false;
        androidx.databinding.ObservableField<java.lang.String> vmApplyTip = null;
        androidx.databinding.ObservableBoolean vmIsRefuse = null;
        boolean vmIsRefuseGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmGroupDescObservable = null;
        int vmIsAgreeViewGONEViewVISIBLE = 0;
        int vmIsRefuseViewGONEViewVISIBLE = 0;

        // 0xfff covers all twelve source bits. The higher bits added later, from 0x1000 up, exist
        // only in this local copy.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: if only vm.viewRule fired, dirtyFlags is 0x1. 0x1 & 0xc01 is nonzero, so
            // viewRule is re-read here, while 0x1 & 0xc02 is zero and refuseText is skipped.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (vm != null) {
                        // read vm.viewRule
                        vmViewRule = vm.viewRule;
                    }
                    // Registers the current observable, or null when vm is absent, in slot 0.
                    // Later set calls on viewRule then reach onFieldChange, and a replaced model's
                    // field stops reporting.
                    updateRegistration(0, vmViewRule);


                    if (vmViewRule != null) {
                        // read vm.viewRule.get()
                        vmViewRuleGet = vmViewRule.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (vm != null) {
                        // read vm.refuseText
                        vmRefuseText = vm.refuseText;
                    }
                    updateRegistration(1, vmRefuseText);


                    if (vmRefuseText != null) {
                        // read vm.refuseText.get()
                        vmRefuseTextGet = vmRefuseText.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (vm != null) {
                        // read vm.applyName
                        vmApplyName = vm.applyName;
                    }
                    updateRegistration(2, vmApplyName);


                    if (vmApplyName != null) {
                        // read vm.applyName.get()
                        vmApplyNameGet = vmApplyName.get();
                    }
            }
            // The three BindingCommand fields are plain references with no listener. They are
            // re-read only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (vm != null) {
                        // read vm.refuse
                        vmRefuse = vm.refuse;
                        // read vm.back
                        vmBack = vm.back;
                        // read vm.commit
                        vmCommit = vm.commit;
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (vm != null) {
                        // read vm.isAgree
                        vmIsAgree = vm.isAgree;
                    }
                    updateRegistration(3, vmIsAgree);


                    if (vmIsAgree != null) {
                        // read vm.isAgree.get()
                        vmIsAgreeGet = vmIsAgree.get();
                    }
                // The branch bits are recorded only in the local dirtyFlags and never written back
                // to mDirtyFlags. The colour and drawable lookups below run on every isAgree
                // change.
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (vmIsAgreeGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read vm.isAgree.get() ? @color/black : @color/white
                    vmIsAgreeMboundView8AndroidColorBlackMboundView8AndroidColorWhite = ((vmIsAgreeGet) ? (getColorFromResource(mboundView8, R.color.black)) : (getColorFromResource(mboundView8, R.color.white)));
                    // read !vm.isAgree.get()
                    vmIsAgreeNot = !vmIsAgreeGet;
                    // read vm.isAgree.get() ? View.GONE : View.VISIBLE
                    vmIsAgreeViewGONEViewVISIBLE = ((vmIsAgreeGet) ? (View.GONE) : (View.VISIBLE));
                    // read vm.isAgree.get() ? @drawable/if_bg_corner_radius_10_f8f8f8 : @drawable/if_bg_corner_radius_10_4cd0ca
                    mboundView8AndroidBackgroundAndroidDrawableIfBgCornerRadius10F8f8f8MboundView8AndroidBackgroundAndroidDrawableIfBgCornerRadius10_4cd0ca = ((vmIsAgreeGet) ? (getDrawableFromResource(mboundView8, R.drawable.if_bg_corner_radius_10_f8f8f8)) : (getDrawableFromResource(mboundView8, R.drawable.if_bg_corner_radius_10_4cd0ca)));
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (vm != null) {
                        // read vm.agreeText
                        vmAgreeText = vm.agreeText;
                    }
                    updateRegistration(4, vmAgreeText);


                    if (vmAgreeText != null) {
                        // read vm.agreeText.get()
                        vmAgreeTextGet = vmAgreeText.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (vm != null) {
                        // read vm.applyCondition
                        vmApplyCondition = vm.applyCondition;
                    }
                    updateRegistration(5, vmApplyCondition);


                    if (vmApplyCondition != null) {
                        // read vm.applyCondition.get()
                        vmApplyConditionGet = vmApplyCondition.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (vm != null) {
                        // read vm.groupName
                        vmGroupName = vm.groupName;
                    }
                    updateRegistration(6, vmGroupName);


                    if (vmGroupName != null) {
                        // read vm.groupName.get()
                        vmGroupNameGet = vmGroupName.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (vm != null) {
                        // read vm.applyTip
                        vmApplyTip = vm.applyTip;
                    }
                    updateRegistration(7, vmApplyTip);


                    if (vmApplyTip != null) {
                        // read vm.applyTip.get()
                        vmApplyTipGet = vmApplyTip.get();
                    }
            }
            // 0xd00 is isRefuse's bit 0x100 plus the model and full-refresh bits.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (vm != null) {
                        // read vm.isRefuse
                        vmIsRefuse = vm.isRefuse;
                    }
                    updateRegistration(8, vmIsRefuse);


                    if (vmIsRefuse != null) {
                        // read vm.isRefuse.get()
                        vmIsRefuseGet = vmIsRefuse.get();
                    }
                // As with isAgree, these branch bits stay in the local copy only.
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (vmIsRefuseGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read vm.isRefuse.get() ? View.GONE : View.VISIBLE
                    vmIsRefuseViewGONEViewVISIBLE = ((vmIsRefuseGet) ? (View.GONE) : (View.VISIBLE));
                    // read !vm.isRefuse.get()
                    vmIsRefuseNot = !vmIsRefuseGet;
            }
            // Slot 9 is the observable that the inverse listener writes to. A user edit lands
            // here, and the fresh text is read back for mboundView5.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (vm != null) {
                        // read vm.groupDescObservable
                        vmGroupDescObservable = vm.groupDescObservable;
                    }
                    updateRegistration(9, vmGroupDescObservable);


                    if (vmGroupDescObservable != null) {
                        // read vm.groupDescObservable.get()
                        vmGroupDescObservableGet = vmGroupDescObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmBack, false);
            // The back, commit and refuse commands are bound together. Assigning new commands on
            // the same model does not rebind them; only setVm or invalidateAll does.
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, vmCommit, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, vmRefuse, false);
        }
        // Each view write uses the same mask as the read that produced its value, so a view is
        // touched only when its source, the model or the whole binding changed.
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmApplyNameGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmApplyTipGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmGroupNameGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmGroupDescObservableGet);
        }
        // Only a full invalidation installs the inverse text watcher, so it is attached on the
        // first bind. setVm does not reinstall it, and the listener reads mVm at edit time
        // instead.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmViewRuleGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmApplyConditionGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, mboundView8AndroidBackgroundAndroidDrawableIfBgCornerRadius10F8f8f8MboundView8AndroidBackgroundAndroidDrawableIfBgCornerRadius10_4cd0ca);
            // When isAgree is true, mboundView8 gets the first drawable, black text and no clicks,
            // and mboundView9 is hidden. When it is false, mboundView8 gets the second drawable,
            // white text and clicks, and mboundView9 is shown.
            this.mboundView8.setClickable(vmIsAgreeNot);
            this.mboundView8.setTextColor(vmIsAgreeMboundView8AndroidColorBlackMboundView8AndroidColorWhite);
            this.mboundView9.setVisibility(vmIsAgreeViewGONEViewVISIBLE);
        }
        // The label comes from agreeText under its own bit 0x10, so the text can change without
        // re-evaluating the isAgree styling.
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmAgreeTextGet);
        }
        // isRefuse hides mboundView8 and turns off mboundView9's clicks. No property here is also
        // written by the isAgree block, so the order of the two blocks does not matter.
        if ((dirtyFlags & 0xd00L) != 0) {
            // api target 1

            this.mboundView8.setVisibility(vmIsRefuseViewGONEViewVISIBLE);
            this.mboundView9.setClickable(vmIsRefuseNot);
        }
        // mboundView9's label follows refuseText, bit 0x2, independently of the isRefuse state.
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmRefuseTextGet);
        }
    }
}
