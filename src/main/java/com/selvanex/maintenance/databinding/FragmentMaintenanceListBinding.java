/*
 * Declares typed handles for the refresh layout and the list in fragment_maintenance_list, along
 * with the static methods that create the binding. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.fragment_maintenance_list. The bind overloads cast
 * the binding that is returned for a view that already exists. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
 * Exposes the views of fragment_maintenance_list that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class FragmentMaintenanceListBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected FragmentMaintenanceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvList
    ) {
        // The base class is set up with the root and the number of observable fields before the
        // two views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }
    @NonNull
    public static FragmentMaintenanceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component and leaves the caller's parent and attach choice
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMaintenanceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMaintenanceListBinding>inflateInternal(inflater, R.layout.fragment_maintenance_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMaintenanceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leads to inflation with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMaintenanceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root comes back detached, and the caller attaches it.
        return ViewDataBinding.<FragmentMaintenanceListBinding>inflateInternal(inflater, R.layout.fragment_maintenance_list, null, false, component);
    }
    @NonNull
    public static FragmentMaintenanceListBinding bind(@NonNull View view) {
        // Adds the default component so that callers can bind an existing view without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMaintenanceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view's tree having been inflated from fragment_maintenance_list.
        return (FragmentMaintenanceListBinding)bind(component, view, R.layout.fragment_maintenance_list);
    }
}
