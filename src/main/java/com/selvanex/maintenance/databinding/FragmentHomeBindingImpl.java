/*
 * Binds the home screen layout: one root view, eight LinearLayout containers and thirty-three
 * views found by resource id, with twenty-seven included item layouts nested in containers 1 to 8.
 * Two static tables tell the base class where each included layout and each id'd view lands in a
 * 69-slot array. The public constructor fills that array from the inflated view tree, and the
 * private one hands the slots to the parent and registers each included binding as a child. With
 * no variables of its own, refresh work only fans out to the children: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each repeat over all 27. A 64-bit
 * dirty mask is the shared state: a whole-object change in child number n sets bit n, bit 27 marks
 * a full invalidate, and executeBindings clears the mask before running the children.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvanex.maintenance.BR;

/**
 * Every view slot and child binding passes through the private constructor. After construction the
 * only mutable state here is the dirty mask, and each method below reads or writes it under the
 * instance lock.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Lists, for each container slot, the included layouts it holds and the slots their bindings
     * take; sized 69 to match the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its array slot for the views reached by id; it holds one entry
     * per slot from 36 to 68.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 69 covers slots 0 to 68: 0 for the root, 1 to 8 for the containers, 9 to 35
        // for the 27 included layouts and 36 to 68 for the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(69);
        // Container slot 1 holds five other-item layouts in slots 9 to 13. The three parallel
        // arrays must have equal length and line up entry by entry, so adding an include means
        // adding to all three.
        sIncludes.setIncludes(1, 
            new String[] {"home_other_item", "home_other_item", "home_other_item", "home_other_item", "home_other_item"},
            new int[] {9, 10, 11, 12, 13},
            new int[] {com.selvanex.maintenance.R.layout.home_other_item, com.selvanex.maintenance.R.layout.home_other_item, com.selvanex.maintenance.R.layout.home_other_item,
                com.selvanex.maintenance.R.layout.home_other_item, com.selvanex.maintenance.R.layout.home_other_item});
        // Slot 2 holds four order-item layouts (14 to 17) and slot 4 below holds two more (22,
        // 23). These six are the only order-item children, matching the six handlers that cast to
        // the order-item binding.
        sIncludes.setIncludes(2, 
            new String[] {"home_order_item", "home_order_item", "home_order_item", "home_order_item"},
            new int[] {14, 15, 16, 17},
            new int[] {com.selvanex.maintenance.R.layout.home_order_item, com.selvanex.maintenance.R.layout.home_order_item, com.selvanex.maintenance.R.layout.home_order_item,
                com.selvanex.maintenance.R.layout.home_order_item});
        // Task-item layouts are split over slots 3, 6, 7 and 8 (4 + 4 + 3 + 3 = 14 children, in
        // slots 18 to 21 and 26 to 35). Slot numbers run on without gaps across all eight
        // containers.
        sIncludes.setIncludes(3, 
            new String[] {"home_task_item", "home_task_item", "home_task_item", "home_task_item"},
            new int[] {18, 19, 20, 21},
            new int[] {com.selvanex.maintenance.R.layout.home_task_item, com.selvanex.maintenance.R.layout.home_task_item, com.selvanex.maintenance.R.layout.home_task_item,
                com.selvanex.maintenance.R.layout.home_task_item});
        sIncludes.setIncludes(4, 
            new String[] {"home_order_item", "home_order_item"},
            new int[] {22, 23},
            new int[] {com.selvanex.maintenance.R.layout.home_order_item, com.selvanex.maintenance.R.layout.home_order_item});
        // Slot 5 holds the only two maintenance-item layouts (24, 25). The month-in and month-out
        // handlers are the two that cast to that binding type, so those two children live here.
        sIncludes.setIncludes(5, 
            new String[] {"home_maintenance_item", "home_maintenance_item"},
            new int[] {24, 25},
            new int[] {com.selvanex.maintenance.R.layout.home_maintenance_item, com.selvanex.maintenance.R.layout.home_maintenance_item});
        sIncludes.setIncludes(6, 
            new String[] {"home_task_item", "home_task_item", "home_task_item", "home_task_item"},
            new int[] {26, 27, 28, 29},
            new int[] {com.selvanex.maintenance.R.layout.home_task_item, com.selvanex.maintenance.R.layout.home_task_item, com.selvanex.maintenance.R.layout.home_task_item,
                com.selvanex.maintenance.R.layout.home_task_item});
        sIncludes.setIncludes(7, 
            new String[] {"home_task_item", "home_task_item", "home_task_item"},
            new int[] {30, 31, 32},
            new int[] {com.selvanex.maintenance.R.layout.home_task_item, com.selvanex.maintenance.R.layout.home_task_item, com.selvanex.maintenance.R.layout.home_task_item});
        sIncludes.setIncludes(8, 
            new String[] {"home_task_item", "home_task_item", "home_task_item"},
            new int[] {33, 34, 35},
            new int[] {com.selvanex.maintenance.R.layout.home_task_item, com.selvanex.maintenance.R.layout.home_task_item, com.selvanex.maintenance.R.layout.home_task_item});
        // Entries must use slots above 35 so they never land on a container or include slot; two
        // views given one slot would compete for the same array entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvanex.maintenance.R.id.iv_scan, 36);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.ll_person, 37);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.iv_avatar, 38);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.tv_name, 39);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.iv_status, 40);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.refresh_layout, 41);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.ll_other_inspect, 42);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.tab_segment, 43);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.tv_inspect_ing_top, 44);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.ll_other_order, 45);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.tv_order_overview, 46);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.iv_order_overview, 47);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.tv_order_ing_title, 48);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.tv_order_ing, 49);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.tv_order_ex_title, 50);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.tv_order_ex, 51);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.ll_other_maintenance, 52);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.tv_maintenance_overview, 53);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.iv_maintenance_overview, 54);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.cl_inspect, 55);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.inspect, 56);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.v_line, 57);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.inspect_today_group, 58);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.inspect_today_img, 59);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.tv_inspect_today, 60);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.guideline, 61);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.inspecting_group, 62);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.inspecting_img, 63);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.tv_inspecting, 64);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.ll_ms, 65);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.ll_my, 66);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.rv_list, 67);
        sViewsWithIds.put(com.selvanex.maintenance.R.id.btn_inspect, 68);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 1 to 5, 7 and 8 are kept as final fields here. Slot 6 is not, because it goes to the
     * parent as a typed LinearLayout argument.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * Entry point after inflation: mapBindings walks the view tree under root once, placing every
     * view and included binding into a fresh 69-entry array by way of the two static tables. The
     * private constructor then consumes that array.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Array layout: index 0 is the root, 1 to 8 the containers, 9 to 35 the included bindings and
     * 36 to 68 the id'd views. Each cast below throws ClassCastException if the layout puts a
     * different type in that slot.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 27 is the number of observed local fields, one per included binding; it must match
        // the case count in onFieldChange and bits 0 to 26 of the dirty mask. The arguments after
        // it are matched to the parent constructor by position, not by name, so their order must
        // follow its parameters exactly.
        super(bindingComponent, root, 27
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[26]
            , (com.selvanex.maintenance.widget.AttachButton) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[61]
            , (android.widget.TextView) bindings[56]
            , (com.selvanex.maintenance.databinding.HomeOtherItemBinding) bindings[9]
            , (com.selvanex.maintenance.databinding.HomeOtherItemBinding) bindings[13]
            , (com.selvanex.maintenance.databinding.HomeOtherItemBinding) bindings[11]
            , (com.selvanex.maintenance.databinding.HomeOtherItemBinding) bindings[12]
            , (android.view.View) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (com.selvanex.maintenance.databinding.HomeOtherItemBinding) bindings[10]
            , (android.view.View) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[38]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[37]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[19]
            , (com.selvanex.maintenance.databinding.HomeMaintenanceItemBinding) bindings[24]
            , (com.selvanex.maintenance.databinding.HomeMaintenanceItemBinding) bindings[25]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[21]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[20]
            , (com.selvanex.maintenance.databinding.HomeOrderItemBinding) bindings[22]
            , (com.selvanex.maintenance.databinding.HomeOrderItemBinding) bindings[23]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[18]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[32]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[31]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[30]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[35]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[34]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[33]
            , (com.selvanex.maintenance.databinding.HomeOrderItemBinding) bindings[16]
            , (com.selvanex.maintenance.databinding.HomeOrderItemBinding) bindings[17]
            , (com.selvanex.maintenance.databinding.HomeOrderItemBinding) bindings[14]
            , (com.selvanex.maintenance.databinding.HomeOrderItemBinding) bindings[15]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[28]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[29]
            , (com.selvanex.maintenance.databinding.HomeTaskItemBinding) bindings[27]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (com.xuexiang.xui.widget.tabbar.TabSegment) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[57]
            );
        // Each included binding is linked to this one as its container before the first invalidate
        // below. That way a rebind a child asks for is handled through this binding.
        setContainedBinding(this.assign);
        setContainedBinding(this.inspectHas);
        setContainedBinding(this.inspectMonth);
        setContainedBinding(this.inspectParkingHas);
        setContainedBinding(this.inspectParkingWait);
        setContainedBinding(this.inspectWait);
        // Clearing the tag once mapping is done leaves the view's tag free; the same step is
        // applied to each kept container below.
        this.llOrder.setTag(null);
        setContainedBinding(this.maintenanceIng);
        setContainedBinding(this.maintenanceMonthIn);
        setContainedBinding(this.maintenanceMonthOut);
        setContainedBinding(this.maintenanceRate);
        setContainedBinding(this.maintenanceStock);
        setContainedBinding(this.maintenanceTodayIn);
        setContainedBinding(this.maintenanceTodayOut);
        setContainedBinding(this.maintenanceWait);
        // The root and the seven kept containers are read from the array only after super()
        // returns, because Java allows no instance field access before the parent constructor has
        // run.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setContainedBinding(this.msBad);
        setContainedBinding(this.msGood);
        setContainedBinding(this.msIng);
        setContainedBinding(this.myAll);
        setContainedBinding(this.myCompleted);
        setContainedBinding(this.myIng);
        setContainedBinding(this.orderMonthAdd);
        setContainedBinding(this.orderMonthCompleted);
        setContainedBinding(this.orderTodayAdd);
        setContainedBinding(this.orderTodayCompleted);
        setContainedBinding(this.process);
        setContainedBinding(this.processing);
        setContainedBinding(this.receive);
        // Stores this binding on the root view so a later lookup from that view finds this
        // instance. It comes after every field is assigned, so the stored binding is complete.
        setRootTag(root);
        // The first invalidate marks this binding and every child dirty, then schedules the first
        // binding pass without any call from the caller.
        invalidateAll();
    }

    /**
     * Forces a full rebind. It sets the mask to bit 27 alone (0x8000000 = 1 << 27), one above bit
     * 26, the highest child bit. It then invalidates each child before asking for the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any child bits set since the last pass are dropped, which
                // loses nothing because every child is invalidated in full just below. This also
                // replaces the all-ones value the mask is declared with.
                mDirtyFlags = 0x8000000L;
        }
        // Done outside the lock, which guards only the mask. The order matches the lists in
        // hasPendingBindings, setLifecycleOwner and executeBindings.
        inspectHas.invalidateAll();
        inspectWait.invalidateAll();
        inspectParkingHas.invalidateAll();
        inspectParkingWait.invalidateAll();
        inspectMonth.invalidateAll();
        orderTodayAdd.invalidateAll();
        orderTodayCompleted.invalidateAll();
        orderMonthAdd.invalidateAll();
        orderMonthCompleted.invalidateAll();
        maintenanceWait.invalidateAll();
        maintenanceIng.invalidateAll();
        maintenanceStock.invalidateAll();
        maintenanceRate.invalidateAll();
        maintenanceTodayIn.invalidateAll();
        maintenanceTodayOut.invalidateAll();
        maintenanceMonthIn.invalidateAll();
        maintenanceMonthOut.invalidateAll();
        assign.invalidateAll();
        receive.invalidateAll();
        process.invalidateAll();
        processing.invalidateAll();
        msIng.invalidateAll();
        msGood.invalidateAll();
        msBad.invalidateAll();
        myIng.invalidateAll();
        myCompleted.invalidateAll();
        myAll.invalidateAll();
        // Asked last, once every child is dirty, so the pass it schedules finds the whole tree
        // needing work. One request here covers the children too, since executeBindings runs each
        // of them.
        requestRebind();
    }

    /**
     * Returns true if this binding's mask is nonzero or any child has work. The checks stop at the
     * first hit: with the mask at zero and inspectHas pending, the other 26 children are never
     * asked.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of the mask; the children are asked after it is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the same order that invalidateAll lists them.
        if (inspectHas.hasPendingBindings()) {
            return true;
        }
        if (inspectWait.hasPendingBindings()) {
            return true;
        }
        if (inspectParkingHas.hasPendingBindings()) {
            return true;
        }
        if (inspectParkingWait.hasPendingBindings()) {
            return true;
        }
        if (inspectMonth.hasPendingBindings()) {
            return true;
        }
        if (orderTodayAdd.hasPendingBindings()) {
            return true;
        }
        if (orderTodayCompleted.hasPendingBindings()) {
            return true;
        }
        if (orderMonthAdd.hasPendingBindings()) {
            return true;
        }
        if (orderMonthCompleted.hasPendingBindings()) {
            return true;
        }
        if (maintenanceWait.hasPendingBindings()) {
            return true;
        }
        if (maintenanceIng.hasPendingBindings()) {
            return true;
        }
        if (maintenanceStock.hasPendingBindings()) {
            return true;
        }
        if (maintenanceRate.hasPendingBindings()) {
            return true;
        }
        if (maintenanceTodayIn.hasPendingBindings()) {
            return true;
        }
        if (maintenanceTodayOut.hasPendingBindings()) {
            return true;
        }
        if (maintenanceMonthIn.hasPendingBindings()) {
            return true;
        }
        if (maintenanceMonthOut.hasPendingBindings()) {
            return true;
        }
        if (assign.hasPendingBindings()) {
            return true;
        }
        if (receive.hasPendingBindings()) {
            return true;
        }
        if (process.hasPendingBindings()) {
            return true;
        }
        if (processing.hasPendingBindings()) {
            return true;
        }
        if (msIng.hasPendingBindings()) {
            return true;
        }
        if (msGood.hasPendingBindings()) {
            return true;
        }
        if (msBad.hasPendingBindings()) {
            return true;
        }
        if (myIng.hasPendingBindings()) {
            return true;
        }
        if (myCompleted.hasPendingBindings()) {
            return true;
        }
        if (myAll.hasPendingBindings()) {
            return true;
        }
        // Reached only when the mask is zero and all 27 children report no pending work.
        return false;
    }

    /**
     * Holds no variables: nothing is stored, and every id, known or not, is answered with true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent call comes first so this binding takes the owner before its children do.
        super.setLifecycleOwner(lifecycleOwner);
        // Each of the 27 children gets the same owner, so all included layouts follow one
        // lifecycle. A child added to the layout must be added to this list as well.
        inspectHas.setLifecycleOwner(lifecycleOwner);
        inspectWait.setLifecycleOwner(lifecycleOwner);
        inspectParkingHas.setLifecycleOwner(lifecycleOwner);
        inspectParkingWait.setLifecycleOwner(lifecycleOwner);
        inspectMonth.setLifecycleOwner(lifecycleOwner);
        orderTodayAdd.setLifecycleOwner(lifecycleOwner);
        orderTodayCompleted.setLifecycleOwner(lifecycleOwner);
        orderMonthAdd.setLifecycleOwner(lifecycleOwner);
        orderMonthCompleted.setLifecycleOwner(lifecycleOwner);
        maintenanceWait.setLifecycleOwner(lifecycleOwner);
        maintenanceIng.setLifecycleOwner(lifecycleOwner);
        maintenanceStock.setLifecycleOwner(lifecycleOwner);
        maintenanceRate.setLifecycleOwner(lifecycleOwner);
        maintenanceTodayIn.setLifecycleOwner(lifecycleOwner);
        maintenanceTodayOut.setLifecycleOwner(lifecycleOwner);
        maintenanceMonthIn.setLifecycleOwner(lifecycleOwner);
        maintenanceMonthOut.setLifecycleOwner(lifecycleOwner);
        assign.setLifecycleOwner(lifecycleOwner);
        receive.setLifecycleOwner(lifecycleOwner);
        process.setLifecycleOwner(lifecycleOwner);
        processing.setLifecycleOwner(lifecycleOwner);
        msIng.setLifecycleOwner(lifecycleOwner);
        msGood.setLifecycleOwner(lifecycleOwner);
        msBad.setLifecycleOwner(lifecycleOwner);
        myIng.setLifecycleOwner(lifecycleOwner);
        myCompleted.setLifecycleOwner(lifecycleOwner);
        myAll.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed local field n (0 to 26) to the handler that owns bit n. The
     * case order is the bit order, not the order the children are listed elsewhere, so case n and
     * bit n must stay paired. Any other id falls through and returns false, so no rebind is asked
     * for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Example: a whole-object change on the child watched as field 0 reaches
            // onChangeMsIng, which ORs in 0x1 = 1 << 0 and returns true.
            case 0 :
                return onChangeMsIng((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 1 :
                return onChangeReceive((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 2 :
                return onChangeOrderTodayAdd((com.selvanex.maintenance.databinding.HomeOrderItemBinding) object, fieldId);
            case 3 :
                return onChangeMaintenanceIng((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 4 :
                return onChangeAssign((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 5 :
                return onChangeMaintenanceTodayIn((com.selvanex.maintenance.databinding.HomeOrderItemBinding) object, fieldId);
            case 6 :
                return onChangeInspectParkingWait((com.selvanex.maintenance.databinding.HomeOtherItemBinding) object, fieldId);
            case 7 :
                return onChangeMaintenanceRate((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 8 :
                return onChangeProcessing((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 9 :
                return onChangeInspectWait((com.selvanex.maintenance.databinding.HomeOtherItemBinding) object, fieldId);
            case 10 :
                return onChangeOrderMonthCompleted((com.selvanex.maintenance.databinding.HomeOrderItemBinding) object, fieldId);
            case 11 :
                return onChangeInspectParkingHas((com.selvanex.maintenance.databinding.HomeOtherItemBinding) object, fieldId);
            case 12 :
                return onChangeMsBad((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 13 :
                return onChangeMyCompleted((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 14 :
                return onChangeMyIng((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 15 :
                return onChangeMaintenanceTodayOut((com.selvanex.maintenance.databinding.HomeOrderItemBinding) object, fieldId);
            case 16 :
                return onChangeMaintenanceMonthIn((com.selvanex.maintenance.databinding.HomeMaintenanceItemBinding) object, fieldId);
            case 17 :
                return onChangeOrderTodayCompleted((com.selvanex.maintenance.databinding.HomeOrderItemBinding) object, fieldId);
            case 18 :
                return onChangeProcess((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 19 :
                return onChangeInspectMonth((com.selvanex.maintenance.databinding.HomeOtherItemBinding) object, fieldId);
            case 20 :
                return onChangeMsGood((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 21 :
                return onChangeInspectHas((com.selvanex.maintenance.databinding.HomeOtherItemBinding) object, fieldId);
            case 22 :
                return onChangeMaintenanceStock((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 23 :
                return onChangeOrderMonthAdd((com.selvanex.maintenance.databinding.HomeOrderItemBinding) object, fieldId);
            case 24 :
                return onChangeMaintenanceWait((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 25 :
                return onChangeMyAll((com.selvanex.maintenance.databinding.HomeTaskItemBinding) object, fieldId);
            case 26 :
                return onChangeMaintenanceMonthOut((com.selvanex.maintenance.databinding.HomeMaintenanceItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id for a change to the whole object, marks the bit and returns true. A
     * change to one named property of the child returns false and leaves the mask as it was.
     */
    private boolean onChangeMsIng(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 1 lands here. A whole-object change on this task-item child ORs in 0x2, so a mask of
     * 0x1 becomes 0x3 and both bits wait for the next pass.
     */
    private boolean onChangeReceive(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 2, an order-item child from slots 14 to 17 or 22 to 23. It sets 0x4 and returns true so
     * a rebind is requested.
     */
    private boolean onChangeOrderTodayAdd(com.selvanex.maintenance.databinding.HomeOrderItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 3: 0x8 is 1 << 3, so the bit position equals the case number, as in every handler here.
     */
    private boolean onChangeMaintenanceIng(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 4 sets 0x10. Setting it twice before a pass changes nothing, because OR with a bit
     * already set leaves the mask the same.
     */
    private boolean onChangeAssign(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 5 takes an order-item child and sets 0x20 = 32.
     */
    private boolean onChangeMaintenanceTodayIn(com.selvanex.maintenance.databinding.HomeOrderItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 6 takes an other-item child, which sits in container slot 1, the only container with
     * other-item layouts. It sets 0x40.
     */
    private boolean onChangeInspectParkingWait(com.selvanex.maintenance.databinding.HomeOtherItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 7 sets 0x80 = 128, the top bit of the mask's lowest byte.
     */
    private boolean onChangeMaintenanceRate(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 8 sets 0x100 = 256. The argument named ViewModel is the child binding itself, and only
     * fieldId is read.
     */
    private boolean onChangeProcessing(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 9, another child of container slot 1, sets 0x200.
     */
    private boolean onChangeInspectWait(com.selvanex.maintenance.databinding.HomeOtherItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 10 sets 0x400 = 1 << 10.
     */
    private boolean onChangeOrderMonthCompleted(com.selvanex.maintenance.databinding.HomeOrderItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 11 sets 0x800. With cases 6 and 9 also pending, the mask reads 0x40 | 0x200 | 0x800 =
     * 0xA40.
     */
    private boolean onChangeInspectParkingHas(com.selvanex.maintenance.databinding.HomeOtherItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 12 sets 0x1000, the lowest bit of the fourth hex digit.
     */
    private boolean onChangeMsBad(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 13 sets 0x2000 = 8192.
     */
    private boolean onChangeMyCompleted(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 14 sets 0x4000 = 16384.
     */
    private boolean onChangeMyIng(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 15 sets 0x8000. It is an order-item child, like cases 2, 5, 10, 17 and 23.
     */
    private boolean onChangeMaintenanceTodayOut(com.selvanex.maintenance.databinding.HomeOrderItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 16 takes one of the two maintenance-item children from container slot 5 and sets
     * 0x10000 = 65536.
     */
    private boolean onChangeMaintenanceMonthIn(com.selvanex.maintenance.databinding.HomeMaintenanceItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 17 sets 0x20000 = 1 << 17.
     */
    private boolean onChangeOrderTodayCompleted(com.selvanex.maintenance.databinding.HomeOrderItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 18 sets 0x40000 = 1 << 18.
     */
    private boolean onChangeProcess(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 19, an other-item child, sets 0x80000. The other-item cases are 6, 9, 11, 19 and 21,
     * which are the five layouts in slots 9 to 13.
     */
    private boolean onChangeInspectMonth(com.selvanex.maintenance.databinding.HomeOtherItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 20 sets 0x100000 = 1 << 20.
     */
    private boolean onChangeMsGood(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 21 sets 0x200000, the highest of the five other-item bits.
     */
    private boolean onChangeInspectHas(com.selvanex.maintenance.databinding.HomeOtherItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 22 sets 0x400000 = 1 << 22.
     */
    private boolean onChangeMaintenanceStock(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 23 sets 0x800000, the highest of the six order-item bits.
     */
    private boolean onChangeOrderMonthAdd(com.selvanex.maintenance.databinding.HomeOrderItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 24 sets 0x1000000 = 1 << 24.
     */
    private boolean onChangeMaintenanceWait(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 25 sets 0x2000000 = 1 << 25.
     */
    private boolean onChangeMyAll(com.selvanex.maintenance.databinding.HomeTaskItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Case 26, the second maintenance-item child, sets 0x4000000, the highest child bit. Bit 27
     * above it is set only by invalidateAll.
     */
    private boolean onChangeMaintenanceMonthOut(com.selvanex.maintenance.databinding.HomeMaintenanceItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending work. With no expressions of its own, a pass here is only a reset of the
     * mask and a run of each of the 27 children in the listed order.
     */
    @Override
    protected void executeBindings() {
        // Clearing before the children run means a change that arrives while they rebind sets a
        // fresh bit. A later pass then picks it up, where a reset done afterwards would wipe it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(inspectHas);
        executeBindingsOn(inspectWait);
        executeBindingsOn(inspectParkingHas);
        executeBindingsOn(inspectParkingWait);
        executeBindingsOn(inspectMonth);
        executeBindingsOn(orderTodayAdd);
        executeBindingsOn(orderTodayCompleted);
        executeBindingsOn(orderMonthAdd);
        executeBindingsOn(orderMonthCompleted);
        executeBindingsOn(maintenanceWait);
        executeBindingsOn(maintenanceIng);
        executeBindingsOn(maintenanceStock);
        executeBindingsOn(maintenanceRate);
        executeBindingsOn(maintenanceTodayIn);
        executeBindingsOn(maintenanceTodayOut);
        executeBindingsOn(maintenanceMonthIn);
        executeBindingsOn(maintenanceMonthOut);
        executeBindingsOn(assign);
        executeBindingsOn(receive);
        executeBindingsOn(process);
        executeBindingsOn(processing);
        executeBindingsOn(msIng);
        executeBindingsOn(msGood);
        executeBindingsOn(msBad);
        executeBindingsOn(myIng);
        // myAll comes last here, as in the other fan-out lists. A new child must be added to all
        // four of those lists, to the onFieldChange switch and to the count 27 passed to the
        // parent.
        executeBindingsOn(myCompleted);
        executeBindingsOn(myAll);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msIng
        flag 1 (0x2L): receive
        flag 2 (0x4L): orderTodayAdd
        flag 3 (0x8L): maintenanceIng
        flag 4 (0x10L): assign
        flag 5 (0x20L): maintenanceTodayIn
        flag 6 (0x40L): inspectParkingWait
        flag 7 (0x80L): maintenanceRate
        flag 8 (0x100L): processing
        flag 9 (0x200L): inspectWait
        flag 10 (0x400L): orderMonthCompleted
        flag 11 (0x800L): inspectParkingHas
        flag 12 (0x1000L): msBad
        flag 13 (0x2000L): myCompleted
        flag 14 (0x4000L): myIng
        flag 15 (0x8000L): maintenanceTodayOut
        flag 16 (0x10000L): maintenanceMonthIn
        flag 17 (0x20000L): orderTodayCompleted
        flag 18 (0x40000L): process
        flag 19 (0x80000L): inspectMonth
        flag 20 (0x100000L): msGood
        flag 21 (0x200000L): inspectHas
        flag 22 (0x400000L): maintenanceStock
        flag 23 (0x800000L): orderMonthAdd
        flag 24 (0x1000000L): maintenanceWait
        flag 25 (0x2000000L): myAll
        flag 26 (0x4000000L): maintenanceMonthOut
        flag 27 (0x8000000L): null
    flag mapping end*/
}
