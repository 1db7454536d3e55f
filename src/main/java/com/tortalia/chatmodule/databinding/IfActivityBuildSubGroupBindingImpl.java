/*
 * Binds a sub-group screen's views to its view model in both directions. Reads of the model's
 * observable fields push text, checked states, button tints, backgrounds and visibility into the
 * views, and listeners on the edit fields and four radio buttons write user edits back. Setting
 * the model, or a change in any of the 14 registered observables, sets bits in one shared dirty
 * mask under a lock and requests a rebind. executeBindings later takes and clears that mask,
 * re-reads only the affected fields and updates only the affected views. Bit 14 marks a new model
 * and bit 15 a full invalidation, and the model-driven view updates test their own bit together
 * with 0xc000.
 */
package com.tortalia.chatmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;

/**
 * Adds to the superclass the views it does not own, eight inverse listeners and the 64-bit dirty
 * mask. The model reference mVm and the views etContent, rbImage, rbReason, rbVideo and rgGroup
 * come from the superclass. The mask field sits at the bottom of the class, next to a map of what
 * each low bit means.
 */
public class IfActivityBuildSubGroupBindingImpl extends IfActivityBuildSubGroupBinding {

    /**
     * A null sIncludes means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by their id rather than by a binding tag. mapBindings stores
        // each one at the slot given as the value.
        sViewsWithIds = new android.util.SparseIntArray();
        // The two id-found views land at slots 24 and 25 of the 26-slot bindings array, and the
        // private constructor passes both to the superclass.
        sViewsWithIds.put(R.id.fl_pick_image, 24);
        sViewsWithIds.put(R.id.iv_group_avatar, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds the view at index N of the bindings array, for example mboundView22
     * at index 22, and index 0 is the root LinearLayout. Indices 17 to 21, 24 and 25 go to the
     * superclass, so no field here covers them.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.RadioButton mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    @NonNull
    private final android.widget.RadioButton mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.RadioButton mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final android.widget.RadioButton mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.RadioButton mboundView16;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text watcher attached in executeBindings sees etContent change.
        // getTextString turns the current text into a String before it is stored.
        @Override
        public void onChange() {
            // writes the edited text back into vm.applyText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // mVm is read on every event rather than captured once, so after setVm the listener
            // writes into the new model. With no model, or a null applyText field, the edit stays
            // only in the view.
            com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmApplyText = vm.applyText;
                if (vmApplyText != null) {
                    // Setting the field makes it notify slot 4, which marks bit 0x10 and schedules
                    // a pass that pushes the text back into etContent. The library's setText
                    // compares the new text with the old and returns when they match, so the round
                    // trip ends there.
                    vmApplyText.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView10androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The listener is attached through CompoundButtonBindingAdapter.setListeners. It fires for
        // any check change of mboundView10, both user taps and the setChecked calls in
        // executeBindings.
        @Override
        public void onChange() {
            // writes the checked state back into vm.onlyMemberStatus
            boolean callbackArg_0 = mboundView10.isChecked();
            // A null model or a null onlyMemberStatus field drops the change, and the radio button
            // keeps its new state with nothing recorded.
            com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmOnlyMemberStatus = vm.onlyMemberStatus;
                if (vmOnlyMemberStatus != null) {
                    // ObservableBoolean only notifies when the value actually changes. A state
                    // just pushed from the model therefore comes back as an equal value, and no
                    // extra rebind starts.
                    vmOnlyMemberStatus.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView12androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Feeds mboundView12, whose tint and checked state are read back from everyoneStatus on
        // slot 0, bit 0x1.
        @Override
        public void onChange() {
            // writes the checked state back into vm.everyoneStatus
            boolean callbackArg_0 = mboundView12.isChecked();
            com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmEveryoneStatus = vm.everyoneStatus;
                if (vmEveryoneStatus != null) {
                    // A real change marks bit 0x1. The next pass then recolors mboundView12's
                    // button with if_checked_color when true and white when false.
                    vmEveryoneStatus.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView14androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Feeds mboundView14 into everyoneJoinStatus, which is registered on slot 9 and marks bit
        // 0x200.
        @Override
        public void onChange() {
            // writes the checked state back into vm.everyoneJoinStatus
            boolean callbackArg_0 = mboundView14.isChecked();
            com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmEveryoneJoinStatus = vm.everyoneJoinStatus;
                if (vmEveryoneJoinStatus != null) {
                    // After this set, the next pass recomputes mboundView14's tint from the same
                    // value, so the tint follows the user's tap.
                    vmEveryoneJoinStatus.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView16androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Feeds mboundView16 into needApplyJoinStatus on slot 7, bit 0x80. That value also
        // controls the visibility of rgGroup.
        @Override
        public void onChange() {
            // writes the checked state back into vm.needApplyJoinStatus
            boolean callbackArg_0 = mboundView16.isChecked();
            com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmNeedApplyJoinStatus = vm.needApplyJoinStatus;
                if (vmNeedApplyJoinStatus != null) {
                    // Checking mboundView16 makes rgGroup VISIBLE on the next pass, and unchecking
                    // it hides rgGroup with GONE, because both outputs hang off bit 0x80.
                    vmNeedApplyJoinStatus.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pairs with the one-way setText on mboundView4 in executeBindings to make the group name
        // field two-way through groupNameObservable on slot 3.
        @Override
        public void onChange() {
            // writes the edited text back into vm.groupNameObservable
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmGroupNameObservable = vm.groupNameObservable;
                if (vmGroupNameObservable != null) {
                    // This set marks bit 0x8, and the pass that follows writes the same string
                    // back, where setText stops because the text is unchanged.
                    vmGroupNameObservable.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pairs with the setText on mboundView6 to make the description field two-way through
        // groupDescObservable on slot 10, bit 0x400.
        @Override
        public void onChange() {
            // writes the edited text back into vm.groupDescObservable
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmGroupDescObservable = vm.groupDescObservable;
                if (vmGroupDescObservable != null) {
                    // As with the other text fields, a null model or field leaves the typed text
                    // only in the view.
                    vmGroupDescObservable.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView8androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Feeds mboundView8 into onlyFriendsStatus on slot 11, bit 0x800, which also drives that
        // button's tint.
        @Override
        public void onChange() {
            // writes the checked state back into vm.onlyFriendsStatus
            boolean callbackArg_0 = mboundView8.isChecked();
            com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableBoolean vmOnlyFriendsStatus = vm.onlyFriendsStatus;
                if (vmOnlyFriendsStatus != null) {
                    // Because equal values do not notify, repeated setChecked calls with the same
                    // state from executeBindings do not cause further passes.
                    vmOnlyFriendsStatus.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree under root and fills a 26-slot array. Tagged views go in
     * by their index, and the two id-mapped views go in at 24 and 25. bindingComponent may be
     * null.
     */
    public IfActivityBuildSubGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private IfActivityBuildSubGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, matching localFieldId 0 to 13 in onFieldChange and
        // the updateRegistration ids in executeBindings. The views at indices 17 to 21, 24 and 25
        // are handed to the superclass.
        super(bindingComponent, root, 14
            , (android.widget.EditText) bindings[18]
            , (android.widget.FrameLayout) bindings[24]
            , (com.if1001.shuixibao.utils.view.CustomRoundAngleImageView) bindings[25]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Each bound view's tag is cleared after it is picked up, so the tags that mapBindings
        // used do not stay on the views.
        this.etContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RadioButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RadioButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RadioButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RadioButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (androidx.cardview.widget.CardView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RadioButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rbImage.setTag(null);
        this.rbReason.setTag(null);
        this.rbVideo.setTag(null);
        this.rgGroup.setTag(null);
        // setRootTag marks root with this binding, so the binding can be looked up from the root
        // view later.
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, because the pass it
        // schedules writes to all of them. It replaces the all-ones initial mask with 0x8000.
        invalidateAll();
    }

    /**
     * Assigns 0x8000 instead of OR-ing it in. That is enough because every view-update test in
     * executeBindings includes bit 15, and bit 15 alone also attaches the text watchers and check
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The rebind request is made outside the lock, so only the mask update is guarded.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. The lock pairs with the bit writes in the onChange
        // methods and the copy-and-clear at the top of executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted, and any other id returns false and changes nothing. A value of the
     * wrong type makes the cast throw ClassCastException, and null passes through to setVm.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel Vm) {
        // The model is stored before bit 14 is set, so any pass that sees the bit also sees the
        // new model. With a null model every read falls back to its default, which means empty
        // texts, unchecked buttons, white tints, black labels and a hidden rgGroup.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 14 makes the next pass re-read every model field, re-register all 14 observables
            // and re-read the click commands. It does not reattach listeners, since that takes bit
            // 15, and the listeners read mVm live anyway.
            mDirtyFlags |= 0x4000L;
        }
        // Tells property-change callbacks registered on this binding that vm changed, then queues
        // the rebind through the superclass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called when an observable registered by updateRegistration notifies. localFieldId is the
     * slot given at registration, so each case must stay in step with those ids and with the flag
     * map at the bottom. Unknown slots return false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmEveryoneStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmReasonStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmOnlyMemberStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmGroupNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmApplyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmUpdateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmVideoStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmNeedApplyJoinStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmPageTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmEveryoneJoinStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmGroupDescObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmOnlyFriendsStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmUploadAndUpdateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmPictureStatus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification with fieldId BR._all, which ObservableBoolean and
     * ObservableField send from set, marks the bit and returns true. Any other fieldId returns
     * false and triggers no rebind.
     */
    private boolean onChangeVmEveryoneStatus(androidx.databinding.ObservableBoolean VmEveryoneStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which drives rbReason's background drawable, label color and checked
     * state.
     */
    private boolean onChangeVmReasonStatus(androidx.databinding.ObservableBoolean VmReasonStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, which drives mboundView10's tint and checked state.
     */
    private boolean onChangeVmOnlyMemberStatus(androidx.databinding.ObservableBoolean VmOnlyMemberStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, which refreshes only mboundView4's text.
     */
    private boolean onChangeVmGroupNameObservable(androidx.databinding.ObservableField<java.lang.String> VmGroupNameObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which refreshes only etContent's text.
     */
    private boolean onChangeVmApplyText(androidx.databinding.ObservableField<java.lang.String> VmApplyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, which sets mboundView23's text. That TextView sits inside the card
     * that carries the buildSubGroup click command.
     */
    private boolean onChangeVmUpdateText(androidx.databinding.ObservableField<java.lang.String> VmUpdateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40, which drives rbVideo's background, label color and checked state.
     */
    private boolean onChangeVmVideoStatus(androidx.databinding.ObservableBoolean VmVideoStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80, which drives mboundView16's tint and checked state and rgGroup's
     * visibility.
     */
    private boolean onChangeVmNeedApplyJoinStatus(androidx.databinding.ObservableBoolean VmNeedApplyJoinStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 maps to bit 0x100, which sets mboundView2's text from pageTitle.
     */
    private boolean onChangeVmPageTitle(androidx.databinding.ObservableField<java.lang.String> VmPageTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 maps to bit 0x200, which drives mboundView14's tint and checked state.
     */
    private boolean onChangeVmEveryoneJoinStatus(androidx.databinding.ObservableBoolean VmEveryoneJoinStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 maps to bit 0x400, which refreshes only mboundView6's text.
     */
    private boolean onChangeVmGroupDescObservable(androidx.databinding.ObservableField<java.lang.String> VmGroupDescObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 maps to bit 0x800, which drives mboundView8's tint and checked state.
     */
    private boolean onChangeVmOnlyFriendsStatus(androidx.databinding.ObservableBoolean VmOnlyFriendsStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 maps to bit 0x1000, which sets mboundView3's text.
     */
    private boolean onChangeVmUploadAndUpdateText(androidx.databinding.ObservableField<java.lang.String> VmUploadAndUpdateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 maps to bit 0x2000, which drives rbImage's background, label color and checked
     * state.
     */
    private boolean onChangeVmPictureStatus(androidx.databinding.ObservableBoolean VmPictureStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads every dirty model value into locals, then it writes the
     * views, so each view write uses values read in the same pass. A local that was not read keeps
     * its default of false, null or 0, and is only used under the same mask that would have read
     * it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into a local so the whole pass works against one model, even if setVm
        // runs meanwhile. That later setVm sets bit 14 and queues its own pass.
        com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmEveryoneStatus = null;
        boolean vmEveryoneStatusGet = false;
        int colorFromResourceMboundView12VmEveryoneStatusIfCheckedColorWhiteColor = 0;
        com.galraro.plus.binding.BindingCommand<java.lang.Void> vmNeedApplyJoin = null;
        com.galraro.plus.binding.BindingCommand<java.lang.Void> vmBuildSubGroup = null;
        com.galraro.plus.binding.BindingCommand<java.lang.Void> vmBack = null;
        com.galraro.plus.binding.BindingCommand<java.lang.Void> vmOnlyViewFriends = null;
        com.galraro.plus.binding.BindingCommand<java.lang.Void> vmClearGroupName = null;
        com.galraro.plus.binding.BindingCommand<java.lang.Void> vmOnlyViewMember = null;
        com.galraro.plus.binding.BindingCommand<java.lang.Void> vmEveryoneView = null;
        com.galraro.plus.binding.BindingCommand<java.lang.Void> vmEveryoneJoin = null;
        androidx.databinding.ObservableBoolean vmReasonStatus = null;
        boolean vmReasonStatusGet = false;
        android.graphics.drawable.Drawable drawableFromResourceRbReasonVmReasonStatusIfBgCorner84cd0caIfBgCornerE8e8e8 = null;
        int colorFromResourceRbReasonVmReasonStatusWhiteBlack = 0;
        androidx.databinding.ObservableBoolean vmOnlyMemberStatus = null;
        boolean vmOnlyMemberStatusGet = false;
        int colorFromResourceMboundView10VmOnlyMemberStatusIfCheckedColorWhiteColor = 0;
        androidx.databinding.ObservableField<java.lang.String> vmGroupNameObservable = null;
        java.lang.String vmGroupNameObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmApplyText = null;
        java.lang.String vmApplyTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmUpdateText = null;
        java.lang.String vmUpdateTextGet = null;
        androidx.databinding.ObservableBoolean vmVideoStatus = null;
        boolean vmVideoStatusGet = false;
        int colorFromResourceRbVideoVmVideoStatusWhiteBlack = 0;
        android.graphics.drawable.Drawable drawableFromResourceRbVideoVmVideoStatusIfBgCorner84cd0caIfBgCornerE8e8e8 = null;
        androidx.databinding.ObservableBoolean vmNeedApplyJoinStatus = null;
        boolean vmNeedApplyJoinStatusGet = false;
        int vmNeedApplyJoinStatusViewVISIBLEViewGONE = 0;
        int colorFromResourceMboundView16VmNeedApplyJoinStatusIfCheckedColorWhiteColor = 0;
        androidx.databinding.ObservableField<java.lang.String> vmPageTitle = null;
        java.lang.String vmPageTitleGet = null;
        androidx.databinding.ObservableBoolean vmEveryoneJoinStatus = null;
        boolean vmEveryoneJoinStatusGet = false;
        int colorFromResourceMboundView14VmEveryoneJoinStatusIfCheckedColorWhiteColor = 0;
        androidx.databinding.ObservableField<java.lang.String> vmGroupDescObservable = null;
        java.lang.String vmGroupDescObservableGet = null;
        androidx.databinding.ObservableBoolean vmOnlyFriendsStatus = null;
        boolean vmOnlyFriendsStatusGet = false;
        int colorFromResourceMboundView8VmOnlyFriendsStatusIfCheckedColorWhiteColor = 0;
        androidx.databinding.ObservableField<java.lang.String> vmUploadAndUpdateText = null;
        java.lang.String vmUploadAndUpdateTextGet = null;
        androidx.databinding.ObservableBoolean vmPictureStatus = null;
        boolean vmPictureStatusGet = false;
        android.graphics.drawable.Drawable drawableFromResourceRbImageVmPictureStatusIfBgCorner84cd0caIfBgCornerE8e8e8 = null;
        int colorFromResourceRbImageVmPictureStatusWhiteBlack = 0;
        // 0xffff covers bits 0 to 15, which are all the mapped flags, so every read is skipped
        // when none of them is set.
        if ((dirtyFlags & 0xffffL) != 0) {

            // 0xc001 is bit 0 (everyoneStatus notified) plus 0x4000 (new model) plus 0x8000 (full
            // invalidation). For example, after setVm the mask is 0x4000, and 0x4000 & 0xc001 =
            // 0x4000, so this block runs. A change to reasonStatus alone (0x2) gives 0x2 & 0xc001
            // = 0, so it is skipped.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (vm != null) {
                        // read vm.everyoneStatus
                        vmEveryoneStatus = vm.everyoneStatus;
                    }
                    // Registration runs even when the field is null. Registering null releases the
                    // slot-0 listener on any earlier observable, so a replaced model's field stops
                    // triggering rebinds.
                    updateRegistration(0, vmEveryoneStatus);

                    // With no model or no field the value stays false, so mboundView12 ends up
                    // unchecked with a white tint.
                    if (vmEveryoneStatus != null) {
                        // read vm.everyoneStatus.get()
                        vmEveryoneStatusGet = vmEveryoneStatus.get();
                    }
                // The tint comes from the checked state: if_checked_color when true and white when
                // false. getColorFromResource resolves each color through that view's context.
                if((dirtyFlags & 0xc001L) != 0) {
                    if(vmEveryoneStatusGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read vm.everyoneStatus.get() ? @color/if_checked_color : @color/white
                    colorFromResourceMboundView12VmEveryoneStatusIfCheckedColorWhiteColor = ((vmEveryoneStatusGet) ? (getColorFromResource(mboundView12, R.color.if_checked_color)) : (getColorFromResource(mboundView12, R.color.white)));
            }
            // The click commands are plain fields, not observables, so they are re-read only when
            // the model is replaced or everything is invalidated. Assigning a new command on the
            // same model is not picked up until one of those happens. With a null model all eight
            // stay null.
            if ((dirtyFlags & 0xc000L) != 0) {

                    if (vm != null) {
                        // read vm.needApplyJoin
                        vmNeedApplyJoin = vm.needApplyJoin;
                        // read vm.buildSubGroup
                        vmBuildSubGroup = vm.buildSubGroup;
                        // read vm.back
                        vmBack = vm.back;
                        // read vm.onlyViewFriends
                        vmOnlyViewFriends = vm.onlyViewFriends;
                        // read vm.clearGroupName
                        vmClearGroupName = vm.clearGroupName;
                        // read vm.onlyViewMember
                        vmOnlyViewMember = vm.onlyViewMember;
                        // read vm.everyoneView
                        vmEveryoneView = vm.everyoneView;
                        // read vm.everyoneJoin
                        vmEveryoneJoin = vm.everyoneJoin;
                    }
            }
            // 0xc002 is reasonStatus's bit 0x2 plus the 0xc000 pair, and it guards both the read
            // here and rbReason's three updates further down.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (vm != null) {
                        // read vm.reasonStatus
                        vmReasonStatus = vm.reasonStatus;
                    }
                    updateRegistration(1, vmReasonStatus);

                    if (vmReasonStatus != null) {
                        // read vm.reasonStatus.get()
                        vmReasonStatusGet = vmReasonStatus.get();
                    }
                // rbReason takes two values from one state. When true it gets the
                // if_bg_corner_8_4cd0ca drawable and white text, and when false the
                // if_bg_corner_8_e8e8e8 drawable and black text.
                if((dirtyFlags & 0xc002L) != 0) {
                    if(vmReasonStatusGet) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }

                    // read vm.reasonStatus.get() ? @drawable/if_bg_corner_8_4cd0ca : @drawable/if_bg_corner_8_e8e8e8
                    drawableFromResourceRbReasonVmReasonStatusIfBgCorner84cd0caIfBgCornerE8e8e8 = ((vmReasonStatusGet) ? (getDrawableFromResource(rbReason, R.drawable.if_bg_corner_8_4cd0ca)) : (getDrawableFromResource(rbReason, R.drawable.if_bg_corner_8_e8e8e8)));
                    // read vm.reasonStatus.get() ? @color/white : @color/black
                    colorFromResourceRbReasonVmReasonStatusWhiteBlack = ((vmReasonStatusGet) ? (getColorFromResource(rbReason, R.color.white)) : (getColorFromResource(rbReason, R.color.black)));
            }
            // 0xc004 covers onlyMemberStatus (0x4) plus 0xc000, and it feeds both mboundView10's
            // tint color and its checked state.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (vm != null) {
                        // read vm.onlyMemberStatus
                        vmOnlyMemberStatus = vm.onlyMemberStatus;
                    }
                    updateRegistration(2, vmOnlyMemberStatus);

                    if (vmOnlyMemberStatus != null) {
                        // read vm.onlyMemberStatus.get()
                        vmOnlyMemberStatusGet = vmOnlyMemberStatus.get();
                    }
                if((dirtyFlags & 0xc004L) != 0) {
                    if(vmOnlyMemberStatusGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // read vm.onlyMemberStatus.get() ? @color/if_checked_color : @color/white
                    colorFromResourceMboundView10VmOnlyMemberStatusIfCheckedColorWhiteColor = ((vmOnlyMemberStatusGet) ? (getColorFromResource(mboundView10, R.color.if_checked_color)) : (getColorFromResource(mboundView10, R.color.white)));
            }
            // Text fields have no derived values, and a null model or field leaves the local null,
            // which setText shows as empty.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (vm != null) {
                        // read vm.groupNameObservable
                        vmGroupNameObservable = vm.groupNameObservable;
                    }
                    updateRegistration(3, vmGroupNameObservable);

                    if (vmGroupNameObservable != null) {
                        // read vm.groupNameObservable.get()
                        vmGroupNameObservableGet = vmGroupNameObservable.get();
                    }
            }
            // 0xc010 is applyText's bit 0x10 plus 0xc000. The same mask later guards the write
            // into etContent, so the read and the write stay paired.
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (vm != null) {
                        // read vm.applyText
                        vmApplyText = vm.applyText;
                    }
                    updateRegistration(4, vmApplyText);

                    if (vmApplyText != null) {
                        // read vm.applyText.get()
                        vmApplyTextGet = vmApplyText.get();
                    }
            }
            // 0xc020 covers updateText for mboundView23, read only when bit 0x20, a new model or a
            // full invalidation is set.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (vm != null) {
                        // read vm.updateText
                        vmUpdateText = vm.updateText;
                    }
                    updateRegistration(5, vmUpdateText);

                    if (vmUpdateText != null) {
                        // read vm.updateText.get()
                        vmUpdateTextGet = vmUpdateText.get();
                    }
            }
            // rbVideo follows the same rule as rbReason: the 4cd0ca-named drawable with white text
            // when true, and the e8e8e8-named drawable with black text when false.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (vm != null) {
                        // read vm.videoStatus
                        vmVideoStatus = vm.videoStatus;
                    }
                    updateRegistration(6, vmVideoStatus);

                    if (vmVideoStatus != null) {
                        // read vm.videoStatus.get()
                        vmVideoStatusGet = vmVideoStatus.get();
                    }
                if((dirtyFlags & 0xc040L) != 0) {
                    if(vmVideoStatusGet) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                    // read vm.videoStatus.get() ? @color/white : @color/black
                    colorFromResourceRbVideoVmVideoStatusWhiteBlack = ((vmVideoStatusGet) ? (getColorFromResource(rbVideo, R.color.white)) : (getColorFromResource(rbVideo, R.color.black)));
                    // read vm.videoStatus.get() ? @drawable/if_bg_corner_8_4cd0ca : @drawable/if_bg_corner_8_e8e8e8
                    drawableFromResourceRbVideoVmVideoStatusIfBgCorner84cd0caIfBgCornerE8e8e8 = ((vmVideoStatusGet) ? (getDrawableFromResource(rbVideo, R.drawable.if_bg_corner_8_4cd0ca)) : (getDrawableFromResource(rbVideo, R.drawable.if_bg_corner_8_e8e8e8)));
            }
            // needApplyJoinStatus drives two outputs, mboundView16's tint and rgGroup's
            // visibility. The default false means rgGroup starts GONE whenever there is no model.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (vm != null) {
                        // read vm.needApplyJoinStatus
                        vmNeedApplyJoinStatus = vm.needApplyJoinStatus;
                    }
                    updateRegistration(7, vmNeedApplyJoinStatus);

                    if (vmNeedApplyJoinStatus != null) {
                        // read vm.needApplyJoinStatus.get()
                        vmNeedApplyJoinStatusGet = vmNeedApplyJoinStatus.get();
                    }
                if((dirtyFlags & 0xc080L) != 0) {
                    if(vmNeedApplyJoinStatusGet) {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                    // read vm.needApplyJoinStatus.get() ? View.VISIBLE : View.GONE
                    vmNeedApplyJoinStatusViewVISIBLEViewGONE = ((vmNeedApplyJoinStatusGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.needApplyJoinStatus.get() ? @color/if_checked_color : @color/white
                    colorFromResourceMboundView16VmNeedApplyJoinStatusIfCheckedColorWhiteColor = ((vmNeedApplyJoinStatusGet) ? (getColorFromResource(mboundView16, R.color.if_checked_color)) : (getColorFromResource(mboundView16, R.color.white)));
            }
            // 0xc100 covers pageTitle (0x100), whose text goes to mboundView2.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (vm != null) {
                        // read vm.pageTitle
                        vmPageTitle = vm.pageTitle;
                    }
                    updateRegistration(8, vmPageTitle);

                    if (vmPageTitle != null) {
                        // read vm.pageTitle.get()
                        vmPageTitleGet = vmPageTitle.get();
                    }
            }
            // 0xc200 covers everyoneJoinStatus (0x200), which feeds mboundView14's tint and
            // checked state.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (vm != null) {
                        // read vm.everyoneJoinStatus
                        vmEveryoneJoinStatus = vm.everyoneJoinStatus;
                    }
                    updateRegistration(9, vmEveryoneJoinStatus);

                    if (vmEveryoneJoinStatus != null) {
                        // read vm.everyoneJoinStatus.get()
                        vmEveryoneJoinStatusGet = vmEveryoneJoinStatus.get();
                    }
                if((dirtyFlags & 0xc200L) != 0) {
                    if(vmEveryoneJoinStatusGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read vm.everyoneJoinStatus.get() ? @color/if_checked_color : @color/white
                    colorFromResourceMboundView14VmEveryoneJoinStatusIfCheckedColorWhiteColor = ((vmEveryoneJoinStatusGet) ? (getColorFromResource(mboundView14, R.color.if_checked_color)) : (getColorFromResource(mboundView14, R.color.white)));
            }
            // 0xc400 covers groupDescObservable (0x400), which is written into mboundView6 and
            // read back by mboundView6androidTextAttrChanged.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (vm != null) {
                        // read vm.groupDescObservable
                        vmGroupDescObservable = vm.groupDescObservable;
                    }
                    updateRegistration(10, vmGroupDescObservable);

                    if (vmGroupDescObservable != null) {
                        // read vm.groupDescObservable.get()
                        vmGroupDescObservableGet = vmGroupDescObservable.get();
                    }
            }
            // 0xc800 covers onlyFriendsStatus (0x800), which feeds mboundView8's tint and checked
            // state.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (vm != null) {
                        // read vm.onlyFriendsStatus
                        vmOnlyFriendsStatus = vm.onlyFriendsStatus;
                    }
                    updateRegistration(11, vmOnlyFriendsStatus);

                    if (vmOnlyFriendsStatus != null) {
                        // read vm.onlyFriendsStatus.get()
                        vmOnlyFriendsStatusGet = vmOnlyFriendsStatus.get();
                    }
                if((dirtyFlags & 0xc800L) != 0) {
                    if(vmOnlyFriendsStatusGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // read vm.onlyFriendsStatus.get() ? @color/if_checked_color : @color/white
                    colorFromResourceMboundView8VmOnlyFriendsStatusIfCheckedColorWhiteColor = ((vmOnlyFriendsStatusGet) ? (getColorFromResource(mboundView8, R.color.if_checked_color)) : (getColorFromResource(mboundView8, R.color.white)));
            }
            // 0xd000 = 0x1000 | 0x4000 | 0x8000, which is uploadAndUpdateText's bit 12 plus the
            // model and invalidation bits.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (vm != null) {
                        // read vm.uploadAndUpdateText
                        vmUploadAndUpdateText = vm.uploadAndUpdateText;
                    }
                    updateRegistration(12, vmUploadAndUpdateText);

                    if (vmUploadAndUpdateText != null) {
                        // read vm.uploadAndUpdateText.get()
                        vmUploadAndUpdateTextGet = vmUploadAndUpdateText.get();
                    }
            }
            // 0xe000 = 0x2000 | 0x4000 | 0x8000, which is pictureStatus's bit 13 plus the model
            // and invalidation bits.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (vm != null) {
                        // read vm.pictureStatus
                        vmPictureStatus = vm.pictureStatus;
                    }
                    updateRegistration(13, vmPictureStatus);

                    if (vmPictureStatus != null) {
                        // read vm.pictureStatus.get()
                        vmPictureStatusGet = vmPictureStatus.get();
                    }
                // rbImage uses the same state-to-style rule as rbReason and rbVideo: the
                // 4cd0ca-named drawable with white text when checked, and the e8e8e8-named one
                // with black text otherwise.
                if((dirtyFlags & 0xe000L) != 0) {
                    if(vmPictureStatusGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read vm.pictureStatus.get() ? @drawable/if_bg_corner_8_4cd0ca : @drawable/if_bg_corner_8_e8e8e8
                    drawableFromResourceRbImageVmPictureStatusIfBgCorner84cd0caIfBgCornerE8e8e8 = ((vmPictureStatusGet) ? (getDrawableFromResource(rbImage, R.drawable.if_bg_corner_8_4cd0ca)) : (getDrawableFromResource(rbImage, R.drawable.if_bg_corner_8_e8e8e8)));
                    // read vm.pictureStatus.get() ? @color/white : @color/black
                    colorFromResourceRbImageVmPictureStatusWhiteBlack = ((vmPictureStatusGet) ? (getColorFromResource(rbImage, R.color.white)) : (getColorFromResource(rbImage, R.color.black)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc010L) != 0) {

            // The adapter skips the write when the text already matches, which is what stops the
            // loop with etContentandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, vmApplyTextGet);
        }
        // Only bit 15 attaches listeners, so they are installed on the first pass and again after
        // each invalidateAll, but not after setVm alone. The new model needs no reattachment,
        // since each listener reads mVm when it fires.
        if ((dirtyFlags & 0x8000L) != 0) {

                // Only the after-change hook carrying the inverse listener is given, and the three
                // nulls leave the plain text-change callbacks unset.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
                // A null OnCheckedChangeListener means only the inverse listener reacts to check
                // changes on these radio buttons.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView10androidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView12, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView12androidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView14, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView14androidCheckedAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView16, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView16androidCheckedAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView8androidCheckedAttrChanged);
        }
        // The commands are re-bound whenever the model changes. Passing null commands from a null
        // model goes through the same call.
        if ((dirtyFlags & 0xc000L) != 0) {

            // Back arrow, three visibility options, two join options, the create card and the
            // clear-name icon each get one command from the model.
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmBack, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, vmEveryoneView, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, vmEveryoneJoin, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, vmNeedApplyJoin, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, vmBuildSubGroup, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, vmClearGroupName, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, vmOnlyViewFriends, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, vmOnlyViewMember, false);
        }
        // setButtonTintList exists on CompoundButton only from API 21. On older devices the tint
        // is skipped, but the checked state below is still applied.
        if ((dirtyFlags & 0xc004L) != 0) {

                if (getBuildSdkInt() >= 21) {

                        // convertColorToColorStateList wraps the single resolved color, so the
                        // button uses that color in every state.
                        this.mboundView10.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorFromResourceMboundView10VmOnlyMemberStatusIfCheckedColorWhiteColor));
                }

                // The adapter only calls setChecked when the state differs, so an equal value
                // fires no check listener.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, vmOnlyMemberStatusGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

                if (getBuildSdkInt() >= 21) {

                        this.mboundView12.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorFromResourceMboundView12VmEveryoneStatusIfCheckedColorWhiteColor));
                }

                // mboundView12 mirrors everyoneStatus. Its tint and checked state always change
                // together because they share mask 0xc001.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, vmEveryoneStatusGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

                if (getBuildSdkInt() >= 21) {

                        this.mboundView14.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorFromResourceMboundView14VmEveryoneJoinStatusIfCheckedColorWhiteColor));
                }

                // mboundView14 mirrors everyoneJoinStatus under mask 0xc200.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView14, vmEveryoneJoinStatusGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

                if (getBuildSdkInt() >= 21) {

                        this.mboundView16.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorFromResourceMboundView16VmNeedApplyJoinStatusIfCheckedColorWhiteColor));
                }

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView16, vmNeedApplyJoinStatusGet);
                // rgGroup's visibility follows mboundView16's checked state through
                // needApplyJoinStatus, VISIBLE when true and GONE when false.
                this.rgGroup.setVisibility(vmNeedApplyJoinStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            // pageTitle is one-way: mboundView2 has no listener writing back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmPageTitleGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // updateText only flows into mboundView23, under mask 0xc020.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, vmUpdateTextGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // uploadAndUpdateText only flows into mboundView3, under mask 0xd000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmUploadAndUpdateTextGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // The group name field is two-way: this write is the model-to-view half, and
            // mboundView4androidTextAttrChanged is the view-to-model half.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmGroupNameObservableGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // The description field is two-way in the same way, through
            // mboundView6androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmGroupDescObservableGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

                if (getBuildSdkInt() >= 21) {

                        this.mboundView8.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorFromResourceMboundView8VmOnlyFriendsStatusIfCheckedColorWhiteColor));
                }

                // mboundView8 mirrors onlyFriendsStatus, with its tint set first and then its
                // checked state, both under mask 0xc800.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, vmOnlyFriendsStatusGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // ViewBindingAdapter.setBackground picks the background setter that suits the running
            // API level.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbImage, drawableFromResourceRbImageVmPictureStatusIfBgCorner84cd0caIfBgCornerE8e8e8);
            // rbImage, rbReason and rbVideo get only model-to-view updates here, because no
            // inverse listener is attached to them in this class.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbImage, vmPictureStatusGet);
            this.rbImage.setTextColor(colorFromResourceRbImageVmPictureStatusWhiteBlack);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // rbReason's background, checked state and label color change together under mask
            // 0xc002.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbReason, drawableFromResourceRbReasonVmReasonStatusIfBgCorner84cd0caIfBgCornerE8e8e8);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbReason, vmReasonStatusGet);
            this.rbReason.setTextColor(colorFromResourceRbReasonVmReasonStatusWhiteBlack);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // rbVideo's three updates share mask 0xc040, so a videoStatus change restyles the
            // whole button in one pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbVideo, drawableFromResourceRbVideoVmVideoStatusIfBgCorner84cd0caIfBgCornerE8e8e8);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbVideo, vmVideoStatusGet);
            this.rbVideo.setTextColor(colorFromResourceRbVideoVmVideoStatusWhiteBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.everyoneStatus
        flag 1 (0x2L): vm.reasonStatus
        flag 2 (0x4L): vm.onlyMemberStatus
        flag 3 (0x8L): vm.groupNameObservable
        flag 4 (0x10L): vm.applyText
        flag 5 (0x20L): vm.updateText
        flag 6 (0x40L): vm.videoStatus
        flag 7 (0x80L): vm.needApplyJoinStatus
        flag 8 (0x100L): vm.pageTitle
        flag 9 (0x200L): vm.everyoneJoinStatus
        flag 10 (0x400L): vm.groupDescObservable
        flag 11 (0x800L): vm.onlyFriendsStatus
        flag 12 (0x1000L): vm.uploadAndUpdateText
        flag 13 (0x2000L): vm.pictureStatus
        flag 14 (0x4000L): vm
        flag 15 (0x8000L): null
    flag mapping end*/
}
