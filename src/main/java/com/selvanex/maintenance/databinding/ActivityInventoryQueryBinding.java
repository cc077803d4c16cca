/*
 * Exposes the views of the inventory query screen, namely a search field and icon, a filter row
 * with its text, a refresh layout, a RecyclerView and a title bar, as final fields. Static inflate
 * and bind overloads all target R.layout.activity_inventory_query, and the overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. A subclass supplies
 * the views positionally through the protected constructor.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

/**
 * Callers reach the views directly through these public final fields.
 */
public abstract class ActivityInventoryQueryBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivSearch;

    /**
     * The filter area is exposed both as this LinearLayout and through tvFilter, so each can be
     * handled separately.
     */
    @NonNull
    public final android.widget.LinearLayout llFilter;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFilter;

    /**
     * The view arguments are stored by position, so a subclass must keep this order;
     * _localFieldCount is the number of observable fields tracked.
     */
    protected ActivityInventoryQueryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch
        , ImageView ivSearch
        , android.widget.LinearLayout llFilter
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , androidx.appcompat.widget.AppCompatTextView tvFilter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.llFilter = llFilter;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.titleBar = titleBar;
        this.tvFilter = tvFilter;
    }

    /**
     * Adds the default component and defers to the overload below.
     */
    @NonNull
    public static ActivityInventoryQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInventoryQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root, as in LayoutInflater.
        return ViewDataBinding.<ActivityInventoryQueryBinding>inflateInternal(inflater, R.layout.activity_inventory_query, root, attachToRoot, component);
    }

    /**
     * Inflates detached and without a parent, so no container layout params apply.
     */
    @NonNull
    public static ActivityInventoryQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInventoryQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInventoryQueryBinding>inflateInternal(inflater, R.layout.activity_inventory_query, null, false, component);
    }

    /**
     * Binds an existing view tree instead of inflating a new one.
     */
    @NonNull
    public static ActivityInventoryQueryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInventoryQueryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on R.layout.activity_inventory_query resolving to this binding type.
        return (ActivityInventoryQueryBinding)bind(component, view, R.layout.activity_inventory_query);
    }

}
