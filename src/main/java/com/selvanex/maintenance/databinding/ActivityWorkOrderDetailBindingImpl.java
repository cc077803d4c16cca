/*
 * Connects an inflated work-order detail screen to typed view fields without evaluating any bound
 * expressions. A static id table gives each tagged view a slot in an array built by mapBindings.
 * The private constructor casts slots 1 to 63 into the parent's fields and keeps slot 0, the root
 * LinearLayout, for itself. A single long of dirty flags, read and written under this object's
 * lock, is set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings. No
 * method here touches the views after construction.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvanex.maintenance.R;

public class ActivityWorkOrderDetailBindingImpl extends ActivityWorkOrderDetailBinding {

    /**
     * No included layouts are described, so mapBindings receives null here and only the id table
     * below decides which views get slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The slots run 1 to 63 with no gaps or
     * repeats, and slot 0 is left for the root, so the array built in the public constructor must
     * have 64 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the title bar's id maps to slot 1, and the constructor later casts bindings[1]
        // to TitleBar; a view whose id is not listed here gets no slot from this table and no
        // field.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.fl_top, 3);
        sViewsWithIds.put(R.id.rv_status, 4);
        sViewsWithIds.put(R.id.tv_unresolved, 5);
        sViewsWithIds.put(R.id.cl_status, 6);
        sViewsWithIds.put(R.id.tv_urgency, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_timeout, 9);
        sViewsWithIds.put(R.id.ll_tips, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_tips, 12);
        sViewsWithIds.put(R.id.tv_plan_time, 13);
        sViewsWithIds.put(R.id.tv_completed_time, 14);
        sViewsWithIds.put(R.id.cl_address, 15);
        sViewsWithIds.put(R.id.tv_parking, 16);
        sViewsWithIds.put(R.id.tv_customer, 17);
        sViewsWithIds.put(R.id.tv_address, 18);
        sViewsWithIds.put(R.id.space_1, 19);
        sViewsWithIds.put(R.id.tv_navi, 20);
        sViewsWithIds.put(R.id.tv_phone, 21);
        sViewsWithIds.put(R.id.iv_phone, 22);
        sViewsWithIds.put(R.id.space_2, 23);
        sViewsWithIds.put(R.id.cl_process, 24);
        sViewsWithIds.put(R.id.tv_process_name, 25);
        sViewsWithIds.put(R.id.v_1, 26);
        sViewsWithIds.put(R.id.tv_person_name, 27);
        sViewsWithIds.put(R.id.tv_process_status, 28);
        sViewsWithIds.put(R.id.tv_process_time, 29);
        sViewsWithIds.put(R.id.tab_segment, 30);
        sViewsWithIds.put(R.id.ll_detail, 31);
        sViewsWithIds.put(R.id.dt_type, 32);
        sViewsWithIds.put(R.id.dt_num, 33);
        sViewsWithIds.put(R.id.dt_device, 34);
        sViewsWithIds.put(R.id.dt_sn, 35);
        sViewsWithIds.put(R.id.dt_device_type, 36);
        sViewsWithIds.put(R.id.dt_title, 37);
        sViewsWithIds.put(R.id.dt_time, 38);
        sViewsWithIds.put(R.id.dt_deal, 39);
        sViewsWithIds.put(R.id.dt_person, 40);
        sViewsWithIds.put(R.id.dt_content, 41);
        sViewsWithIds.put(R.id.dt_photo, 42);
        sViewsWithIds.put(R.id.dt_remark, 43);
        sViewsWithIds.put(R.id.dt_out_time, 44);
        sViewsWithIds.put(R.id.ll_detail_source, 45);
        sViewsWithIds.put(R.id.dt_source, 46);
        sViewsWithIds.put(R.id.dt_repair_person, 47);
        sViewsWithIds.put(R.id.dt_repair_time, 48);
        sViewsWithIds.put(R.id.ll_receipt, 49);
        sViewsWithIds.put(R.id.dt_receipt_result, 50);
        sViewsWithIds.put(R.id.dt_receipt_result_content, 51);
        sViewsWithIds.put(R.id.dt_receipt_reason, 52);
        sViewsWithIds.put(R.id.dt_receipt_photo, 53);
        sViewsWithIds.put(R.id.fl_video, 54);
        sViewsWithIds.put(R.id.iv_video, 55);
        sViewsWithIds.put(R.id.dt_receipt_address, 56);
        sViewsWithIds.put(R.id.ll_receipt_source, 57);
        sViewsWithIds.put(R.id.rv_list, 58);
        sViewsWithIds.put(R.id.cl_btn, 59);
        sViewsWithIds.put(R.id.btn_main, 60);
        sViewsWithIds.put(R.id.btn_red, 61);
        sViewsWithIds.put(R.id.btn_add, 62);
        // Slot 63 is the highest index, one below the array size of 64. Adding a view needs a new
        // slot here, a larger size in the public constructor and a matching cast argument, all
        // kept in step.
        sViewsWithIds.put(R.id.tv_more, 63);
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Walks the root's view tree with the id table to fill the slot array, then hands it to the
     * private constructor. The size 64 must stay one above the largest slot or a listed view would
     * not fit in the array.
     */
    public ActivityWorkOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }

    private ActivityWorkOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, which is why
        // the indices look shuffled; for example slot 62 is passed first as a RoundButton. Each
        // cast must match the view type at that slot, or construction fails with
        // ClassCastException. The 0 tells the base class there are no observable fields to track.
        super(bindingComponent, root, 0
                , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[62]
                , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[60]
                , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[61]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.selvanex.maintenance.widget.DetailText) bindings[41]
                , (com.selvanex.maintenance.widget.DetailText) bindings[39]
                , (com.selvanex.maintenance.widget.DetailText) bindings[34]
                , (com.selvanex.maintenance.widget.DetailText) bindings[36]
                , (com.selvanex.maintenance.widget.DetailText) bindings[33]
                , (com.selvanex.maintenance.widget.DetailText) bindings[44]
                , (com.selvanex.maintenance.widget.DetailText) bindings[40]
                , (com.selvanex.maintenance.widget.DetailText) bindings[42]
                , (com.selvanex.maintenance.widget.DetailText) bindings[56]
                , (com.selvanex.maintenance.widget.DetailText) bindings[53]
                , (com.selvanex.maintenance.widget.DetailText) bindings[52]
                , (com.selvanex.maintenance.widget.DetailText) bindings[50]
                , (com.selvanex.maintenance.widget.DetailText) bindings[51]
                , (com.selvanex.maintenance.widget.DetailText) bindings[43]
                , (com.selvanex.maintenance.widget.DetailText) bindings[47]
                , (com.selvanex.maintenance.widget.DetailText) bindings[48]
                , (com.selvanex.maintenance.widget.DetailText) bindings[35]
                , (com.selvanex.maintenance.widget.DetailText) bindings[46]
                , (com.selvanex.maintenance.widget.DetailText) bindings[38]
                , (com.selvanex.maintenance.widget.DetailText) bindings[37]
                , (com.selvanex.maintenance.widget.DetailText) bindings[32]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[54]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.LinearLayout) bindings[49]
                , (android.widget.LinearLayout) bindings[57]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[58]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[23]
                , (com.xuexiang.xui.widget.tabbar.TabSegment) bindings[30]
                , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[63]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[27]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[26]
        );
        // Slot 0 is used by no entry in the id table; it holds the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the flags are set and a rebind is requested only after every field above is
        // assigned. Java runs the flag field's all-ones initializer after the parent constructor
        // returns and before this body, so this call replaces that value with 1; code running
        // inside the parent constructor would still see 0.
        invalidateAll();
    }

    /**
     * Marks the single dirty bit and asks the base class to schedule a binding pass. Because
     * executeBindings writes no view, that pass only clears the flag again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed in, since 1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll; any nonzero value counts as pending.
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
     * Stores nothing: every id and value is ignored and true is returned, so a caller sees success
     * whatever it passes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The constructor gave the base class 0 local fields, so no change report is ever accepted and
     * false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags. No view is written, so the views keep whatever the layout or the
     * calling code set on them.
     */
    @Override
    protected void executeBindings() {
        // The same lock guards every read and write of the flags, so a clear here is seen by
        // hasPendingBindings on another thread.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
