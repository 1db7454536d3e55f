/*
 * Concrete binding that keeps the apply-to-join screen in step with its ViewModel. Seven
 * observables on the model each get a registration slot and a dirty bit. A change to any of them
 * marks a bit, and executeBindings later reads only the groups whose bits are set. It then pushes
 * text, visibility and click commands into the views. The reason box is two-way: the view's text
 * flows back into applyReason through an InverseBindingListener. mDirtyFlags is shared between the
 * change callbacks and the binding pass, and every access to it is synchronized on this object.
 */
package com.tortalia.chatmodule.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.binding.viewadapter.view.ViewAdapter;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.apply.ViewModel;

public class IfActivityApplyJoinSubGroupBindingImpl extends IfActivityApplyJoinSubGroupBinding {

    /**
     * No included sub-layouts, so mapBindings does not look for any.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array. Slots 11 to 15 hold the id'd views
     * passed to the base class, and slots 0 to 10 are filled from the layout's own binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_group_cover, 11);
        sViewsWithIds.put(R.id.iv_choose_image, 12);
        sViewsWithIds.put(R.id.rv_list, 13);
        sViewsWithIds.put(R.id.iv_choose_video, 14);
        sViewsWithIds.put(R.id.iv_video, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Click target for vm.back.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final FrameLayout mboundView6;
    /**
     * Click target for vm.deleteVideo, shown only inside mboundView6.
     */
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * Reason input, bound both ways to vm.applyReason.
     */
    @NonNull
    private final AppCompatEditText mboundView9;
    /**
     * Click target for vm.submit.
     */
    @NonNull
    private final CardView mboundView10;

