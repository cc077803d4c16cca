/*
 * Concrete binding for fragment_device_recharge_detail. The public constructor calls mapBindings
 * to collect 23 views into an array: the NestedScrollView root in slot 0 and the 22 id-mapped
 * views in slots 1 to 22. The private constructor then hands them to the parent in its
 * alphabetical order. With no variables and no observed fields, rebinding only toggles one dirty
 * bit: invalidateAll sets it, and executeBindings clears it without updating any view. All access
 * to mDirtyFlags in the methods happens under synchronized(this).
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvanex.maintenance.R;

public class FragmentDeviceRechargeDetailBindingImpl extends FragmentDeviceRechargeDetailBinding  {

    /**
     * Null because this layout has no include tags for mapBindings to follow.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings; slot 0 is left for the root, which is matched by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once in the static initializer and only read afterwards. R.id.tv_phone takes the
        // last slot, 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_parking, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_brand, 3);
        sViewsWithIds.put(R.id.tv_company, 4);
        sViewsWithIds.put(R.id.tv_power, 5);
        sViewsWithIds.put(R.id.tv_recharge, 6);
        sViewsWithIds.put(R.id.tv_model, 7);
        sViewsWithIds.put(R.id.tv_version, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.rv_list, 10);
        sViewsWithIds.put(R.id.stv_factory, 11);
        sViewsWithIds.put(R.id.stv_install, 12);
        sViewsWithIds.put(R.id.stv_warranty_start, 13);
        sViewsWithIds.put(R.id.stv_warranty_end, 14);
        sViewsWithIds.put(R.id.stv_warranty_status, 15);
        sViewsWithIds.put(R.id.stv_contract, 16);
        sViewsWithIds.put(R.id.stv_maintenance_start, 17);
        sViewsWithIds.put(R.id.stv_maintenance_end, 18);
        sViewsWithIds.put(R.id.stv_maintenance_status, 19);
        sViewsWithIds.put(R.id.tv_team, 20);
        sViewsWithIds.put(R.id.tv_person, 21);
        sViewsWithIds.put(R.id.tv_phone, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Called when the layout is inflated or bound; it gathers the views first, then delegates to
     * the private constructor.
     */
    public FragmentDeviceRechargeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are the root plus the 22 mapped ids; the size must be at least the highest
        // index, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceRechargeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot of the matching id. For example, rvList reads slot 10
        // because R.id.rv_list maps to 10, and tvBrand reads slot 3. A view whose type changes in
        // the layout makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[16]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[11]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[12]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[18]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[17]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[19]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[14]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[13]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[15]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[9]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[3]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[4]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[7]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[1]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[21]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[22]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[5]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[6]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[2]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[20]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[8]
            );
        // Slot 0 is the root; it has no id entry in sViewsWithIds.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the tag that mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so looking it up from the view later returns this
        // instance.
        setRootTag(root);
        // Must come after the fields are assigned; it marks the binding dirty and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x1 is the single "any" flag.
                mDirtyFlags = 0x1L;
        }
        // Kept outside the synchronized block; it only schedules a later executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the all-ones initial value and 0x1 read as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so the call has no effect and returns true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no expression writes to a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): any
    flag mapping end*/
}
