/*
 * Builds the barrier gate add binding from an inflated view tree. A static table gives each of the
 * 29 views with an id a slot, and mapBindings fills a 30-slot array with the root at slot 0. The
 * constructor then casts each slot to its widget type and passes it up in the base class's field
 * order. A single dirty bit records whether a rebind is owed; since nothing is bound,
 * executeBindings only clears it.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

public class FragmentBarrierGateAddBindingImpl extends FragmentBarrierGateAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is kept for the root LinearLayout. Adding a view with an
        // id here needs a new unique slot and a larger array size in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stv_name, 1);
        sViewsWithIds.put(R.id.stv_parking, 2);
        sViewsWithIds.put(R.id.stv_type, 3);
        sViewsWithIds.put(R.id.stv_sn, 4);
        sViewsWithIds.put(R.id.stv_model, 5);
        sViewsWithIds.put(R.id.stv_version, 6);
        sViewsWithIds.put(R.id.stv_supplier, 7);
        sViewsWithIds.put(R.id.stv_screen, 8);
        sViewsWithIds.put(R.id.stv_support_camera, 9);
        sViewsWithIds.put(R.id.ll_support, 10);
        sViewsWithIds.put(R.id.stv_support_sn, 11);
        sViewsWithIds.put(R.id.stv_support_model, 12);
        sViewsWithIds.put(R.id.stv_support_supplier, 13);
        sViewsWithIds.put(R.id.stv_area, 14);
        sViewsWithIds.put(R.id.stv_address, 15);
        sViewsWithIds.put(R.id.stv_lat_lng, 16);
        sViewsWithIds.put(R.id.stv_factory, 17);
        sViewsWithIds.put(R.id.stv_install, 18);
        sViewsWithIds.put(R.id.stv_warranty_start, 19);
        sViewsWithIds.put(R.id.stv_warranty_end, 20);
        sViewsWithIds.put(R.id.stv_warranty_status, 21);
        sViewsWithIds.put(R.id.stv_contract, 22);
        sViewsWithIds.put(R.id.stv_maintenance_start, 23);
        sViewsWithIds.put(R.id.stv_maintenance_end, 24);
        sViewsWithIds.put(R.id.stv_maintenance_status, 25);
        sViewsWithIds.put(R.id.stv_team, 26);
        sViewsWithIds.put(R.id.stv_person, 27);
        sViewsWithIds.put(R.id.stv_phone, 28);
        sViewsWithIds.put(R.id.btn_submit, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBarrierGateAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the root plus the 29 slots in sViewsWithIds. Slot 29 (btn_submit) is the highest
        // index, so the array must be at least 30 long.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentBarrierGateAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical order, so the indices jump
        // around. For example, btnSubmit comes from slot 29, llSupport from 10, stvAddress from 15
        // and stvArea from 14. The 0 registers no observed local fields.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[15]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[14]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[22]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[17]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[18]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[16]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[24]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[23]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[25]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[5]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[1]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[2]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[27]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[28]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[8]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[4]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[7]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[9]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[12]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[11]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[13]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[26]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[3]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[6]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[20]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[19]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[21]
            );
        // Slot 0 is the root itself. Its tag is cleared, then setRootTag records this binding on
        // the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. Any nonzero value makes hasPendingBindings return true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use for
        // writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is never stored, and every id gets true back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so a change never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no view here takes a value from a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