    /**
     * Runs when the edit text changes and copies the current text into vm.applyReason, which makes
     * the reason field two-way.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.applyReason.get()
            //         is vm.applyReason.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // vm
            ViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.applyReason != null
            boolean vmApplyReasonJavaLangObjectNull = false;
            // vm.applyReason
            ObservableField<java.lang.String> vmApplyReason = null;



            // If the model or its applyReason field is null, the typed text is dropped and nothing
            // is retried later.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmApplyReason = vm.applyReason;

                vmApplyReasonJavaLangObjectNull = (vmApplyReason) != (null);
                if (vmApplyReasonJavaLangObjectNull) {




                    // Setting the field fires onChangeVmApplyReason, which leads to a rebind that
                    // writes the same text back. The text adapter leaves the view alone when the
                    // contents already match, so the cycle stops there.
                    vmApplyReason.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 stand for the observables in onFieldChange order: showVideo, groupDesc,
     * showImage, applyReason, showReason, videoPath and groupName. Bit 0x80 means vm was replaced
     * and 0x100 means a full invalidation. The field starts with every bit set until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public IfActivityApplyJoinSubGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree into a 16-slot array, which the private constructor
        // then reads slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IfActivityApplyJoinSubGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, matching onFieldChange cases 0 to 6 and the ids passed to
        // updateRegistration.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (com.if1001.shuixibao.utils.view.CustomRoundAngleImageView) bindings[11]
            , (com.if1001.shuixibao.utils.view.CustomRoundAngleImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag that mapBindings used to find a view is cleared once the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.cardview.widget.CardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatEditText) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding, so a later bind on the same root can retrieve it.
        setRootTag(root);
        // Schedules the first full pass. That pass also installs the text watcher, which only runs
        // under 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every mask used in executeBindings includes
                // 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including bits set after a pass took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm belongs to this layout. Any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.tortalia.chatmodule.ui.activity.apply.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tortalia.chatmodule.ui.activity.apply.ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 is part of every mask, so a new model makes every view section re-read and
            // re-register its observables.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on the binding itself that the vm property changed, before the views
        // update.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so a cast here matches the
        // observable type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowVideo(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeVmGroupDesc(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeVmShowImage(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 3 :
                return onChangeVmApplyReason(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeVmShowReason(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 5 :
                return onChangeVmVideoPath(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 6 :
                return onChangeVmGroupName(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowVideo(androidx.databinding.ObservableBoolean VmShowVideo, int fieldId) {
        // ObservableField and ObservableBoolean report a set as BR._all. Any other id returns
        // false, and returning false does not schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupDesc(androidx.databinding.ObservableField<java.lang.String> VmGroupDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowImage(androidx.databinding.ObservableBoolean VmShowImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmApplyReason(androidx.databinding.ObservableField<java.lang.String> VmApplyReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowReason(androidx.databinding.ObservableBoolean VmShowReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideoPath(androidx.databinding.ObservableField<java.lang.String> VmVideoPath, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int vmShowVideoJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String vmGroupDescGet = null;
        int vmShowImageJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String vmApplyReasonGet = null;
        int vmShowReasonJavaLangObjectNullViewVISIBLEViewGONE = 0;
        BindingCommand vmSubmit = null;
        BindingCommand vmDeleteVideo = null;
        BindingCommand vmBack = null;
        int vmVideoPathEmptyViewGONEViewVISIBLE = 0;
        java.lang.String vmGroupNameGet = null;
        boolean vmShowVideoGet = false;
        androidx.databinding.ObservableBoolean vmShowVideo = null;
        boolean vmShowImageGet = false;
        androidx.databinding.ObservableBoolean vmShowImage = null;
        boolean vmShowReasonGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmGroupDesc = null;
        androidx.databinding.ObservableBoolean vmShowReason = null;
        boolean vmVideoPathEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> vmApplyReason = null;
        androidx.databinding.ObservableField<java.lang.String> vmVideoPath = null;
        java.lang.String vmVideoPathGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmGroupName = null;

        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while this pass runs sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable declarations
        com.tortalia.chatmodule.ui.activity.apply.ViewModel vm = mVm;


        // 0x1ff is the union of all dirty bits. With none set, the model is not read at all.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x181L) != 0)) {

                    if (vm != null) {
                        // read vm.showVideo
                        vmShowVideo = vm.showVideo;
                    }
                    // Moves slot 0's listener to the current observable. With a null model this
                    // passes null, which only detaches the old listener.
                    updateRegistration(0, vmShowVideo);


                    if (vmShowVideo != null) {
                        // read vm.showVideo.get()
                        vmShowVideoGet = vmShowVideo.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(vmShowVideoGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // For example, showVideo.set(true) sets bit 0x1, and 0x1 & 0x181 is non-zero, so
                // the lines below make mboundView5 VISIBLE. A null model or field leaves
                // vmShowVideoGet false, which gives GONE.
                vmShowVideoJavaLangObjectNullViewVISIBLEViewGONE = ((vmShowVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x182L) != 0)) {


                    if (vm != null) {
                        // read vm.groupDesc
                        vmGroupDesc = vm.groupDesc;
                    }
                    updateRegistration(1, vmGroupDesc);


                    if (vmGroupDesc != null) {
                        // read vm.groupDesc.get()
                        vmGroupDescGet = vmGroupDesc.get();
                    }
            }
            if (((dirtyFlags & 0x184L) != 0)) {

                    if (vm != null) {
                        // read vm.showImage
                        vmShowImage = vm.showImage;
                    }
                    updateRegistration(2, vmShowImage);


                    if (vmShowImage != null) {
                        // read vm.showImage.get()
                        vmShowImageGet = vmShowImage.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(vmShowImageGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                vmShowImageJavaLangObjectNullViewVISIBLEViewGONE = ((vmShowImageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x188L) != 0)) {


                    if (vm != null) {
                        // read vm.applyReason
                        vmApplyReason = vm.applyReason;
                    }
                    updateRegistration(3, vmApplyReason);


                    if (vmApplyReason != null) {
                        // read vm.applyReason.get()
                        vmApplyReasonGet = vmApplyReason.get();
                    }
            }
            if (((dirtyFlags & 0x190L) != 0)) {

                    if (vm != null) {
                        // read vm.showReason
                        vmShowReason = vm.showReason;
                    }
                    updateRegistration(4, vmShowReason);


                    if (vmShowReason != null) {
                        // read vm.showReason.get()
                        vmShowReasonGet = vmShowReason.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(vmShowReasonGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                vmShowReasonJavaLangObjectNullViewVISIBLEViewGONE = ((vmShowReasonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The commands are plain fields, not observables, so they are re-read only when vm is
            // replaced or everything is invalidated.
            if (((dirtyFlags & 0x180L) != 0)) {


                    if (vm != null) {
                        // read vm.submit
                        vmSubmit = vm.submit;
                        // read vm.deleteVideo
                        vmDeleteVideo = vm.deleteVideo;
                        // read vm.back
                        vmBack = vm.back;
                    }
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {


                    if (vm != null) {
                        // read vm.videoPath
                        vmVideoPath = vm.videoPath;
                    }
                    updateRegistration(5, vmVideoPath);


                    if (vmVideoPath != null) {
                        // read vm.videoPath.get()
                        vmVideoPathGet = vmVideoPath.get();
                    }


                    // Both a null path and an empty path count as empty.
                    vmVideoPathEmpty = TextUtils.isEmpty(vmVideoPathGet);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(vmVideoPathEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // The logic is inverted from the flags above. For example, videoPath "" makes
                // mboundView6 GONE, and any non-empty path makes it VISIBLE.
                vmVideoPathEmptyViewGONEViewVISIBLE = ((vmVideoPathEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {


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
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // Values are applied after every read, and each setter is guarded by the same mask
            // that decided whether its value was computed. A null command is passed through when
            // vm is null.
            ViewAdapter.onClickCommand(this.mboundView1, vmBack, false);
            ViewAdapter.onClickCommand(this.mboundView10, vmSubmit, false);
            ViewAdapter.onClickCommand(this.mboundView7, vmDeleteVideo, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // A null model or field sets null text.
            TextViewBindingAdapter.setText(this.mboundView2, vmGroupNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmGroupDescGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.mboundView4.setVisibility(vmShowImageJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView5.setVisibility(vmShowVideoJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.mboundView6.setVisibility(vmVideoPathEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.mboundView8.setVisibility(vmShowReasonJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Runs for bit 0x8, which comes from the reason field or from the listener above
            // writing into it, and also when vm is replaced or everything is invalidated.
            TextViewBindingAdapter.setText(this.mboundView9, vmApplyReasonGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The watcher is added only when 0x100 is set, normally once after construction, so
            // watchers are not stacked on each model change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
    }
}
