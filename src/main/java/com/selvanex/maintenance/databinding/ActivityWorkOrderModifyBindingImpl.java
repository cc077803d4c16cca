/*
 * Connects an inflated work-order modify form to its typed fields. A static table gives 24 view
 * ids slots 1 to 24 in a 25-entry array, and slot 0 is kept as the root LinearLayout. The private
 * constructor casts the other slots into the parent's view fields. One long of dirty flags,
 * guarded by this object's lock, is set to 1 by invalidateAll, reported by hasPendingBindings and
 * cleared by executeBindings, which writes no view, so the form's contents come only from the
 * layout and calling code.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvanex.maintenance.R;

public class ActivityWorkOrderModifyBindingImpl extends ActivityWorkOrderModifyBinding {

    /**
     * Null because no included layouts are described; only the id table shapes the slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers run 1 to 24 without gaps, so the 25 passed in the public constructor is exactly
     * one above the largest.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.stv_maintenance, 2);
        sViewsWithIds.put(R.id.stv_parking, 3);
        sViewsWithIds.put(R.id.stv_device_type, 4);
        sViewsWithIds.put(R.id.stv_device, 5);
        sViewsWithIds.put(R.id.stv_code, 6);
        sViewsWithIds.put(R.id.stv_company, 7);
        sViewsWithIds.put(R.id.stv_type, 8);
        sViewsWithIds.put(R.id.stv_title, 9);
        sViewsWithIds.put(R.id.et_content, 10);
        sViewsWithIds.put(R.id.tv_num, 11);
        sViewsWithIds.put(R.id.dt_photo, 12);
        sViewsWithIds.put(R.id.rg_value, 13);
        // The three radio buttons take slots 14 to 16, directly after the group at slot 13.
        sViewsWithIds.put(R.id.rb_first, 14);
        sViewsWithIds.put(R.id.rb_second, 15);
        sViewsWithIds.put(R.id.rb_third, 16);
        sViewsWithIds.put(R.id.tv_out_time, 17);
        sViewsWithIds.put(R.id.tv_show_time_out, 18);
        sViewsWithIds.put(R.id.et_time, 19);
        sViewsWithIds.put(R.id.et_remark, 20);
        sViewsWithIds.put(R.id.tv_remark_num, 21);
        sViewsWithIds.put(R.id.stv_team, 22);
        sViewsWithIds.put(R.id.stv_person, 23);
        sViewsWithIds.put(R.id.btn_submit, 24);
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityWorkOrderModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root with the id table and returns the filled array; a slot number of
        // 25 or more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityWorkOrderModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the cast order: slot 24 holds the submit RoundButton and is passed first
        // because btnSubmit is the parent's first view parameter, and slot 12, the photo
        // DetailText, follows. A type mismatch at any slot throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
                , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[24]
                , (com.selvanex.maintenance.widget.DetailText) bindings[12]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[20]
                , (android.widget.EditText) bindings[19]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioGroup) bindings[13]
                , (com.selvanex.maintenance.widget.SuperTextView) bindings[6]
                , (com.selvanex.maintenance.widget.SuperTextView) bindings[7]
                , (com.selvanex.maintenance.widget.SuperTextView) bindings[5]
                , (com.selvanex.maintenance.widget.SuperTextView) bindings[4]
                , (com.selvanex.maintenance.widget.SuperTextView) bindings[2]
                , (com.selvanex.maintenance.widget.SuperTextView) bindings[3]
                , (com.selvanex.maintenance.widget.SuperTextView) bindings[23]
                , (com.selvanex.maintenance.widget.SuperTextView) bindings[22]
                , (com.selvanex.maintenance.widget.SuperTextView) bindings[9]
                , (com.selvanex.maintenance.widget.SuperTextView) bindings[8]
                , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[18]
        );
        // Slot 0 is not in the id table and holds the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, so the rebind it requests sees a complete binding;
        // it also replaces the flag field's all-ones start value with 1.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and then requests a binding pass that will only
     * clear it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is accepted and its value discarded, with true returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The parent was given 0 local fields, so there is nothing to observe and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the same lock the other methods use; no view is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
