/*
 * Concrete binding for activity_maintenance_ware_housing that finds all of the layout's id-bearing
 * views in one mapBindings pass and feeds them to the parent constructor. sViewsWithIds assigns
 * each id a slot from 1 to 19, and slot 0 holds the root LinearLayout. The private constructor
 * casts every slot to its widget type, in the parent's parameter order. No variables or observed
 * fields are handled, so a dirty flag is the only state. The constructor sets it through
 * invalidateAll, and executeBindings clears it.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvanex.maintenance.R;

public class ActivityMaintenanceWareHousingBindingImpl extends ActivityMaintenanceWareHousingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow layout order, from titleBar at 1 to tv_submit at 19. Adding or
        // moving a view means renumbering here, in the array size and in the constructor indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.stv_warehouse, 2);
        sViewsWithIds.put(R.id.stv_custom, 3);
        sViewsWithIds.put(R.id.stv_day, 4);
        sViewsWithIds.put(R.id.tv_increase, 5);
        sViewsWithIds.put(R.id.et_number, 6);
        sViewsWithIds.put(R.id.tv_decrease, 7);
        sViewsWithIds.put(R.id.stv_recycle, 8);
        sViewsWithIds.put(R.id.stv_business, 9);
        sViewsWithIds.put(R.id.stv_time, 10);
        sViewsWithIds.put(R.id.ll_add, 11);
        sViewsWithIds.put(R.id.rv_list, 12);
        sViewsWithIds.put(R.id.tv_remark, 13);
        sViewsWithIds.put(R.id.fl_remark, 14);
        sViewsWithIds.put(R.id.et_remark, 15);
        sViewsWithIds.put(R.id.tv_remark_num, 16);
        sViewsWithIds.put(R.id.ll_total, 17);
        sViewsWithIds.put(R.id.tv_total, 18);
        sViewsWithIds.put(R.id.tv_submit, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMaintenanceWareHousingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 for the root plus nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMaintenanceWareHousingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices are not in parameter order. For example, etNumber takes slot 6, which
        // sViewsWithIds assigns to R.id.et_number, while stvWarehouse takes slot 2. A wrong index
        // would give a ClassCastException or a field holding the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[9]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[3]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[4]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[8]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[10]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[2]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag, then setRootTag associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind once construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start value with 0x1. Both values are nonzero, so
                // both count as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same monitor that invalidateAll and executeBindings lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings returns false until invalidateAll is
            // called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
