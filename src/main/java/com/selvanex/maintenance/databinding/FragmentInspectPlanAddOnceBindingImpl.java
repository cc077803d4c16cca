/*
 * Concrete binding for fragment_inspect_plan_add_once. It maps the layout's tagged views into a
 * nine-slot array, casts each slot into the superclass field, and records itself on the root view.
 * With no variables and no observed fields, the binding cycle only sets one dirty flag and clears
 * it again.
 */
package com.selvanex.maintenance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.SuperTextView;

public class FragmentInspectPlanAddOnceBindingImpl extends FragmentInspectPlanAddOnceBinding {

    /**
     * Null: this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its array slot, from 1 to 8; slot 0 belongs to the root, so the array
        // holds 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_name, 1);
        sViewsWithIds.put(R.id.stv_time, 2);
        sViewsWithIds.put(R.id.stv_team, 3);
        sViewsWithIds.put(R.id.stv_member, 4);
        sViewsWithIds.put(R.id.stv_supplier, 5);
        sViewsWithIds.put(R.id.ll_add, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    private final LinearLayout mboundView0;

    public FragmentInspectPlanAddOnceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-slot array from the tree under root, placing each view by its
        // sViewsWithIds slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInspectPlanAddOnceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters, not the slot order: stvMember, the
        // fourth argument, reads bindings[4] because R.id.stv_member maps to 4.
        super(bindingComponent, root, 0
            , (RoundButton) bindings[8]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (SuperTextView) bindings[4]
            , (SuperTextView) bindings[1]
            , (SuperTextView) bindings[5]
            , (SuperTextView) bindings[3]
            , (SuperTextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the mapping tag from the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock and defers the actual pass to requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains set, including the all-ones starting value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist, so every id is reported as set and ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No bindings to apply; clearing the flags is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
