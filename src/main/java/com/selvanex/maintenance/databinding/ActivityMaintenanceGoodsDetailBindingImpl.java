/*
 * Builds the goods detail binding by mapping the inflated tree into a 25-entry array in a single
 * pass. Slot 0 holds the root FrameLayout and slots 1 to 24 hold the views listed in the static
 * table. The private constructor casts each slot to the parent's field type, and afterwards the
 * class only tracks one dirty flag. The layout binds no expressions or variables, so
 * executeBindings just clears that flag, and setVariable and onFieldChange ignore their input.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

public class ActivityMaintenanceGoodsDetailBindingImpl extends ActivityMaintenanceGoodsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order the ids are put here, from titleBar at 1 to btn_inspect at 24.
        // The number given to an id is the array index the constructor must read for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.iv_name, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.number, 5);
        sViewsWithIds.put(R.id.tv_number, 6);
        sViewsWithIds.put(R.id.stv_sn, 7);
        sViewsWithIds.put(R.id.stv_number, 8);
        sViewsWithIds.put(R.id.stv_type, 9);
        sViewsWithIds.put(R.id.stv_custom, 10);
        sViewsWithIds.put(R.id.stv_manager, 11);
        sViewsWithIds.put(R.id.stv_time_in, 12);
        sViewsWithIds.put(R.id.stv_code_in, 13);
        sViewsWithIds.put(R.id.stv_cycle, 14);
        sViewsWithIds.put(R.id.stv_expect, 15);
        sViewsWithIds.put(R.id.stv_time, 16);
        sViewsWithIds.put(R.id.stv_warranty, 17);
        sViewsWithIds.put(R.id.stv_warranty_start, 18);
        sViewsWithIds.put(R.id.stv_warranty_end, 19);
        sViewsWithIds.put(R.id.stv_maintenance, 20);
        sViewsWithIds.put(R.id.stv_status_out, 21);
        sViewsWithIds.put(R.id.stv_time_out, 22);
        sViewsWithIds.put(R.id.stv_code_out, 23);
        sViewsWithIds.put(R.id.btn_inspect, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMaintenanceGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 covers the root at slot 0 plus the 24 mapped ids, so any id added to the table needs
        // a slot below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMaintenanceGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter list, not the slot order, so
        // indices jump. btnInspect reads bindings[24] first, ivName reads bindings[2], and
        // stvCodeIn reads bindings[13] because R.id.stv_code_in was given 13.
        super(bindingComponent, root, 0
            , (com.selvanex.maintenance.widget.AttachButton) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[13]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[23]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[10]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[14]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[15]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[20]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[11]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[8]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[7]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[21]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[16]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[12]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[22]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[9]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[17]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[19]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[18]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        // Each cast must agree with the view type in the layout, or construction fails with a
        // ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields and the root tag are set, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Nothing is stored for any id, and true is returned regardless of variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observable is registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
