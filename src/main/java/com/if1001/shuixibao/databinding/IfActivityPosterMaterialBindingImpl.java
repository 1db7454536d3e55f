/*
 * Concrete binding that pushes the poster-material vm into its views. The constructor maps the
 * view tree into an 11-slot array, keeps the needed views, clears their tags and marks everything
 * dirty. setVm and the two ObservableBoolean change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed: ivDel hides when isEmpty is true, mboundView5 and the two
 * radio buttons follow isDefine, and two LinearLayouts receive the vm's click commands.
 */
package com.if1001.shuixibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material.ViewModel;

public class IfActivityPosterMaterialBindingImpl extends IfActivityPosterMaterialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expressions are found by id and land in slots 7 to 10; slots 0 to 6 hold
        // the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation_bar, 7);
        sViewsWithIds.put(R.id.iv_add_material, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.rv_material, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public IfActivityPosterMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IfActivityPosterMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are watched: slot 0 is vm.isEmpty and slot 1 is vm.isDefine, matching the
        // ids used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.if1001.sdk.widget.NavigationBar) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // The tags on these views were only needed to locate them while mapping, so they are reset
        // to null once the references are held.
        this.ivDel.setTag(null);
        this.llPosterDefine.setTag(null);
        this.llPosterLib.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rbDefine.setTag(null);
        this.rbLib.setTag(null);
        // Attaches this binding to the root so a later lookup of the binding for that view finds
        // this instance.
        setRootTag(root);
        // Sets flag 0x8, which lies inside every mask tested in executeBindings (0xf, 0xd, 0xe,
        // 0xc), so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough because 0x8 alone already selects
                // every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but 1, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 1 is the generated id of the "vm" variable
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
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls inside 0xd, 0xe and 0xc, so a new vm re-reads both observables,
            // re-registers their listeners and rebinds both click commands.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners on this binding that vm changed, using the same id 1 that
        // setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration; any unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeVmIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeVmIsDefine((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsEmpty(androidx.databinding.ObservableBoolean VmIsEmpty, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is set, which matches 0xd but not 0xe or 0xc, so a change to
                    // isEmpty updates only ivDel's visibility on the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDefine(androidx.databinding.ObservableBoolean VmIsDefine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches only mask 0xe, so a change to isDefine updates mboundView5 and
                    // the two radio buttons and leaves the click handlers alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives
            // mid-pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsEmptyGet = false;
        boolean vmIsDefineGet = false;
        androidx.databinding.ObservableBoolean vmIsEmpty = null;
        com.galraro.plus.binding.BindingCommand vmDefineOnClickCommand = null;
        androidx.databinding.ObservableBoolean vmIsDefine = null;
        com.galraro.plus.binding.BindingCommand vmMaterialOnClickCommand = null;
        ViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.isEmpty
                        vmIsEmpty = vm.isEmpty;
                    }
                    // Re-points listener slot 0 at the current vm's isEmpty, or drops it when vm
                    // is null, so replacing vm moves the subscription to the new object.
                    updateRegistration(0, vmIsEmpty);
                    // read vm.isEmpty.get()
                    vmIsEmptyGet = vmIsEmpty != null ? vmIsEmpty.get() : false;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vm != null) {
                        // read vm.isDefine
                        vmIsDefine = vm.isDefine;
                    }
                    updateRegistration(1, vmIsDefine);
                    // read vm.isDefine.get()
                    vmIsDefineGet = vmIsDefine != null ? vmIsDefine.get() : false;
                }
        }
        // The commands are plain fields with no listener, so they are re-read only when vm is
        // replaced or everything is invalidated; assigning a new command on the same vm is not
        // picked up until setVm runs again.
        if ((dirtyFlags & 0xcL) != 0) {
            // read vm.defineOnClickCommand
            if (vm != null) {
                vmDefineOnClickCommand = vm.defineOnClickCommand;
                // read vm.materialOnClickCommand
                vmMaterialOnClickCommand = vm.materialOnClickCommand;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // For example, isEmpty true gives GONE, while false, or a null vm, gives VISIBLE.
            this.ivDel.setVisibility(((vmIsEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // When vm is null, both layouts receive a null command.
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llPosterDefine, vmDefineOnClickCommand, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llPosterLib, vmMaterialOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // INVISIBLE rather than GONE keeps the space mboundView5 takes up, so the layout does
            // not shift when isDefine toggles.
            this.mboundView5.setVisibility(((vmIsDefineGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbDefine, vmIsDefineGet);
            // Both radio buttons come from the one value, so exactly one of rbDefine and rbLib is
            // checked after each pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLib, !vmIsDefineGet);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isEmpty
        flag 1 (0x2L): vm.isDefine
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
