/*
 * Wires activity_home so that its four included tab bindings behave as parts of one binding.
 * mapBindings fills nine slots: the root and bottom bar at 0 and 1, the tab bindings at 2 to 5 and
 * three plain views at 6 to 8. After construction, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on home, device, centre
 * and mine in that order. Flags 0 to 3 mark a child that reported a whole-object change, and flag
 * 4 marks this binding itself.
 */
package com.selvanex.maintenance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.BR;
import com.selvanex.maintenance.R;

/**
 * Binding implementation for activity_home. It declares no variables; its work is to keep the four
 * included home_tab_item bindings in step: it invalidates them, forwards the lifecycle owner,
 * reports their pending work and executes them. Container 1 (the bottom bar) holds the includes in
 * slots 2 to 5.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One entry per slot, matching the nine slots mapBindings is given.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view at slot 1 holds the four includes, whose bindings are written to slots 2, 3, 4
        // and 5 in layout order.
        sIncludes.setIncludes(1, 
            new String[] {"home_tab_item", "home_tab_item", "home_tab_item", "home_tab_item"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.home_tab_item, R.layout.home_tab_item, R.layout.home_tab_item, R.layout.home_tab_item});
        // Slot 0 is the root; the 3 ids below take slots 6 to 8, hence the size 9 given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.iv_add, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes the include table so mapBindings creates the nested bindings while filling the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observed-field slot per include. The casts follow parameter order:
        // bindings[4] becomes centre, [3] device, [2] home and [5] mine.
        super(bindingComponent, root, 4
            , (com.selvanex.maintenance.databinding.HomeTabItemBinding) bindings[4]
            , (com.selvanex.maintenance.databinding.HomeTabItemBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (com.selvanex.maintenance.databinding.HomeTabItemBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.selvanex.maintenance.databinding.HomeTabItemBinding) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the bottom bar's tag as well as the root's, since mapBindings used both.
        this.mboundView1.setTag(null);
        // Makes each child's rebind requests go through this binding, so one scheduled pass covers
        // all five.
        setContainedBinding(this.home);
        setContainedBinding(this.device);
        setContainedBinding(this.centre);
        setContainedBinding(this.mine);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Resets the flags and invalidates every child before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, this binding's own bit, and the child bits start clear.
                mDirtyFlags = 0x10L;
        }
        // Each child also marks itself dirty, so the next pass refreshes the tabs as well.
        home.invalidateAll();
        device.invalidateAll();
        centre.invalidateAll();
        mine.invalidateAll();
        // One request covers all five, since the children route theirs here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, and the loop stops at the first child with work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (home.hasPendingBindings()) {
            return true;
        }
        if (device.hasPendingBindings()) {
            return true;
        }
        if (centre.hasPendingBindings()) {
            return true;
        }
        if (mine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any id gives true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call comes first so this binding gets the owner, then each tab receives the
        // same one.
        super.setLifecycleOwner(lifecycleOwner);
        home.setLifecycleOwner(lifecycleOwner);
        device.setLifecycleOwner(lifecycleOwner);
        centre.setLifecycleOwner(lifecycleOwner);
        mine.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 3 are the included bindings, in the order of the flag mapping below.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 pick the matching child handler; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeHome((com.selvanex.maintenance.databinding.HomeTabItemBinding) object, fieldId);
            case 1 :
                return onChangeDevice((com.selvanex.maintenance.databinding.HomeTabItemBinding) object, fieldId);
            case 2 :
                return onChangeCentre((com.selvanex.maintenance.databinding.HomeTabItemBinding) object, fieldId);
            case 3 :
                return onChangeMine((com.selvanex.maintenance.databinding.HomeTabItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHome(com.selvanex.maintenance.databinding.HomeTabItemBinding ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets this child's bit, and any single-property
        // change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevice(com.selvanex.maintenance.databinding.HomeTabItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2L is device's bit, per the mapping below.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCentre(com.selvanex.maintenance.databinding.HomeTabItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4L is centre's bit.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMine(com.selvanex.maintenance.databinding.HomeTabItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8L is mine's bit.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the child calls keeps any flag set while the children run for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Runs each child's own pending work now, in the same order as the include list.
        executeBindingsOn(home);
        executeBindingsOn(device);
        executeBindingsOn(centre);
        executeBindingsOn(mine);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): home
        flag 1 (0x2L): device
        flag 2 (0x4L): centre
        flag 3 (0x8L): mine
        flag 4 (0x10L): null
    flag mapping end*/
}
