/*
 * Concrete binding for fragment_parking_detail. It maps the inflated tree into a slot array and
 * passes each slot to the matching field of FragmentParkingDetailBinding. A static table assigns
 * slots 1 to 13 by view id, and slot 0 holds the root NestedScrollView. A dirty flag guarded by
 * the instance lock tracks whether a binding pass is pending: invalidateAll sets it,
 * executeBindings clears it.
 */
package com.selvanex.maintenance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

/**
 * Binding for fragment_parking_detail.
 * It has no variables and no expressions, so binding only resets the dirty flag.
 */
public class FragmentParkingDetailBindingImpl extends FragmentParkingDetailBinding {

    /**
     * Null because no included layouts need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table; slot numbers run 1 to 13, leaving 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_build, 1);
        sViewsWithIds.put(R.id.tv_supplier, 2);
        sViewsWithIds.put(R.id.tv_parking_owner, 3);
        sViewsWithIds.put(R.id.tv_charge_owner, 4);
        sViewsWithIds.put(R.id.tv_team, 5);
        sViewsWithIds.put(R.id.tv_barrier_gate, 6);
        sViewsWithIds.put(R.id.tv_berth_total, 7);
        sViewsWithIds.put(R.id.tv_recharge_berth, 8);
        sViewsWithIds.put(R.id.tv_number, 9);
        sViewsWithIds.put(R.id.ctt_super, 10);
        sViewsWithIds.put(R.id.ctt_fast, 11);
        sViewsWithIds.put(R.id.ctt_slow, 12);
        sViewsWithIds.put(R.id.tv_remark, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentParkingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus 13 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentParkingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order. For example,
        // cttFast is bindings[11] because R.id.ctt_fast maps to 11.
        super(bindingComponent, root, 0
            , (com.selvanex.maintenance.widget.ChargeTypeText) bindings[11]
            , (com.selvanex.maintenance.widget.ChargeTypeText) bindings[12]
            , (com.selvanex.maintenance.widget.ChargeTypeText) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root view's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one binding pass pending when construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit; it overwrites the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
