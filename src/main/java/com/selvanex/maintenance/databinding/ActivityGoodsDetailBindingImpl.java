/*
 * Binds the goods detail layout's views to the fields of its parent class. The static id table
 * assigns each view a slot, mapBindings collects the 22 views in that order, and the private
 * constructor casts them into the parent's parameter positions. With no variables, expressions or
 * observed fields, rebinding amounts to setting and clearing a single dirty flag, guarded by this
 * instance's lock.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvanex.maintenance.R;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding  {

    /**
     * Null because no included layouts need resolving.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the 21 ids below fill slots 1 to 21, giving the array size of 22
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.stv_name, 2);
        sViewsWithIds.put(R.id.stv_code, 3);
        sViewsWithIds.put(R.id.stv_sn, 4);
        sViewsWithIds.put(R.id.stv_type, 5);
        sViewsWithIds.put(R.id.stv_brand, 6);
        sViewsWithIds.put(R.id.stv_model, 7);
        sViewsWithIds.put(R.id.stv_unit, 8);
        sViewsWithIds.put(R.id.stv_size, 9);
        sViewsWithIds.put(R.id.stv_weight, 10);
        sViewsWithIds.put(R.id.ll_power, 11);
        sViewsWithIds.put(R.id.stv_power, 12);
        sViewsWithIds.put(R.id.stv_electric, 13);
        sViewsWithIds.put(R.id.stv_dc, 14);
        sViewsWithIds.put(R.id.stv_ac_input, 15);
        sViewsWithIds.put(R.id.stv_dc_input, 16);
        sViewsWithIds.put(R.id.et_remark, 17);
        sViewsWithIds.put(R.id.tv_remark_num, 18);
        sViewsWithIds.put(R.id.stv_stock_minimum, 19);
        sViewsWithIds.put(R.id.stv_stock_maximum, 20);
        sViewsWithIds.put(R.id.photo_layout, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds each id'd view under root and places it at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must match the table above, not the argument order. For example, stvCode comes
        // from slot 3 because R.id.stv_code maps to 3, and etRemark from slot 17. A mismatched
        // view type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout) bindings[21]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[15]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[6]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[3]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[14]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[16]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[13]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[7]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[2]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[12]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[9]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[4]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[20]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[19]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[5]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[8]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[10]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on root so that bind
        // calls on that view resolve to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that one rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The views get no bound values, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
