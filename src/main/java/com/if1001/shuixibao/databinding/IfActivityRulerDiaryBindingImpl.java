/*
 * Binds one Android screen's widgets to a view model through the AndroidX data binding runtime, in
 * both directions. Fourteen observable view model fields are each given a dirty bit in
 * mDirtyFlags. A change to one of them, or a new view model from setVm, sets its bit and asks for
 * a rebind. executeBindings then takes a snapshot of the bits, re-reads only the fields the bits
 * point to, and pushes the values into text views, radio buttons, switches and the visibility of
 * three layout sections. Three edit fields also write typed text back into their view model fields
 * through inverse listeners.
 */
package com.if1001.shuixibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.if1001.shuixibao.BR;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.adminSettings.diaryRuler.ViewModel;

/**
 * The binding holds at most one ViewModel, in mVm. The mDirtyFlags bits are read and written only
 * under a lock on this object, so a change reported from another thread is never lost between a
 * rebind's snapshot and its reset.
 */
public class IfActivityRulerDiaryBindingImpl extends IfActivityRulerDiaryBinding {

    /**
     * Stays null because the layout includes no sub-layouts; mapBindings still takes it as an
     * argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag. Slots 21 to 23 are the last three of the 24 slots that the public constructor
     * asks mapBindings for.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title bar and the two radio groups are found only through this table, which puts
        // them into slots 21, 22 and 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ru_title_bar, 21);
        sViewsWithIds.put(R.id.rg_time, 22);
        sViewsWithIds.put(R.id.rg_date, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Section that executeBindings shows only while vm.isNoLimitDate is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * The first of three switches that have no id. Each takes its checked state from one view
     * model boolean and passes clicks to one view model command.
     */
    @NonNull
    private final android.widget.Switch mboundView3;
    @NonNull
    private final android.widget.Switch mboundView4;
    @NonNull
    private final android.widget.Switch mboundView5;
    /**
     * Section that executeBindings shows only while vm.isNoLimitTime is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener editCountPunchdayPerMonthandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of editCountPunchdayPerMonth changes, because executeBindings
        // installs this listener through setTextWatcher. It copies the text into
        // vm.countLikePerMonth, not into a field named after the edit box.
        @Override
        public void onChange() {
            // Inverse of vm.countLikePerMonth
            //         is vmCountLikePerMonthGet()
            //         is vm.countLikePerMonth.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editCountPunchdayPerMonth);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ViewModel vm = mVm;
            // vm.countLikePerMonth != null
            boolean vmCountLikePerMonthJavaLangObjectNull = false;
            // vm.countLikePerMonth
            androidx.databinding.ObservableField<java.lang.String> vmCountLikePerMonth = null;



            // Typing before a view model is set, or into a view model whose field is null, just
            // drops the text and throws no exception.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // Reads the field from mVm at the moment of the change, so after a later setVm the
                // text goes to the new view model.
                vmCountLikePerMonth = vm.countLikePerMonth;

                vmCountLikePerMonthJavaLangObjectNull = (vmCountLikePerMonth) != (null);
                if (vmCountLikePerMonthJavaLangObjectNull) {




                    // Setting the field notifies this binding through onFieldChange, which sets
                    // bit 0x800 and leads to a rebind that writes the same text back. The setText
                    // adapter leaves the view alone when the text has not changed, so the cursor
                    // stays put and the update does not loop.
                    vmCountLikePerMonth.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Does the same job for editKeepPunchdayPerMonth, writing its text into
     * vm.keepPunchDayPerMonth. Echoes of this write come back through dirty bit 0x20.
     */
    private InverseBindingListener editKeepPunchdayPerMonthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.keepPunchDayPerMonth
            //         is vmKeepPunchDayPerMonthGet()
            //         is vm.keepPunchDayPerMonth.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editKeepPunchdayPerMonth);
            // vm.keepPunchDayPerMonth != null
            boolean vmKeepPunchDayPerMonthJavaLangObjectNull = false;
            // vm
            ViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.keepPunchDayPerMonth
            androidx.databinding.ObservableField<java.lang.String> vmKeepPunchDayPerMonth = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmKeepPunchDayPerMonth = vm.keepPunchDayPerMonth;

