/*
 * Concrete binding for fragment_inspect_plan_add. It gathers the layout's tagged views into a
 * fixed array, casts each slot into the matching superclass field, and marks the root so the
 * library can find this binding later. The layout has no variables and no observed fields, so the
 * binding cycle tracks one dirty flag: invalidateAll sets it and executeBindings clears it without
 * touching any view.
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

public class FragmentInspectPlanAddBindingImpl extends FragmentInspectPlanAddBinding {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 1 to 14; slot 0 holds the
        // root, so mapBindings needs 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_name, 1);
        sViewsWithIds.put(R.id.stv_time, 2);
        sViewsWithIds.put(R.id.stv_cycle, 3);
        sViewsWithIds.put(R.id.stv_day, 4);
        sViewsWithIds.put(R.id.stv_week, 5);
        sViewsWithIds.put(R.id.stv_month, 6);
        sViewsWithIds.put(R.id.stv_deal_time, 7);
        sViewsWithIds.put(R.id.stv_span, 8);
        sViewsWithIds.put(R.id.stv_team, 9);
        sViewsWithIds.put(R.id.stv_member, 10);
        sViewsWithIds.put(R.id.stv_supplier, 11);
        sViewsWithIds.put(R.id.ll_add, 12);
        sViewsWithIds.put(R.id.rv_list, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
    }
    private final LinearLayout mboundView0;

    public FragmentInspectPlanAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 15-slot array, using the slot numbers
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentInspectPlanAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 because nothing is observed. Each cast reads the slot set in
        // sViewsWithIds: the fourth argument, stvCycle, is bindings[3] because R.id.stv_cycle maps
        // to 3. Changing a slot number there means changing it here as well.
        super(bindingComponent, root, 0
            , (RoundButton) bindings[14]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[13]
            , (SuperTextView) bindings[3]
            , (SuperTextView) bindings[4]
            , (SuperTextView) bindings[7]
            , (SuperTextView) bindings[10]
            , (SuperTextView) bindings[6]
            , (SuperTextView) bindings[1]
            , (SuperTextView) bindings[8]
            , (SuperTextView) bindings[11]
            , (SuperTextView) bindings[9]
            , (SuperTextView) bindings[2]
            , (SuperTextView) bindings[5]
            );
        // Slot 0 is the layout's root LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that marked the root during mapping; setRootTag then records this
        // binding on root so the library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then requestRebind schedules executeBindings
     * instead of running it right away.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. The all-ones value the field starts with
     * keeps this true even before the constructor's invalidateAll runs.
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
     * The layout declares no variables, so any id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so a change here never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate; it only clears the flags, which turns
     * hasPendingBindings false.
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
