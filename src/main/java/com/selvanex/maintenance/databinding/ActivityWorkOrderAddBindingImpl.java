/*
 * Supplies the concrete binding for activity_work_order_add. A static table maps each view id to a
 * slot, mapBindings fills a 26-element array from the view tree in one pass, and the private
 * constructor casts each slot to the type of its parent field. The layout binds no variables or
 * expressions, so mDirtyFlags holds a single bit, set by invalidateAll and cleared by
 * executeBindings under the instance lock. setVariable and onFieldChange store and observe
 * nothing.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvanex.maintenance.R;

public class ActivityWorkOrderAddBindingImpl extends ActivityWorkOrderAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 25 with no gaps because slot 0 is the root LinearLayout, which has no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tv_qrcode, 2);
        sViewsWithIds.put(R.id.stv_maintenance, 3);
        sViewsWithIds.put(R.id.stv_parking, 4);
        sViewsWithIds.put(R.id.stv_device_type, 5);
        sViewsWithIds.put(R.id.stv_device, 6);
        sViewsWithIds.put(R.id.stv_code, 7);
        sViewsWithIds.put(R.id.stv_company, 8);
        sViewsWithIds.put(R.id.stv_type, 9);
        sViewsWithIds.put(R.id.stv_title, 10);
        sViewsWithIds.put(R.id.et_content, 11);
        sViewsWithIds.put(R.id.tv_num, 12);
        sViewsWithIds.put(R.id.photo_layout, 13);
        sViewsWithIds.put(R.id.rg_value, 14);
        sViewsWithIds.put(R.id.rb_first, 15);
        sViewsWithIds.put(R.id.rb_second, 16);
        sViewsWithIds.put(R.id.rb_third, 17);
        sViewsWithIds.put(R.id.tv_out_time, 18);
        sViewsWithIds.put(R.id.tv_show_time_out, 19);
        sViewsWithIds.put(R.id.et_time, 20);
        sViewsWithIds.put(R.id.et_remark, 21);
        sViewsWithIds.put(R.id.tv_remark_num, 22);
        sViewsWithIds.put(R.id.stv_team, 23);
        sViewsWithIds.put(R.id.stv_person, 24);
        sViewsWithIds.put(R.id.btn_submit, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWorkOrderAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 26 is the largest slot plus one, so a view added to the table needs this count
        // to grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityWorkOrderAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given above: btnSubmit takes bindings[25]
        // because btn_submit maps to 25, and etContent, etRemark and etTime take 11, 21 and 20.
        // The list follows the parent's parameter order, so the indices jump around instead of
        // counting up.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[25]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[20]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[14]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[7]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[8]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[6]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[5]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[3]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[4]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[24]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[23]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[10]
            , (com.selvanex.maintenance.widget.SuperTextView) bindings[9]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            );
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root so a later bind on the same view can return
        // it.
        setRootTag(root);
        // Schedules the first executeBindings, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, since there are no separate expressions to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so the 64-bit flag is never seen half
        // written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the value is dropped and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever triggers a rebind, which fits a layout
        // with zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, after which hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
