/*
 * Keeps the views of a sub-group settings screen in step with a SubGroupSettingViewModel. Six
 * observable fields on the view model, the view model reference and a one-time setup bit each own
 * one bit of mDirtyFlags. Observable callbacks, setVm and invalidateAll set bits and ask for a
 * rebind. executeBindings then takes and clears the word under the lock and updates only the views
 * whose bits are set: text, visibility, switch state and click commands. Two inverse listeners
 * copy text from the group-name and member-count views back into the view model. The constructor
 * calls invalidateAll, so the first pass binds everything.
 */
package com.tortalia.chatmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;

public class IfActivitySubGroupSettingsBindingImpl extends IfActivitySubGroupSettingsBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that mapBindings must find by id
     * rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is looked up by id and stored at slot 22, the last of the 23 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.rv_list, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    @NonNull
    private final android.widget.FrameLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of mboundView6 changes. It reads the current text and writes it into
        // vm.groupName. The view model is read from mVm at call time, so the listener keeps
        // working after setVm swaps the model.
        @Override
        public void onChange() {
            // Inverse of vm.groupName.get()
            //         is vm.groupName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.groupName
            ObservableField<java.lang.String> vmGroupName = null;
            // vm
            com.tortalia.chatmodule.ui.activity.groupChatSettings.SubGroupSettingViewModel vm = mVm;
            // vm.groupName != null
            boolean vmGroupNameJavaLangObjectNull = false;

            // If either vm or vm.groupName is null, the typed text is dropped without error and
            // the view model keeps its old value.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmGroupName = vm.groupName;

                vmGroupNameJavaLangObjectNull = (vmGroupName) != (null);
                if (vmGroupNameJavaLangObjectNull) {

                    // Setting a new value notifies observers with BR._all. onChangeVmGroupName
                    // then sets bit 0x8, and the next pass writes the value back into mboundView6.
                    vmGroupName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirrors the group-name listener for mboundView9. It copies the member-count text into
     * vm.memberNum through the same two null checks.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.memberNum.get()
            //         is vm.memberNum.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // vm.memberNum != null
            boolean vmMemberNumJavaLangObjectNull = false;
            // vm.memberNum
            ObservableField<java.lang.String> vmMemberNum = null;
            // vm
            com.tortalia.chatmodule.ui.activity.groupChatSettings.SubGroupSettingViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            // A null vm or a null memberNum field means the text from mboundView9 is ignored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmMemberNum = vm.memberNum;

                vmMemberNumJavaLangObjectNull = (vmMemberNum) != (null);
                if (vmMemberNumJavaLangObjectNull) {

                    // The change notification sets bit 0x2 through onChangeVmMemberNum, which
                    // schedules mboundView9 for rebinding.
                    vmMemberNum.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the binding counts as pending. The constructor's invalidateAll
     * then replaces this with 0x80.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root and fills an array of 23 slots, indices 0 to 22,
     * with the views it finds by tag or by sViewsWithIds.
     */
    public IfActivitySubGroupSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private IfActivitySubGroupSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields tracked here; their local ids 0 to 5 are used
        // in updateRegistration and onFieldChange. The parent receives four views as its own
        // fields: slot 21 as a CardView, slot 10 as a LinearLayout, slot 22 as the RecyclerView
        // and slot 17 as a Switch.
        super(bindingComponent, root, 6
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.Switch) bindings[17]
            );
        // Each view's binding tag is cleared once it has been captured. The tag is only needed to
        // find the view during mapBindings.
        this.cvLogout.setTag(null);
        this.llManage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.swSwitch.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come last, after every view field is assigned, because the rebind it schedules
        // touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7. Every mask tested in executeBindings includes it, so this value
                // forces a full pass; for example, 0x80 & 0xc2 is 0x80, which is nonzero. It is
                // also the only bit that installs the text watchers.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the setup bit 0x80 before the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable this layout declares. Any other id returns false so the caller
        // can tell the variable was not applied.
        if (BR.vm == variableId) {
            setVm((com.tortalia.chatmodule.ui.activity.groupChatSettings.SubGroupSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tortalia.chatmodule.ui.activity.groupChatSettings.SubGroupSettingViewModel Vm) {
        // The reference is stored before the bit is set. A pass that sees bit 0x40 therefore
        // always reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is flag 6, which is part of every mask in executeBindings (0xc1, 0xc0, 0xc2,
            // 0xc4, 0xc8, 0xd0, 0xe0). A new model therefore re-reads all six observables,
            // re-registers their listeners and re-attaches all click commands. For example, 0x40 &
            // 0xd0 is 0x40.
            mDirtyFlags |= 0x40L;
        }
        // Notifies anyone observing this binding's vm property that the variable changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 isRoot, 1
        // memberNum, 2 messageStatus, 3 groupName, 4 isManager, 5 notice. Returning true tells the
        // base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRoot((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmMemberNum((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMessageStatus((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmGroupName((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIsManager((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmNotice((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableBoolean uses when its value is set. Any other id
     * is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeVmIsRoot(ObservableBoolean VmIsRoot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 drives the 0xc1 blocks, which cover the logout card and the two
                    // views shown only to the root.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberNum(ObservableField<java.lang.String> VmMemberNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 makes the next pass re-read memberNum and set it into mboundView9.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessageStatus(ObservableBoolean VmMessageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 makes the next pass re-read messageStatus and update the switch's
                    // checked state.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupName(ObservableField<java.lang.String> VmGroupName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 makes the next pass re-read groupName and set it into mboundView6.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsManager(ObservableBoolean VmIsManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 drives the 0xd0 blocks that toggle llManage and mboundView5.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotice(ObservableField<java.lang.String> VmNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 makes the next pass re-read notice and set it into mboundView3.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMemberNumGet = null;
        com.tortalia.chatmodule.ui.activity.groupChatSettings.SubGroupSettingViewModel vm = mVm;
        boolean vmMessageStatusGet = false;
        com.galraro.plus.binding.BindingCommand<Void> vmClassicChatOnClickCommand = null;
        boolean vmIsManagerGet = false;
        ObservableField<java.lang.String> vmMemberNum = null;
        com.galraro.plus.binding.BindingCommand<Void> vmAddInSubGroupOnClickCommand = null;
        com.galraro.plus.binding.BindingCommand<Void> vmBackOnClickCommand = null;
        java.lang.String vmGroupNameGet = null;
        com.galraro.plus.binding.BindingCommand<Void> vmClearChatDataOnClickCommand = null;
        com.galraro.plus.binding.BindingCommand vmGoMemberListOnClickCommand = null;
        ObservableField<java.lang.String> vmGroupName = null;
        com.galraro.plus.binding.BindingCommand<Void> vmReportPersonOnClickCommand = null;
        boolean vmIsRootGet = false;
        com.galraro.plus.binding.BindingCommand vmEditNoticeOnClickCommand = null;
        java.lang.String vmNoticeGet = null;
        int vmIsManagerGetViewVISIBLEViewGONE = 0;
        com.galraro.plus.binding.BindingCommand<Void> vmSignoutOnClickCommand = null;
        com.galraro.plus.binding.BindingCommand<Void> vmLiveManageOnClickCommand = null;
        ObservableBoolean vmIsManager = null;
        com.galraro.plus.binding.BindingCommand<Void> vmSettingsChatBackgroundOnClickCommand = null;
        int vmIsRootGetViewVISIBLEViewGONE = 0;
        com.galraro.plus.binding.BindingCommand<Void> vmDisbandGroupOnClickCommand = null;
        com.galraro.plus.binding.BindingCommand vmEditSubGroupDescOnClickCommand = null;
        ObservableField<java.lang.String> vmNotice = null;
        com.galraro.plus.binding.BindingCommand<Void> vmMessageOnChangeCommand = null;
        com.galraro.plus.binding.BindingCommand<Void> vmMemberManageOnClickCommand = null;
        ObservableBoolean vmIsRoot = null;
        ObservableBoolean vmMessageStatus = null;
        com.galraro.plus.binding.BindingCommand<Void> vmEditSubGroupOnClickCommand = null;
        int vmIsRootGetViewGONEViewVISIBLE = 0;
        int vmIsManagerGetViewGONEViewVISIBLE = 0;

        // 0xff covers flags 0 to 7. When none of them is set, nothing is read from the view model;
        // only the view updates below are checked, and they all test bits inside 0xff too.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when isRoot changed (0x1), the model was replaced (0x40) or everything was
            // invalidated (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.isRoot
                        vmIsRoot = vm.isRoot;
                    }
                    // Registration happens even when vmIsRoot is null. That moves slot 0 off any
                    // field from an earlier model, so stale fields stop triggering rebinds.
                    updateRegistration(0, vmIsRoot);


                    // A null model or null field leaves vmIsRootGet false. In that case
                    // mboundView20 and mboundView4 become GONE and cvLogout becomes VISIBLE; true
                    // gives the reverse.
                    if (vmIsRoot != null) {
                        // read vm.isRoot.get()
                        vmIsRootGet = vmIsRoot.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(vmIsRootGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read vm.isRoot.get() ? View.VISIBLE : View.GONE
                    vmIsRootGetViewVISIBLEViewGONE = ((vmIsRootGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.isRoot.get() ? View.GONE : View.VISIBLE
                    vmIsRootGetViewGONEViewVISIBLE = ((vmIsRootGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Commands are plain fields, not observables, so they are re-read only for a new model
            // or a full invalidation. Assigning a new command to a field of the same model is not
            // picked up until one of those happens.
            if ((dirtyFlags & 0xc0L) != 0) {



                    // With a null model, every command stays null and is passed to the click
                    // helper as null.
                    if (vm != null) {
                        // read vm.liveManage
                        vmLiveManageOnClickCommand = vm.liveManage;
                        // read vm.goMemberList
                        vmGoMemberListOnClickCommand = vm.goMemberList;
                        // read vm.reportPerson
                        vmReportPersonOnClickCommand = vm.reportPerson;
                        // read vm.editNotice
                        vmEditNoticeOnClickCommand = vm.editNotice;
                        // read vm.memberManage
                        vmMemberManageOnClickCommand = vm.memberManage;
                        // read vm.signout
                        vmSignoutOnClickCommand = vm.signout;
                        // read vm.back
                        vmBackOnClickCommand = vm.back;
                        // read vm.addInSubGroup
                        vmAddInSubGroupOnClickCommand = vm.addInSubGroup;
                        // read vm.editSubGroup
                        vmEditSubGroupOnClickCommand = vm.editSubGroup;
                        // read vm.settingsChatBackground
                        vmSettingsChatBackgroundOnClickCommand = vm.settingsChatBackground;
                        // read vm.disbandGroup
                        vmDisbandGroupOnClickCommand = vm.disbandGroup;
                        // read vm.message
                        vmMessageOnChangeCommand = vm.message;
                        // read vm.clearChatData
                        vmClearChatDataOnClickCommand = vm.clearChatData;
                        // read vm.classicChat
                        vmClassicChatOnClickCommand = vm.classicChat;
                        // read vm.editSubGroupDesc
                        vmEditSubGroupDescOnClickCommand = vm.editSubGroupDesc;
                    }
            }
            // Re-reads memberNum when it changed, the model was replaced or everything was
            // invalidated.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.memberNum
                        vmMemberNum = vm.memberNum;
                    }
                    // Slot 1 is re-pointed at the current field, so later sets route to
                    // onChangeVmMemberNum.
                    updateRegistration(1, vmMemberNum);


                    if (vmMemberNum != null) {
                        // read vm.memberNum.get()
                        vmMemberNumGet = vmMemberNum.get();
                    }
            }
            // The messageStatus value goes only to the switch's checked state; a null field gives
            // false.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.messageStatus
                        vmMessageStatus = vm.messageStatus;
                    }
                    updateRegistration(2, vmMessageStatus);


                    if (vmMessageStatus != null) {
                        // read vm.messageStatus.get()
                        vmMessageStatusGet = vmMessageStatus.get();
                    }
            }
            // vmGroupNameGet stays null when the model or the field is null, and that null is
            // passed to setText below.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.groupName
                        vmGroupName = vm.groupName;
                    }
                    updateRegistration(3, vmGroupName);


                    if (vmGroupName != null) {
                        // read vm.groupName.get()
                        vmGroupNameGet = vmGroupName.get();
                    }
            }
            // Mask 0xd0 combines isManager (0x10), the model bit and the setup bit.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.isManager
                        vmIsManager = vm.isManager;
                    }
                    updateRegistration(4, vmIsManager);


                    // A false or missing isManager hides llManage and shows mboundView5. True
                    // shows llManage and hides mboundView5, so exactly one of the two is visible.
                    if (vmIsManager != null) {
                        // read vm.isManager.get()
                        vmIsManagerGet = vmIsManager.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(vmIsManagerGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read vm.isManager.get() ? View.VISIBLE : View.GONE
                    vmIsManagerGetViewVISIBLEViewGONE = ((vmIsManagerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.isManager.get() ? View.GONE : View.VISIBLE
                    vmIsManagerGetViewGONEViewVISIBLE = ((vmIsManagerGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Re-reads notice; a null model or null field leaves vmNoticeGet null.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.notice
                        vmNotice = vm.notice;
                    }
                    updateRegistration(5, vmNotice);


                    if (vmNotice != null) {
                        // read vm.notice.get()
                        vmNoticeGet = vmNotice.get();
                    }
            }
        }
        // cvLogout always gets the opposite visibility of mboundView20 and mboundView4, because
        // both values come from the same vmIsRootGet.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.cvLogout.setVisibility(vmIsRootGetViewGONEViewVISIBLE);
            this.mboundView20.setVisibility(vmIsRootGetViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmIsRootGetViewVISIBLEViewGONE);
        }
        // Every clickable view is rebound on a model change or full invalidation. A null command
        // from a missing model is passed through as is.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cvLogout, vmSignoutOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmBackOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, vmEditSubGroupOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, vmMemberManageOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, vmLiveManageOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, vmClassicChatOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, vmAddInSubGroupOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, vmSettingsChatBackgroundOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, vmReportPersonOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView19, vmClearChatDataOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, vmEditNoticeOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView20, vmDisbandGroupOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, vmEditSubGroupDescOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, vmGoMemberListOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.swSwitch, vmMessageOnChangeCommand, false);
        }
        // Applied together so the two views' visibility always flips as a pair.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.llManage.setVisibility(vmIsManagerGetViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmIsManagerGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmNoticeGet);
        }
        // mboundView6 is two-way. Text set here later fires mboundView6androidTextAttrChanged,
        // which writes back the same value.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, vmGroupNameGet);
        }
        // Only the setup bit installs the watchers. Installing them on every pass would repeat
        // work, and the listeners read mVm at call time, so they need no rebinding after setVm.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        // mboundView9 is also two-way. memberNum flows in here and typed text flows back through
        // mboundView9androidTextAttrChanged.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, vmMemberNumGet);
        }
        // Only the view model's state flows into the switch here; no inverse listener in this
        // class writes the switch's state back to messageStatus.
        if ((dirtyFlags & 0xc4L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swSwitch, vmMessageStatusGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isRoot
        flag 1 (0x2L): vm.memberNum
        flag 2 (0x4L): vm.messageStatus
        flag 3 (0x8L): vm.groupName
        flag 4 (0x10L): vm.isManager
        flag 5 (0x20L): vm.notice
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
