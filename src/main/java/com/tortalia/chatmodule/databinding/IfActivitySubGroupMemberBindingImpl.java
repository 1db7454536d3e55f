/*
 * Binds the sub-group member screen to its ViewModel in both directions. Four observables,
 * memberNum, isAll, isManager and isShowBan, are registered in slots 0 to 3, and when one changes
 * it sets its own dirty bit; setVm sets 0x10 and invalidateAll sets 0x20. executeBindings
 * snapshots the bits, re-reads only the values whose masks match, and then pushes them to the
 * views: the click commands, the member count text, the visibility of the tab group, of
 * mboundView6 and of rvHandle, and the look of the two radio buttons. Two inverse listeners,
 * installed only on a full invalidate, write the count text and rbAll's checked state back into
 * the view model.
 */
package com.tortalia.chatmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;

public class IfActivitySubGroupMemberBindingImpl extends IfActivitySubGroupMemberBinding  {

    /**
     * No included layouts. sw_switch and rv_list are found by id into slots 10 and 11, while slots
     * 0 to 9 are found by binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sw_switch, 10);
        sViewsWithIds.put(R.id.rv_list, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.memberNum.get()
            //         is vm.memberNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.memberNum != null
            boolean vmMemberNumJavaLangObjectNull = false;
            // vm
            com.tortalia.chatmodule.ui.activity.subGroupMember.ViewModel vm = mVm;
            // vm.memberNum
            androidx.databinding.ObservableField<java.lang.String> vmMemberNum = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMemberNum = vm.memberNum;

                vmMemberNumJavaLangObjectNull = (vmMemberNum) != (null);
                if (vmMemberNumJavaLangObjectNull) {




                    vmMemberNum.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same for rbAll: its checked state goes into vm.isAll. ObservableBoolean.set notifies
     * only when the value differs, so writing back the state already held causes no new pass. A
     * real change sets bit 0x2, which restyles both radio buttons.
     */
    private androidx.databinding.InverseBindingListener rbAllandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.isAll.get()
            //         is vm.isAll.set((boolean) callbackArg_0)
            boolean callbackArg_0 = rbAll.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.isAll != null
            boolean vmIsAllJavaLangObjectNull = false;
            // vm
            com.tortalia.chatmodule.ui.activity.subGroupMember.ViewModel vm = mVm;
            // vm.isAll
            androidx.databinding.ObservableBoolean vmIsAll = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsAll = vm.isAll;

