/*
 * Concrete binding for activity_parking_update with no layout variables. It locates the 20
 * id-bearing views plus the root LinearLayout in one pass, then casts them into the parent's field
 * order. sViewsWithIds tells mapBindings which slot of the bindings array each view id goes into.
 * Construction ends with invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings later clears that flag without touching any view, and hasPendingBindings reports
 * whether it is still set.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvanex.maintenance.R;

public class ActivityParkingUpdateBindingImpl extends ActivityParkingUpdateBinding {

    /**
     * Null because no included sub-layouts need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root. For
        // example, R.id.btn_submit maps to 20, so mapBindings puts that button in bindings[20],
        // which the constructor casts to RoundButton and passes as btnSubmit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.stv_name, 2);
        sViewsWithIds.put(R.id.stv_build, 3);
        sViewsWithIds.put(R.id.stv_custom, 4);
        sViewsWithIds.put(R.id.stv_parking, 5);
        sViewsWithIds.put(R.id.stv_charge, 6);
        sViewsWithIds.put(R.id.stv_charge_person, 7);
        sViewsWithIds.put(R.id.stv_charge_phone, 8);
        sViewsWithIds.put(R.id.stv_address, 9);
        sViewsWithIds.put(R.id.stv_parking_lot_num, 10);
        sViewsWithIds.put(R.id.stv__charge_parking_lot_num, 11);
        sViewsWithIds.put(R.id.stv_barrier_gate_num, 12);
        sViewsWithIds.put(R.id.stv_charge_num, 13);
        sViewsWithIds.put(R.id.stv_super, 14);
        sViewsWithIds.put(R.id.stv_fast, 15);
        sViewsWithIds.put(R.id.stv_slow, 16);
        sViewsWithIds.put(R.id.et_remark, 17);
        sViewsWithIds.put(R.id.tv_remark_num, 18);
        sViewsWithIds.put(R.id.photo_layout, 19);
        sViewsWithIds.put(R.id.btn_submit, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 21 is the array size: the highest index in sViewsWithIds, 20, plus one.
     */
    public ActivityParkingUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityParkingUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is bound. The casts follow the parent's
        // parameter order, not the slot order, so slot 11, filled from
        // R.id.stv__charge_parking_lot_num, lands in stvChargeParkingLotNum.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[20]
            , (android.widget.EditText) bindings[17]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[19]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[9]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[12]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[3]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[6]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[13]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[11]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[7]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[8]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[4]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[15]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[2]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[5]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[10]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[16]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[14]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then stores this binding on the root so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the bit because flag 0 is the only one defined. The lock keeps
        // this write consistent with the read in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this reports true even before the
            // constructor's invalidateAll narrows it to 0x1, and stays true until executeBindings
            // resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id and value report
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole batch: no expressions exist to evaluate and no
            // views need updating.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
