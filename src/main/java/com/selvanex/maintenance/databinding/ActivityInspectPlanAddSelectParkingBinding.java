/*
 * Gives typed access to the seven id-bearing views of the parking selection screen. The inflate
 * and bind overloads that take no component fetch the default one from DataBindingUtil and forward
 * to their deprecated twins, which pass the fixed layout id to the base class. A concrete subclass
 * supplies every view through the protected constructor, and the fields cannot change after that.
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
 * Exposes the views of activity_inspect_plan_add_select_parking: search, list and the bottom total
 * and submit bar.
 */
public abstract class ActivityInspectPlanAddSelectParkingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final android.widget.TextView tvTotal;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityInspectPlanAddSelectParkingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivSearch
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvSubmit
        , android.widget.TextView tvTotal
    ) {
        // The base stores the component and root first, so the view fields are still unset while
        // the base constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.titleBar = titleBar;
        this.tvSubmit = tvSubmit;
        this.tvTotal = tvTotal;
    }
    /**
     * With attachToRoot false the parent only supplies layout params; with true the inflated tree
     * is also added to root, and either way the returned binding covers the inflated layout.
     */
    @NonNull
    public static ActivityInspectPlanAddSelectParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component goes to inflateInternal unchanged with the fixed layout id, and the type
     * argument fixes the return type.
     */
    @NonNull
    @Deprecated
    public static ActivityInspectPlanAddSelectParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInspectPlanAddSelectParkingBinding>inflateInternal(inflater, R.layout.activity_inspect_plan_add_select_parking, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the root's layout params stay unresolved
     * until a container adds it.
     */
    @NonNull
    public static ActivityInspectPlanAddSelectParkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectPlanAddSelectParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInspectPlanAddSelectParkingBinding>inflateInternal(inflater, R.layout.activity_inspect_plan_add_select_parking, null, false, component);
    }
    /**
     * Works on a view already inflated from this layout; the cast relies on that layout id
     * resolving to a binding of this type.
     */
    @NonNull
    public static ActivityInspectPlanAddSelectParkingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectPlanAddSelectParkingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInspectPlanAddSelectParkingBinding)bind(component, view, R.layout.activity_inspect_plan_add_select_parking);
    }
}