                vmIsAllJavaLangObjectNull = (vmIsAll) != (null);
                if (vmIsAllJavaLangObjectNull) {




                    vmIsAll.set(callbackArg_0);
                }
            }
        }
    };


    public IfActivitySubGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: indices 0 to 9 come from binding tags, and 10 and 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IfActivitySubGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one per registered field. The casts hand slots 3,
        // 4, 2, 9, 11 and 10 to rbAll, rbHandle, rgTab, rvHandle, rvList and swSwitch.
        super(bindingComponent, root, 4
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Switch) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Only views found by tag have their tag cleared; rvList and swSwitch were found by id and
        // are left alone.
        this.rbAll.setTag(null);
        this.rbHandle.setTag(null);
        this.rgTab.setTag(null);
        this.rvHandle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask in executeBindings (0x3f, 0x30, 0x31, 0x32, 0x34,
                // 0x38 and 0x20), so one pass binds all views and installs the inverse listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is handled; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.tortalia.chatmodule.ui.activity.subGroupMember.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tortalia.chatmodule.ui.activity.subGroupMember.ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every mask except 0x20. A new vm therefore re-reads all four
            // observables and the commands but does not reinstall the listeners, which read mVm
            // each time they fire.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is memberNum, 1 isAll, 2 isManager
        // and 3 isShowBan. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMemberNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIsManager((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmIsShowBan((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMemberNum(androidx.databinding.ObservableField<java.lang.String> VmMemberNum, int fieldId) {
        // Like the three handlers below, this marks its field dirty and returns true only for
        // BR._all. Each handler owns one bit: 0x1, 0x2, 0x4 or 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAll(androidx.databinding.ObservableBoolean VmIsAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsManager(androidx.databinding.ObservableBoolean VmIsManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowBan(androidx.databinding.ObservableBoolean VmIsShowBan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a concurrent change or
        // setVm survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.plus.binding.BindingCommand vmCheckAllAndroidxDatabindingAdaptersViewAdapterOnClickCommand = null;
        com.galraro.plus.binding.BindingCommand vmInvitedNewMemberAndroidxDatabindingAdaptersViewAdapterOnClickCommand = null;
        com.galraro.plus.binding.BindingCommand vmSearchAndroidxDatabindingAdaptersViewAdapterOnClickCommand = null;
        com.galraro.plus.binding.BindingCommand vmCheckOtherAndroidxDatabindingAdaptersViewAdapterOnClickCommand = null;
        com.galraro.plus.binding.BindingCommand vmBackAndroidxDatabindingAdaptersViewAdapterOnClickCommand = null;
        boolean vmIsManagerGet = false;
        boolean vmIsShowBanGet = false;
        int vmIsAllViewVISIBLERvHandleGONE = 0;
        int rbAllAndroidColorVmIsAllRbAllAndroidColorWhiteRbAllAndroidColorBlack = 0;
        int rbHandleAndroidColorVmIsAllRbHandleAndroidColorBlackRbHandleAndroidColorWhite = 0;
        boolean vmIsAllGet = false;
        boolean vmIsAll1Bool = false;
        java.lang.String vmMemberNumGet = null;
        com.tortalia.chatmodule.ui.activity.subGroupMember.ViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmMemberNum = null;
        androidx.databinding.ObservableBoolean vmIsAll = null;
        androidx.databinding.ObservableBoolean vmIsManager = null;
        androidx.databinding.ObservableBoolean vmIsShowBan = null;
        android.graphics.drawable.Drawable vmIsAllViewAndroidBackgroundRbAllAndroidDrawableIfBgCornerRadius164cd0ca = null;
        android.graphics.drawable.Drawable vmIsAllViewAndroidBackgroundRbHandleAndroidDrawableIfBgCornerRadius164cd0ca = null;
        int vmIsManager1VISIBLEGONEVISIBLE = 0;
        int vmIsShowBanVISIBLEGONE = 0;

        // 0x3f covers all six bits. Each inner block then tests its field's bit plus 0x30, which
        // stands for a new vm or a full invalidate.
        if ((dirtyFlags & 0x3fL) != 0) {


                // The commands depend only on vm, so only bit 0x10 or 0x20 re-reads them; with a
                // null vm all five stay null.
                if ((dirtyFlags & 0x30L) != 0) {

                    if (vm != null) {
                        // read vm.checkAll
                        vmCheckAllAndroidxDatabindingAdaptersViewAdapterOnClickCommand = vm.checkAll;
                        // read vm.invitedNewMember
                        vmInvitedNewMemberAndroidxDatabindingAdaptersViewAdapterOnClickCommand = vm.invitedNewMember;
                        // read vm.search
                        vmSearchAndroidxDatabindingAdaptersViewAdapterOnClickCommand = vm.search;
                        // read vm.checkOther
                        vmCheckOtherAndroidxDatabindingAdaptersViewAdapterOnClickCommand = vm.checkOther;
                        // read vm.back
                        vmBackAndroidxDatabindingAdaptersViewAdapterOnClickCommand = vm.back;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {


                    if (vm != null) {
                        // read vm.memberNum
                        vmMemberNum = vm.memberNum;
                    }
                    // Moves slot 0's listener to the current memberNum, or drops it when null, so
                    // a replaced view model's field is observed instead of the old one.
                    updateRegistration(0, vmMemberNum);


                    if (vmMemberNum != null) {
                        // read vm.memberNum.get()
                        vmMemberNumGet = vmMemberNum.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {


                    if (vm != null) {
                        // read vm.isAll
                        vmIsAll = vm.isAll;
                    }
                    // Slot 1 follows the current isAll. A null vm or isAll leaves vmIsAllGet
                    // false, which selects the same styling as an explicit false.
                    updateRegistration(1, vmIsAll);


                    if (vmIsAll != null) {
                        // read vm.isAll.get()
                        vmIsAllGet = vmIsAll.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(vmIsAllGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read vm.isAll.get() ? View.GONE : View.VISIBLE
                    vmIsAllViewVISIBLERvHandleGONE = ((vmIsAllGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.isAll.get() ? @color/black : @color/white
                    rbHandleAndroidColorVmIsAllRbHandleAndroidColorBlackRbHandleAndroidColorWhite = ((vmIsAllGet) ? (getColorFromResource(rbHandle, R.color.black)) : (getColorFromResource(rbHandle, R.color.white)));
                    // read vm.isAll.get() ? @drawable/if_bg_corner_radius_16_4cd0ca : null
                    vmIsAllViewAndroidBackgroundRbAllAndroidDrawableIfBgCornerRadius164cd0ca = ((vmIsAllGet) ? (getDrawableFromResource(rbAll, R.drawable.if_bg_corner_radius_16_4cd0ca)) : (null));
                    // read vm.isAll.get() ? @color/white : @color/black
                    rbAllAndroidColorVmIsAllRbAllAndroidColorWhiteRbAllAndroidColorBlack = ((vmIsAllGet) ? (getColorFromResource(rbAll, R.color.white)) : (getColorFromResource(rbAll, R.color.black)));
                    // read !vm.isAll.get()
                    vmIsAll1Bool = !vmIsAllGet;
                    // read vm.isAll.get() ? null : @drawable/if_bg_corner_radius_16_4cd0ca
                    vmIsAllViewAndroidBackgroundRbHandleAndroidDrawableIfBgCornerRadius164cd0ca = ((vmIsAllGet) ? (null) : (getDrawableFromResource(rbHandle, R.drawable.if_bg_corner_radius_16_4cd0ca)));
                }
                if ((dirtyFlags & 0x34L) != 0) {


                    if (vm != null) {
                        // read vm.isManager
                        vmIsManager = vm.isManager;
                    }
                    // Slot 2 follows isManager: true makes rgTab VISIBLE, while false or a missing
                    // value makes it GONE.
                    updateRegistration(2, vmIsManager);


                    if (vmIsManager != null) {
                        // read vm.isManager.get()
                        vmIsManagerGet = vmIsManager.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(vmIsManagerGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read vm.isManager.get() ? View.VISIBLE : View.GONE
                    vmIsManager1VISIBLEGONEVISIBLE = ((vmIsManagerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x38L) != 0) {


                    if (vm != null) {
                        // read vm.isShowBan
                        vmIsShowBan = vm.isShowBan;
                    }
                    // Slot 3 follows isShowBan, which drives only mboundView6's visibility:
                    // VISIBLE when true, otherwise GONE.
                    updateRegistration(3, vmIsShowBan);


                    if (vmIsShowBan != null) {
                        // read vm.isShowBan.get()
                        vmIsShowBanGet = vmIsShowBan.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmIsShowBanGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.isShowBan.get() ? View.VISIBLE : View.GONE
                    vmIsShowBanVISIBLEGONE = ((vmIsShowBanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // mboundView1 gets back, mboundView5 search, mboundView8 invitedNewMember, rbAll checkAll
        // and rbHandle checkOther. Each goes through ViewAdapter.onClickCommand with false as the
        // last argument.
        if ((dirtyFlags & 0x30L) != 0) {

            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmBackAndroidxDatabindingAdaptersViewAdapterOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, vmSearchAndroidxDatabindingAdaptersViewAdapterOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, vmInvitedNewMemberAndroidxDatabindingAdaptersViewAdapterOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rbAll, vmCheckAllAndroidxDatabindingAdaptersViewAdapterOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rbHandle, vmCheckOtherAndroidxDatabindingAdaptersViewAdapterOnClickCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView6.setVisibility(vmIsShowBanVISIBLEGONE);
        }
        // Runs on a memberNum change, a new vm or a full invalidate; a null value sets null text.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmMemberNumGet);
        }
        // Only a full invalidate (0x20) installs the text watcher and the checked listener. No
        // before, on or after text handlers are passed, just the inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbAll, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbAllandroidCheckedAttrChanged);
        }
        // Example with isAll true: rbAll gets the if_bg_corner_radius_16_4cd0ca background and
        // white text, rbHandle gets a null background and black text, and rvHandle is GONE. With
        // false, or a null vm or isAll, the backgrounds and colours swap and rvHandle is VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbAll, vmIsAllViewAndroidBackgroundRbAllAndroidDrawableIfBgCornerRadius164cd0ca);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbAll, vmIsAllGet);
            this.rbAll.setTextColor(rbAllAndroidColorVmIsAllRbAllAndroidColorWhiteRbAllAndroidColorBlack);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbHandle, vmIsAllViewAndroidBackgroundRbHandleAndroidDrawableIfBgCornerRadius164cd0ca);
            // vmIsAll1Bool is the negation of vmIsAllGet, so this block checks exactly one of
            // rbAll and rbHandle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbHandle, vmIsAll1Bool);
            this.rbHandle.setTextColor(rbHandleAndroidColorVmIsAllRbHandleAndroidColorBlackRbHandleAndroidColorWhite);
            this.rvHandle.setVisibility(vmIsAllViewVISIBLERvHandleGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.rgTab.setVisibility(vmIsManager1VISIBLEGONEVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.memberNum
        flag 1 (0x2L): vm.isAll
        flag 2 (0x4L): vm.isManager
        flag 3 (0x8L): vm.isShowBan
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
