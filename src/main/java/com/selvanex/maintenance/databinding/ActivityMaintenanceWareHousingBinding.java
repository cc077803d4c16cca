/*
 * Gives typed access to the nineteen id-bearing views of the activity_maintenance_ware_housing
 * layout. They include six SuperTextView rows, a number EditText with increase and decrease
 * TextViews, a RecyclerView, a remark section, a total row and a submit TextView. Each view is a
 * final field set once in the constructor. The inflate overloads create the tree from the layout
 * resource and the bind overloads wrap an existing one. Each overload without a component argument
 * forwards DataBindingUtil's default component to the deprecated overload that takes one.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.SuperTextView;

public abstract class ActivityMaintenanceWareHousingBinding extends ViewDataBinding {

    /**
     * All view fields are final and marked non-null. None is reassigned after construction.
     */
    @NonNull
    public final android.widget.EditText etNumber;

    @NonNull
    public final android.widget.EditText etRemark;

    @NonNull
    public final android.widget.FrameLayout flRemark;

    @NonNull
    public final android.widget.LinearLayout llAdd;

    @NonNull
    public final android.widget.LinearLayout llTotal;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final SuperTextView stvBusiness;

    @NonNull
    public final SuperTextView stvCustom;

    @NonNull
    public final SuperTextView stvDay;

    @NonNull
    public final SuperTextView stvRecycle;

    @NonNull
    public final SuperTextView stvTime;

    @NonNull
    public final SuperTextView stvWarehouse;

    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView tvDecrease;

    @NonNull
    public final android.widget.TextView tvIncrease;

    @NonNull
    public final android.widget.TextView tvRemark;

    @NonNull
    public final android.widget.TextView tvRemarkNum;

    @NonNull
    public final android.widget.TextView tvSubmit;

    @NonNull
    public final android.widget.TextView tvTotal;

    /**
     * Nineteen view parameters follow the field order, which is alphabetical, not the layout
     * order. A subclass must place each view in the matching position, or the wrong view lands in
     * a field, or a cast fails if the types differ.
     */
    protected ActivityMaintenanceWareHousingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etNumber
        , android.widget.EditText etRemark
        , android.widget.FrameLayout flRemark
        , android.widget.LinearLayout llAdd
        , android.widget.LinearLayout llTotal
        , androidx.recyclerview.widget.RecyclerView rvList
        , SuperTextView stvBusiness
        , SuperTextView stvCustom
        , SuperTextView stvDay
        , SuperTextView stvRecycle
        , SuperTextView stvTime
        , SuperTextView stvWarehouse
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvDecrease
        , android.widget.TextView tvIncrease
        , android.widget.TextView tvRemark
        , android.widget.TextView tvRemarkNum
        , android.widget.TextView tvSubmit
        , android.widget.TextView tvTotal
    ) {
        // Passes the count of locally observed fields to the base class before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.etNumber = etNumber;
        this.etRemark = etRemark;
        this.flRemark = flRemark;
        this.llAdd = llAdd;
        this.llTotal = llTotal;
        this.rvList = rvList;
        this.stvBusiness = stvBusiness;
        this.stvCustom = stvCustom;
        this.stvDay = stvDay;
        this.stvRecycle = stvRecycle;
        this.stvTime = stvTime;
        this.stvWarehouse = stvWarehouse;
        this.titleBar = titleBar;
        this.tvDecrease = tvDecrease;
        this.tvIncrease = tvIncrease;
        this.tvRemark = tvRemark;
        this.tvRemarkNum = tvRemarkNum;
        this.tvSubmit = tvSubmit;
        this.tvTotal = tvTotal;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. With false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityMaintenanceWareHousingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMaintenanceWareHousingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_maintenance_ware_housing and returns the
        // binding built for it. The cast narrows that result to this class.
        return (ActivityMaintenanceWareHousingBinding)ViewDataBinding.<ActivityMaintenanceWareHousingBinding>inflateInternal(inflater, R.layout.activity_maintenance_ware_housing, root, attachToRoot, component);
    }

    /**
     * Uses no parent, so the returned root has no parent layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static ActivityMaintenanceWareHousingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMaintenanceWareHousingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // component may be null and is passed through unchanged.
        return (ActivityMaintenanceWareHousingBinding)ViewDataBinding.<ActivityMaintenanceWareHousingBinding>inflateInternal(inflater, R.layout.activity_maintenance_ware_housing, null, false, component);
    }

    /**
     * Wraps views that already exist, for example a tree inflated outside this class, without
     * creating new ones.
     */
    public static ActivityMaintenanceWareHousingBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMaintenanceWareHousingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The inherited bind resolves the binding for view under this layout id.
        return (ActivityMaintenanceWareHousingBinding)bind(component, view, R.layout.activity_maintenance_ware_housing);
    }
}
