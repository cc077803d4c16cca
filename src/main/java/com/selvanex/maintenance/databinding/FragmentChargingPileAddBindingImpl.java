/*
 * Builds the fragment_charging_pile_add binding from an inflated view tree and tracks whether a
 * rebind is pending. The public constructor has mapBindings gather the root and 28 id-carrying
 * views into a 29-slot array; the private one casts each slot and hands them to the
 * FragmentChargingPileAddBinding constructor. Most of the views are SuperTextViews, alongside a
 * RoundButton, a list and a text view. A single dirty bit, guarded by the binding's lock, is set
 * by invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package com.selvanex.maintenance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

/**
 * Binding for fragment_charging_pile_add.
 * It has no variables and no expressions, so binding only resets the dirty flag.
 */
public class FragmentChargingPileAddBindingImpl extends FragmentChargingPileAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 28 in the order listed, from stv_type to btn_submit; slot 0 is the
        // root LinearLayout. A view added to the layout needs an entry here, a higher slot count
        // below and its slot passed to the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_type, 1);
        sViewsWithIds.put(R.id.stv_power, 2);
        sViewsWithIds.put(R.id.stv_code, 3);
        sViewsWithIds.put(R.id.stv_name, 4);
        sViewsWithIds.put(R.id.stv_model, 5);
        sViewsWithIds.put(R.id.stv_brand, 6);
        sViewsWithIds.put(R.id.stv_charge_interface, 7);
        sViewsWithIds.put(R.id.stv_parking, 8);
        sViewsWithIds.put(R.id.stv_area, 9);
        sViewsWithIds.put(R.id.stv_address, 10);
        sViewsWithIds.put(R.id.stv_lat_lng, 11);
        sViewsWithIds.put(R.id.stv_version, 12);
        sViewsWithIds.put(R.id.stv_supplier, 13);
        sViewsWithIds.put(R.id.stv_factory, 14);
        sViewsWithIds.put(R.id.stv_install, 15);
        sViewsWithIds.put(R.id.stv_warranty_start, 16);
        sViewsWithIds.put(R.id.stv_warranty_end, 17);
        sViewsWithIds.put(R.id.stv_warranty_status, 18);
        sViewsWithIds.put(R.id.stv_contract, 19);
        sViewsWithIds.put(R.id.stv_maintenance_start, 20);
        sViewsWithIds.put(R.id.stv_maintenance_end, 21);
        sViewsWithIds.put(R.id.stv_maintenance_status, 22);
        sViewsWithIds.put(R.id.stv_team, 23);
        sViewsWithIds.put(R.id.stv_person, 24);
        sViewsWithIds.put(R.id.stv_phone, 25);
        sViewsWithIds.put(R.id.tv_add, 26);
        sViewsWithIds.put(R.id.rv_list, 27);
        sViewsWithIds.put(R.id.btn_submit, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChargingPileAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 covers slot 0 for the root plus slots 1 to 28 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentChargingPileAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by id name, not by slot: btn_submit from slot 28 comes first,
        // rv_list from slot 27 second, then the stv_ views alphabetically from stv_address (slot
        // 10) to stv_warranty_status (slot 18), and tv_add from slot 26 last. Each cast must match
        // the view's type in the layout.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[10]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[9]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[6]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[7]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[3]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[19]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[14]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[15]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[11]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[21]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[20]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[22]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[5]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[4]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[8]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[24]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[25]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[2]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[13]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[23]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[1]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[12]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[17]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[16]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once all 28 views are passed on, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit in use; the field starts with all bits set, and this call
                // narrows it to 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, so the all-ones starting value would also
            // report true.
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
        // The binding registers no observable fields, so changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
