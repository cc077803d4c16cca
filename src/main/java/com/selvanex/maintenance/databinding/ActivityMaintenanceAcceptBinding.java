/*
 * Gives typed access to the twelve id-bearing views of the maintenance acceptance screen, from the
 * title bar through the two SuperTextView rows, the list, the remark area and the total and submit
 * labels. The two rows use the app's own SuperTextView widget, while the remaining views are
 * platform or library types. The component-free inflate and bind overloads look up the default
 * from DataBindingUtil and delegate, and the deprecated ones pass the fixed layout id to the base.
 * Every field is set once by the protected constructor.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

/**
 * Exposes the views of activity_maintenance_accept: the user and department rows, the goods list,
 * the remark box and the bottom total and submit bar.
 */
public abstract class ActivityMaintenanceAcceptBinding extends ViewDataBinding {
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
    /**
     * Typed as the app's SuperTextView rather than a platform view; stvWarehouse below shares the
     * type.
     */
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvUser;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvWarehouse;
    /**
     * TitleBar comes from the XUI library, the same type used by the other screens in this
     * package.
     */
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvRemarkNum;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final android.widget.TextView tvTotal;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityMaintenanceAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etRemark
        , android.widget.FrameLayout flRemark
        , android.widget.LinearLayout llAdd
        , android.widget.LinearLayout llTotal
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.selvanex.maintenance.widget.SuperTextView stvUser
        , com.selvanex.maintenance.widget.SuperTextView stvWarehouse
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvRemark
        , android.widget.TextView tvRemarkNum
        , android.widget.TextView tvSubmit
        , android.widget.TextView tvTotal
    ) {
        // The base receives the component and root before the twelve views are assigned, so they
        // are unset while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.etRemark = etRemark;
        this.flRemark = flRemark;
        this.llAdd = llAdd;
        this.llTotal = llTotal;
        this.rvList = rvList;
        this.stvUser = stvUser;
        this.stvWarehouse = stvWarehouse;
        this.titleBar = titleBar;
        this.tvRemark = tvRemark;
        this.tvRemarkNum = tvRemarkNum;
        this.tvSubmit = tvSubmit;
        this.tvTotal = tvTotal;
    }
    /**
     * Layout params come from root when one is given; attachToRoot controls whether the inflated
     * tree is also added under it.
     */
    @NonNull
    public static ActivityMaintenanceAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the component straight through with R.layout.activity_maintenance_accept; being
     * deprecated, it is meant to give way to the overload without a component.
     */
    @NonNull
    @Deprecated
    public static ActivityMaintenanceAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMaintenanceAcceptBinding>inflateInternal(inflater, R.layout.activity_maintenance_accept, root, attachToRoot, component);
    }
    /**
     * No parent and no attaching; the caller decides where the returned root goes.
     */
    @NonNull
    public static ActivityMaintenanceAcceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMaintenanceAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMaintenanceAcceptBinding>inflateInternal(inflater, R.layout.activity_maintenance_accept, null, false, component);
    }
    /**
     * Binds a view inflated earlier from this layout; the cast relies on that layout id resolving
     * to this binding type.
     */
    @NonNull
    public static ActivityMaintenanceAcceptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMaintenanceAcceptBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMaintenanceAcceptBinding)bind(component, view, R.layout.activity_maintenance_accept);
    }
}
