/*
 * Gives typed access to the five views of activity_business_select that carry ids: the title bar,
 * the search EditText and its icon, the SmartRefreshLayout and the RecyclerView. Static factories
 * either inflate that layout or bind a view already inflated from it. Overloads without a
 * DataBindingComponent supply DataBindingUtil.getDefaultComponent(). Every path ends in
 * ViewDataBinding's inflateInternal or bind, called with R.layout.activity_business_select.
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
 * Exposes the views of activity_business_select: title bar, search box and refreshable list.
 */
public abstract class ActivityBusinessSelectBinding extends ViewDataBinding {
    /**
     * Filled from slot 2 of the array the subclass builds. The binding declares no variables, so
     * any text listener has to be attached by the code holding the binding.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    /**
     * Filled from slot 3, under R.id.iv_search.
     */
    @NonNull
    public final android.widget.ImageView ivSearch;
    /**
     * Filled from slot 4. Refresh and load callbacks are left to the owner of the binding.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Filled from slot 5. The binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    /**
     * Filled from slot 1, under R.id.titleBar.
     */
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityBusinessSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivSearch
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
    ) {
        // _localFieldCount is passed through unchanged, and the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.titleBar = titleBar;
    }
    @NonNull
    public static ActivityBusinessSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root lends only its layout parameters to the inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBusinessSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBusinessSelectBinding>inflateInternal(inflater, R.layout.activity_business_select, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBusinessSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBusinessSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<ActivityBusinessSelectBinding>inflateInternal(inflater, R.layout.activity_business_select, null, false, component);
    }
    @NonNull
    public static ActivityBusinessSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBusinessSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from activity_business_select, since the
        // helper chooses the binding class by that layout id.
        return (ActivityBusinessSelectBinding)bind(component, view, R.layout.activity_business_select);
    }
}
