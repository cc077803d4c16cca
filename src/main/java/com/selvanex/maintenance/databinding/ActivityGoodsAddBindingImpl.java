/*
 * Connects the views of the add-goods layout to typed fields. A static table gives each view id a
 * slot number. The public constructor has the library fill a 22-slot array from the inflated tree,
 * and the private constructor casts each slot and passes it to the parent class. The layout binds
 * no variables or expressions, so the rebind cycle only moves one dirty flag: invalidateAll sets
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it, all
 * under a lock on this instance.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvanex.maintenance.R;

public class ActivityGoodsAddBindingImpl extends ActivityGoodsAddBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the 21 ids take slots 1 to 21, which is why the array
        // size passed below is 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.stv_name, 2);
        sViewsWithIds.put(R.id.stv_sn, 3);
        sViewsWithIds.put(R.id.stv_type, 4);
        sViewsWithIds.put(R.id.stv_brand, 5);
        sViewsWithIds.put(R.id.stv_model, 6);
        sViewsWithIds.put(R.id.stv_unit, 7);
        sViewsWithIds.put(R.id.stv_size, 8);
        sViewsWithIds.put(R.id.stv_weight, 9);
        sViewsWithIds.put(R.id.ll_power, 10);
        sViewsWithIds.put(R.id.stv_power, 11);
        sViewsWithIds.put(R.id.stv_electric, 12);
        sViewsWithIds.put(R.id.stv_dc, 13);
        sViewsWithIds.put(R.id.stv_ac_input, 14);
        sViewsWithIds.put(R.id.stv_dc_input, 15);
        sViewsWithIds.put(R.id.et_remark, 16);
        sViewsWithIds.put(R.id.tv_remark_num, 17);
        sViewsWithIds.put(R.id.stv_stock_minimum, 18);
        sViewsWithIds.put(R.id.stv_stock_maximum, 19);
        sViewsWithIds.put(R.id.photo_layout, 20);
        sViewsWithIds.put(R.id.btn_submit, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the views in slot order, which the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each index must agree
        // with the id table. For example, btnSubmit is read from slot 21 because R.id.btn_submit
        // maps to 21. A view whose real type differs from its cast throws ClassCastException here.
        // The leading 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[21]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[20]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[14]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[5]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[13]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[15]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[12]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[6]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[2]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[11]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[8]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[3]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[19]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[18]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[4]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[7]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[9]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty so that one rebind pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because there are no variables, and requestRebind is
                // called after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction until executeBindings runs. For example, right
            // after invalidateAll it is 1, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId and stores nothing.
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
            // There is nothing to write into the views, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
