/*
 * Maps an inflated activity_goods_update form into the twenty-one typed fields of its parent. The
 * public constructor has mapBindings fill a twenty-two-slot array from the tree. The private
 * constructor casts each slot in the parent's parameter order, clears the root's tag, registers
 * itself on the root and asks for a first rebind. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty bit under the object's lock.
 */
package com.selvanex.maintenance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

/**
 * Binding implementation for activity_goods_update. No variables are declared and nothing is observed, so a
 * rebind only clears the dirty flag.
 */
public class ActivityGoodsUpdateBindingImpl extends ActivityGoodsUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags, so mapBindings gets no include table.
        sIncludes = null;
        // Slot 0 is the root; the 21 ids below take slots 1 to 21, hence the size 22 given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.stv_name, 2);
        sViewsWithIds.put(R.id.stv_sn, 3);
        sViewsWithIds.put(R.id.stv_type, 4);
        sViewsWithIds.put(R.id.stv_brand, 5);
        sViewsWithIds.put(R.id.stv_model, 6);
        sViewsWithIds.put(R.id.stv_unit, 7);
        sViewsWithIds.put(R.id.stv_size, 8);
        sViewsWithIds.put(R.id.stv_weight, 9);
        // ll_power is a LinearLayout container, and slots 11 to 15 are mapped separately below it.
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
        // photo_layout is a BGASortableNinePhotoLayout in the constructor below.
        sViewsWithIds.put(R.id.photo_layout, 20);
        sViewsWithIds.put(R.id.btn_submit, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so the slot numbers jump: bindings[21]
        // (btn_submit) comes first, bindings[14] (stv_ac_input) is fifth and bindings[1]
        // (titleBar) is second to last. Any change to the id map above must keep each index paired
        // with the right type here.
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
        // Slot 0 is the root LinearLayout, held here because the parent exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be found from that view.
        setRootTag(root);
        // Swaps the all-ones start value for 0x1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the start value, reports work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and every id gives true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound values to push, clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