                vmKeepPunchDayPerMonthJavaLangObjectNull = (vmKeepPunchDayPerMonth) != (null);
                if (vmKeepPunchDayPerMonthJavaLangObjectNull) {




                    vmKeepPunchDayPerMonth.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Does the same job for editTextMinLimit, writing its text into vm.textMinLimit. Echoes of
     * this write come back through dirty bit 0x80.
     */
    private InverseBindingListener editTextMinLimitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.textMinLimit
            //         is vmTextMinLimitGet()
            //         is vm.textMinLimit.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextMinLimit);
            // vm
            ViewModel vm = mVm;
            // vm.textMinLimit != null
            boolean vmTextMinLimitJavaLangObjectNull = false;
            // vm.textMinLimit
            androidx.databinding.ObservableField<java.lang.String> vmTextMinLimit = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTextMinLimit = vm.textMinLimit;

                vmTextMinLimitJavaLangObjectNull = (vmTextMinLimit) != (null);
                if (vmTextMinLimitJavaLangObjectNull) {




                    vmTextMinLimit.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Public entry point, given the inflated root view. mapBindings walks the view tree once and
     * fills a 24-slot array from the binding tags and from sViewsWithIds. The private constructor
     * then takes each view from its slot.
     */
    public IfActivityRulerDiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array positions are fixed by the layout. Slot 0 is the root LinearLayout and slots 21 to
        // 23 come from sViewsWithIds, so this array and the casts below must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Every slot is cast to a fixed widget type. If a view in the layout changed type, the
     * matching cast would throw a ClassCastException here, when the screen is built.
     */
    private IfActivityRulerDiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, numbered 0 to 13. It must match the cases in
        // onFieldChange and the ids passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 14
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.if1001.sdk.widget.NavigationBar) bindings[21]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.Switch) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clearing the binding tags that mapBindings used to find these views frees each view's
        // tag for other code.
        this.editCountPunchdayPerMonth.setTag(null);
        this.editKeepPunchdayPerMonth.setTag(null);
        this.editTextMinLimit.setTag(null);
        // The root and the six views that have no id are kept in private fields here, since the
        // parent class holds only the views that have ids.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.Switch) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Switch) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Switch) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rbKeepPunch.setTag(null);
        this.rbNoLimitDate.setTag(null);
        this.rbNoLimitTime.setTag(null);
        this.rbPunchCount.setTag(null);
        this.rbSpecialDate.setTag(null);
        this.rbSpecialTime.setTag(null);
        this.swOpenSupplyCard.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvStartTime.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Forces a first full bind before anything else happens. Without this, the views would
        // keep their layout defaults until some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x8000 alone. Each mask in executeBindings
                // includes 0x8000, so every field is re-read, and it is the only bit that makes
                // executeBindings install the three text watchers. For example, 0x8000 & 0xc001 is
                // not zero, so audioIsNecessary is read.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it here, so several changes in a row are
        // handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, setVm or invalidateAll, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts. Any other id returns false so that a
        // caller setting variables by id can tell the variable does not belong to this layout.
        if (1 == variableId) {
            setVm((ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ViewModel Vm) {
        // The reference is stored outside the lock, and executeBindings reads mVm outside the lock
        // too. Each rebind therefore uses whichever view model was last stored.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4000 is part of every field mask, so a new view model causes every field to be
            // re-read, and every observable to be registered again on the new instance. It does
            // not include 0x8000, so the text watchers are not installed again.
            mDirtyFlags |= 0x4000L;
        }
        // Tells any observers of this binding that its variable with id 1 has changed.
        notifyPropertyChanged(1);
        // Schedules the rebind that applies the new view model to the views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each slot i
        // maps to dirty bit 1 << i, so slot 6 (isPunchCount) gives 0x40. An unknown slot returns
        // false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAudioIsNecessary((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsNoLimitDate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmEndDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmStartDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmKeepPunchDayPerMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmIsPunchCount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmTextMinLimit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmImageIsNecessary((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmIsOpenSupplyCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVmCountLikePerMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmVideoIsNecessary((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeVmIsNoLimitTime((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAudioIsNecessary(androidx.databinding.ObservableBoolean VmAudioIsNecessary, int fieldId) {
        // Only a whole-object change is acted on. Observable fields of this kind report their
        // changes as BR._all, and any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs in the bit rather than setting it, so bits from other fields that are
                    // still waiting for a rebind are kept.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the data binding runtime schedule a rebind for this change.
            return true;
        }
        // Returning false means no bit was set and no rebind is needed.
        return false;
    }
    private boolean onChangeVmIsNoLimitDate(androidx.databinding.ObservableBoolean VmIsNoLimitDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartTime(androidx.databinding.ObservableField<java.lang.String> VmStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndDate(androidx.databinding.ObservableField<java.lang.String> VmEndDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartDate(androidx.databinding.ObservableField<java.lang.String> VmStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmKeepPunchDayPerMonth(androidx.databinding.ObservableField<java.lang.String> VmKeepPunchDayPerMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPunchCount(androidx.databinding.ObservableBoolean VmIsPunchCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextMinLimit(androidx.databinding.ObservableField<java.lang.String> VmTextMinLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndTime(androidx.databinding.ObservableField<java.lang.String> VmEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmImageIsNecessary(androidx.databinding.ObservableBoolean VmImageIsNecessary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOpenSupplyCard(androidx.databinding.ObservableBoolean VmIsOpenSupplyCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountLikePerMonth(androidx.databinding.ObservableField<java.lang.String> VmCountLikePerMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideoIsNecessary(androidx.databinding.ObservableBoolean VmVideoIsNecessary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNoLimitTime(androidx.databinding.ObservableBoolean VmIsNoLimitTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each block below runs only when the snapshot has a bit for its field, for the view model
        // (0x4000) or for the full reset (0x8000). For example, a change to vm.endTime sets only
        // 0x100, so only the blocks with mask 0xc100 run, and only tvEndTime is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside one lock. A field change that arrives while
            // the views are being updated sets new bits for the next pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            // From here on only the local copy is read, so the bits that the branches below set
            // stay local to this pass.
            mDirtyFlags = 0;
        }
        // A null view model is allowed. Every read below then gives null or false, so text views
        // are cleared, radio buttons and switches are unchecked, and the date and time sections
        // are shown.
        ViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmAudioIsNecessary = null;
        int vmIsNoLimitDateViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmStartTime = null;
        java.lang.String vmStartTimeGet = null;
        androidx.databinding.ObservableBoolean vmIsNoLimitDate = null;
        com.galraro.plus.binding.BindingCommand vmVideoOnClickCommand = null;
        int vmIsOpenSupplyCardViewVISIBLEViewGONE = 0;
        boolean vmIsPunchCountObserveGetBoolean = false;
        boolean booleanNotVmIsPunchCount = false;
        boolean vmImageIsNecessaryObserveGetBoolean = false;
        com.galraro.plus.binding.BindingCommand vmAudioOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> vmCountLikePerMonth = null;
        java.lang.String vmCountLikePerMonthGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTextMinLimit = null;
        java.lang.String vmTextMinLimitGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmKeepPunchDayPerMonth = null;
        java.lang.String vmKeepPunchDayPerMonthGet = null;
        androidx.databinding.ObservableBoolean vmIsNoLimitTime = null;
        androidx.databinding.ObservableField<java.lang.String> vmEndDate = null;
        java.lang.String vmEndDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmStartDate = null;
        java.lang.String vmStartDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmEndTime = null;
        java.lang.String vmEndTimeGet = null;
        boolean vmVideoIsNecessaryObserveGetBoolean = false;
        boolean vmAudioIsNecessaryObserveGetBoolean = false;
        com.galraro.plus.binding.BindingCommand vmOpenSupplyCardOnclickCommand = null;
        boolean booleanViewIsNoLimitDateViewVISIBLEViewGONE = false;
        com.galraro.plus.binding.BindingCommand vmUploadImageOnClickCommand = null;
        androidx.databinding.ObservableBoolean vmIsOpenSupplyCard = null;
        androidx.databinding.ObservableBoolean vmIsPunchCount = null;
        androidx.databinding.ObservableBoolean vmImageIsNecessary = null;
        androidx.databinding.ObservableBoolean vmVideoIsNecessary = null;
        boolean booleanNotViewIsNoLimitDateViewVISIBLEViewGONE = false;
        int vmIsNoLimitTimeViewVISIBLEViewGONE = 0;
        boolean booleanViewIsNoLimitTimeViewVISIBLEViewGONE = false;
        boolean booleanNotViewIsNoLimitTimeViewVISIBLEViewGONE = false;
        boolean booleanViewIsOpenSupplyCardViewVISIBLEViewGONE = false;

        // 0xffff covers bits 0 to 15, the fourteen fields, the view model and the full reset. The
        // high branch bits are added only inside this block.
        if ((dirtyFlags & 0xffffL) != 0) {


            // read vm.audioIsNecessary
            if ((dirtyFlags & 0xc001L) != 0) {
                    // read vm != null ? vm.audioIsNecessary : null
                    vmAudioIsNecessary = vm != null ? vm.audioIsNecessary : null;
                    // Moves the listener in slot 0 to the current observable, or removes it when
                    // the observable is null. Later changes to it then come back through
                    // onFieldChange with id 0.
                    updateRegistration(0, vmAudioIsNecessary);
                    // read vm.audioIsNecessary.get()
                    if (vmAudioIsNecessary != null) {
                        // A missing observable leaves the value at false, so the matching switch
                        // shows as unchecked.
                        vmAudioIsNecessaryObserveGetBoolean = vmAudioIsNecessary.get();
                    }
            }
            // read vm.isNoLimitDate
            if ((dirtyFlags & 0xc002L) != 0) {
                    // read vm != null ? vm.isNoLimitDate : null
                    vmIsNoLimitDate = vm != null ? vm.isNoLimitDate : null;
                    updateRegistration(1, vmIsNoLimitDate);
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                    // read vm.isNoLimitDate.get()
                    if (vmIsNoLimitDate != null) {
                        // The one boolean drives three views: checked on rbNoLimitDate, the
                        // opposite on rbSpecialDate, and visibility of the date section.
                        booleanViewIsNoLimitDateViewVISIBLEViewGONE = vmIsNoLimitDate.get();
                    }
                if((dirtyFlags & 0xc002L) != 0) {
                    if(booleanViewIsNoLimitDateViewVISIBLEViewGONE) {
                            // Records which side of the visibility choice was taken. It is 0x80000
                            // when isNoLimitDate is true and 0x40000 when it is false, as named in
                            // the flag mapping.
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read !vm.isNoLimitDate.get()
                    booleanNotViewIsNoLimitDateViewVISIBLEViewGONE = !booleanViewIsNoLimitDateViewVISIBLEViewGONE;
                    // read ((vm.isNoLimitDate.get()) ? (android.view.View.GONE) : (android.view.View.VISIBLE))
                    vmIsNoLimitDateViewVISIBLEViewGONE = ((booleanViewIsNoLimitDateViewVISIBLEViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // read vm.startTime
            if ((dirtyFlags & 0xc004L) != 0) {
                    // read vm != null ? vm.startTime : null
                    vmStartTime = vm != null ? vm.startTime : null;
                    updateRegistration(2, vmStartTime);
                    if (vmStartTime != null) {
                        // A field that holds null gives a null string, and the setText adapter
                        // shows that as empty text.
                        vmStartTimeGet = vmStartTime.get();
                    }
            }
            // read vm.endDate
            if ((dirtyFlags & 0xc008L) != 0) {
                    // read vm != null ? vm.endDate : null
                    vmEndDate = vm != null ? vm.endDate : null;
                    updateRegistration(3, vmEndDate);
                    if (vmEndDate != null) {
                        vmEndDateGet = vmEndDate.get();
                    }
            }
            // read vm.startDate
            if ((dirtyFlags & 0xc010L) != 0) {
                    // read vm != null ? vm.startDate : null
                    vmStartDate = vm != null ? vm.startDate : null;
                    updateRegistration(4, vmStartDate);
                    if (vmStartDate != null) {
                        vmStartDateGet = vmStartDate.get();
                    }
            }
            // read vm.keepPunchDayPerMonth
            if ((dirtyFlags & 0xc020L) != 0) {
                    // read vm != null ? vm.keepPunchDayPerMonth : null
                    vmKeepPunchDayPerMonth = vm != null ? vm.keepPunchDayPerMonth : null;
                    updateRegistration(5, vmKeepPunchDayPerMonth);
                    if (vmKeepPunchDayPerMonth != null) {
                        vmKeepPunchDayPerMonthGet = vmKeepPunchDayPerMonth.get();
                    }
            }
            // read vm.isPunchCount
            if ((dirtyFlags & 0xc040L) != 0) {
                    // read vm != null ? vm.isPunchCount : null
                    vmIsPunchCount = vm != null ? vm.isPunchCount : null;
                    updateRegistration(6, vmIsPunchCount);
                    // read vm.isPunchCount.get()
                    if (vmIsPunchCount != null) {
                        // One value fills the pair rbPunchCount and rbKeepPunch. The second always
                        // gets the opposite value, so exactly one of the two is checked.
                        vmIsPunchCountObserveGetBoolean = vmIsPunchCount.get();
                    }
                    // read !vm.isPunchCount.get()
                    booleanNotVmIsPunchCount = !vmIsPunchCountObserveGetBoolean;
            }
            // read vm.textMinLimit
            if ((dirtyFlags & 0xc080L) != 0) {
                    // read vm != null ? vm.textMinLimit : null
                    vmTextMinLimit = vm != null ? vm.textMinLimit : null;
                    updateRegistration(7, vmTextMinLimit);
                    if (vmTextMinLimit != null) {
                        vmTextMinLimitGet = vmTextMinLimit.get();
                    }
            }
            // read vm.endTime
            if ((dirtyFlags & 0xc100L) != 0) {
                    // read vm != null ? vm.endTime : null
                    vmEndTime = vm != null ? vm.endTime : null;
                    updateRegistration(8, vmEndTime);
                    if (vmEndTime != null) {
                        vmEndTimeGet = vmEndTime.get();
                    }
            }
            // read vm.imageIsNecessary
            if ((dirtyFlags & 0xc200L) != 0) {
                    // read vm != null ? vm.imageIsNecessary : null
                    vmImageIsNecessary = vm != null ? vm.imageIsNecessary : null;
                    updateRegistration(9, vmImageIsNecessary);
                    // read vm.imageIsNecessary.get()
                    if (vmImageIsNecessary != null) {
                        vmImageIsNecessaryObserveGetBoolean = vmImageIsNecessary.get();
                    }
            }
            // The four commands are not observable, so there is no slot or bit for them. They are
            // read again only when the view model is replaced or on a full reset.
            if ((dirtyFlags & 0xc000L) != 0) {


                    // read vm != null ? vm.videoOnClickCommand : null
                    vmVideoOnClickCommand = vm != null ? vm.videoOnClickCommand : null;
                    // read vm != null ? vm.uploadImageOnClickCommand : null
                    vmUploadImageOnClickCommand = vm != null ? vm.uploadImageOnClickCommand : null;
                    // read vm != null ? vm.audioOnClickCommand : null
                    vmAudioOnClickCommand = vm != null ? vm.audioOnClickCommand : null;
                    // read vm != null ? vm.openSupplyCardOnclickCommand : null
                    vmOpenSupplyCardOnclickCommand = vm != null ? vm.openSupplyCardOnclickCommand : null;
            }
            // read vm.isOpenSupplyCard
            if ((dirtyFlags & 0xc400L) != 0) {
                    // read vm != null ? vm.isOpenSupplyCard : null
                    vmIsOpenSupplyCard = vm != null ? vm.isOpenSupplyCard : null;
                    // Slot 10 here matches bit 0x400 in onChangeVmIsOpenSupplyCard.
                    updateRegistration(10, vmIsOpenSupplyCard);
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    // read vm.isOpenSupplyCard.get()
                    if (vmIsOpenSupplyCard != null) {
                        booleanViewIsOpenSupplyCardViewVISIBLEViewGONE = vmIsOpenSupplyCard.get();
                    }
                if((dirtyFlags & 0xc400L) != 0) {
                    if(booleanViewIsOpenSupplyCardViewVISIBLEViewGONE) {
                            // Records which side of the supply-card visibility choice was taken:
                            // 0x20000 when true and 0x10000 when false.
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read ((vm.isOpenSupplyCard.get()) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                    vmIsOpenSupplyCardViewVISIBLEViewGONE = ((booleanViewIsOpenSupplyCardViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // read vm.countLikePerMonth
            if ((dirtyFlags & 0xc800L) != 0) {
                    // read vm != null ? vm.countLikePerMonth : null
                    vmCountLikePerMonth = vm != null ? vm.countLikePerMonth : null;
                    updateRegistration(11, vmCountLikePerMonth);
                    if (vmCountLikePerMonth != null) {
                        vmCountLikePerMonthGet = vmCountLikePerMonth.get();
                    }
            }
            // read vm.videoIsNecessary
            if ((dirtyFlags & 0xd000L) != 0) {
                    // read vm != null ? vm.videoIsNecessary : null
                    vmVideoIsNecessary = vm != null ? vm.videoIsNecessary : null;
                    updateRegistration(12, vmVideoIsNecessary);
                    // read vm.videoIsNecessary.get()
                    if (vmVideoIsNecessary != null) {
                        vmVideoIsNecessaryObserveGetBoolean = vmVideoIsNecessary.get();
                    }
            }
            // read vm.isNoLimitTime
            if ((dirtyFlags & 0xe000L) != 0) {
                    // read vm != null ? vm.isNoLimitTime : null
                    vmIsNoLimitTime = vm != null ? vm.isNoLimitTime : null;
                    updateRegistration(13, vmIsNoLimitTime);
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                    // read vm.isNoLimitTime.get()
                    if (vmIsNoLimitTime != null) {
                        booleanViewIsNoLimitTimeViewVISIBLEViewGONE = vmIsNoLimitTime.get();
                    }
                if((dirtyFlags & 0xe000L) != 0) {
                    if(booleanViewIsNoLimitTimeViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read !vm.isNoLimitTime.get()
                    booleanNotViewIsNoLimitTimeViewVISIBLEViewGONE = !booleanViewIsNoLimitTimeViewVISIBLEViewGONE;
                    // read ((vm.isNoLimitTime.get()) ? (android.view.View.GONE) : (android.view.View.VISIBLE))
                    vmIsNoLimitTimeViewVISIBLEViewGONE = ((booleanViewIsNoLimitTimeViewVISIBLEViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc800L) != 0) {

            // This writes vm.countLikePerMonth into editCountPunchdayPerMonth. It is the other
            // half of the inverse listener that writes this field from the same edit box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCountPunchdayPerMonth, vmCountLikePerMonthGet);
        }
        // This runs only after invalidateAll. The three watchers stay attached to the edit boxes,
        // so setVm does not need to attach them again.
        if ((dirtyFlags & 0x8000L) != 0) {

            // Only the last, inverse-binding argument is given. The three null callbacks mean the
            // only action on a text change is to notify the listener that writes the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCountPunchdayPerMonth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCountPunchdayPerMonthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editKeepPunchdayPerMonth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editKeepPunchdayPerMonthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextMinLimit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextMinLimitandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editKeepPunchdayPerMonth, vmKeepPunchDayPerMonthGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextMinLimit, vmTextMinLimitGet);
        }
        // All three views tied to isNoLimitDate are updated together under one mask, so they never
        // disagree.
        if ((dirtyFlags & 0xc002L) != 0) {

            // The ternary above gives GONE when the flag is true and VISIBLE when it is false. For
            // example, isNoLimitDate = true hides the section and checks rbNoLimitDate.
            this.mboundView14.setVisibility(vmIsNoLimitDateViewVISIBLEViewGONE);
            // Both radio buttons are set directly instead of through their group. Setting each one
            // to its value keeps the pair consistent whichever order the two calls take effect.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNoLimitDate, booleanViewIsNoLimitDateViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSpecialDate, booleanNotViewIsNoLimitDateViewVISIBLEViewGONE);
        }
        // isOpenSupplyCard drives both the checked state of the switch and the supply-card
        // section, shown only while the switch is on.
        if ((dirtyFlags & 0xc400L) != 0) {

            // The opposite sense to the date and time sections: true gives VISIBLE here.
            this.mboundView18.setVisibility(vmIsOpenSupplyCardViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swOpenSupplyCard, booleanViewIsOpenSupplyCardViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // The checked state comes only from vm.imageIsNecessary. A click does not write back,
            // because this switch has no inverse listener. Its command is attached below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmImageIsNecessaryObserveGetBoolean);
        }
        // This runs only when the view model is replaced or on a full reset, matching when the
        // commands are read above.
        if ((dirtyFlags & 0xc000L) != 0) {

            // Each switch gets the command for its own kind of content. A null view model passes
            // null commands to the click adapter.
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, vmUploadImageOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, vmVideoOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, vmAudioOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.swOpenSupplyCard, vmOpenSupplyCardOnclickCommand, false);
        }
        // 0xd000 is the videoIsNecessary bit 0x1000 plus the view model and reset bits.
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmVideoIsNecessaryObserveGetBoolean);
        }
        // Here the audio switch mboundView5 takes the audioIsNecessary value read under mask
        // 0xc001.
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmAudioIsNecessaryObserveGetBoolean);
        }
        // The same pattern as the date group: the section mboundView9 is shown only when
        // isNoLimitTime is false, and rbNoLimitTime and rbSpecialTime get opposite checked states.
        if ((dirtyFlags & 0xe000L) != 0) {

            this.mboundView9.setVisibility(vmIsNoLimitTimeViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNoLimitTime, booleanViewIsNoLimitTimeViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSpecialTime, booleanNotViewIsNoLimitTimeViewVISIBLEViewGONE);
        }
        // rbKeepPunch gets the negated value, so isPunchCount = false checks rbKeepPunch and
        // unchecks rbPunchCount.
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbKeepPunch, booleanNotVmIsPunchCount);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPunchCount, vmIsPunchCountObserveGetBoolean);
        }
        // The four date and time labels are set one-way only. They have no inverse listener, so
        // changing their text must go through the view model fields.
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, vmEndDateGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, vmEndTimeGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDate, vmStartDateGet);
        }
        // This is the last text update. Each of the four labels has its own mask, so a change to
        // one field leaves the other three labels untouched.
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, vmStartTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.audioIsNecessary
        flag 1 (0x2L): vm.isNoLimitDate
        flag 2 (0x4L): vm.startTime
        flag 3 (0x8L): vm.endDate
        flag 4 (0x10L): vm.startDate
        flag 5 (0x20L): vm.keepPunchDayPerMonth
        flag 6 (0x40L): vm.isPunchCount
        flag 7 (0x80L): vm.textMinLimit
        flag 8 (0x100L): vm.endTime
        flag 9 (0x200L): vm.imageIsNecessary
        flag 10 (0x400L): vm.isOpenSupplyCard
        flag 11 (0x800L): vm.countLikePerMonth
        flag 12 (0x1000L): vm.videoIsNecessary
        flag 13 (0x2000L): vm.isNoLimitTime
        flag 14 (0x4000L): vm
        flag 15 (0x8000L): null
        flag 16 (0x10000L): vm.isOpenSupplyCard.get()? View.VISIBLE : View.GONE
        flag 17 (0x20000L): vm.isOpenSupplyCard.get()? View.VISIBLE : View.GONE
        flag 18 (0x40000L): vm.isNoLimitDate.get()? View.GONE : View.VISIBLE
        flag 19 (0x80000L): vm.isNoLimitDate.get()? View.GONE : View.VISIBLE
        flag 20 (0x100000L): vm.isNoLimitTime.get()? View.GONE : View.VISIBLE
        flag 21 (0x200000L): vm.isNoLimitTime.get()? View.GONE : View.VISIBLE
    flag mapping end*/
}
