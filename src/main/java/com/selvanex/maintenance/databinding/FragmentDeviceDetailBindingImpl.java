/*
 * Concrete binding for fragment_device_detail. Its constructor walks the inflated tree once with
 * mapBindings, which fills an array of 26 slots. Slot 0 holds the NestedScrollView root, and slots
 * 1 to 25 hold the views listed in sViewsWithIds. Those views are then passed up to the abstract
 * parent's fields. The class keeps no variables and observes no fields, so the rebind cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a single dirty bit and
 * never writes to a view. mDirtyFlags is the only mutable state, and each method here reads or
 * writes it inside synchronized(this).
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvanex.maintenance.R;

public class FragmentDeviceDetailBindingImpl extends FragmentDeviceDetailBinding  {

    /**
     * The layout includes no sub-layouts, so this stays null and mapBindings has no include
     * entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * found by its tag rather than by an id. For example, R.id.tv_phone maps to 25, the highest
     * slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads and shared read-only by every instance.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_parking, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_sn, 3);
        sViewsWithIds.put(R.id.tv_camera_model, 4);
        sViewsWithIds.put(R.id.tv_company, 5);
        sViewsWithIds.put(R.id.tv_version, 6);
        sViewsWithIds.put(R.id.tv_screen, 7);
        sViewsWithIds.put(R.id.tv_auxiliary_camera, 8);
        sViewsWithIds.put(R.id.ll_auxiliary, 9);
        sViewsWithIds.put(R.id.tv_auxiliary_sn, 10);
        sViewsWithIds.put(R.id.tv_auxiliary_model, 11);
        sViewsWithIds.put(R.id.tv_auxiliary_company, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
        sViewsWithIds.put(R.id.stv_factory, 14);
        sViewsWithIds.put(R.id.stv_install, 15);
        sViewsWithIds.put(R.id.stv_warranty_start, 16);
        sViewsWithIds.put(R.id.stv_warranty_end, 17);
        sViewsWithIds.put(R.id.stv_warranty_status, 18);
        sViewsWithIds.put(R.id.stv_contract, 19);
        sViewsWithIds.put(R.id.stv_maintenance_start, 20);
        sViewsWithIds.put(R.id.stv_maintenance_end, 21);
        sViewsWithIds.put(R.id.stv_maintenance_status, 22);
        sViewsWithIds.put(R.id.tv_team, 23);
        sViewsWithIds.put(R.id.tv_person, 24);
        sViewsWithIds.put(R.id.tv_phone, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Entry point used when the layout is inflated or bound; it resolves the views and then
     * delegates to the private constructor.
     */
    public FragmentDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root in slot 0 plus the 25 id-mapped views. A count below the highest index
        // plus one would make mapBindings write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // llAuxiliary comes first and reads slot 9, and stvContract reads slot 19. Each cast fails
        // with ClassCastException if the layout's view at that id changes type. The 0 means there
        // are no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[19]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[14]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[15]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[21]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[20]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[22]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[17]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[16]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[18]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[13]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[8]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[12]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[11]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[10]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[4]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[5]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[1]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[24]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[25]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[7]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[3]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[2]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[23]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[6]
            );
        // The root has no entry in sViewsWithIds; mapBindings put it in slot 0.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the marker tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that later lookups from the view, such as
        // DataBindingUtil.getBinding, return this instance.
        setRootTag(root);
        // Runs after every field is set. It marks the binding dirty and schedules the first pass,
        // so hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flag, because bit 0 is the only flag and stands for any
        // change.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value from the field
            // initializer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the arguments are ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so false tells the base class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so the pass only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): any
    flag mapping end*/
}
