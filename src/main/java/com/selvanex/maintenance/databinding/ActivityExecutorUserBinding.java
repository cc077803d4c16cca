/*
 * Base binding for the executor-user layout, exposing an EditText, an ImageView, a
 * SmartRefreshLayout, a RecyclerView and a TitleBar as public final fields. The inflate and bind
 * overloads all resolve to R.layout.activity_executor_user. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent() as the component argument.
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

public abstract class ActivityExecutorUserBinding extends ViewDataBinding {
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
    protected ActivityExecutorUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivSearch
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.titleBar = titleBar;
    }
    @NonNull
    public static ActivityExecutorUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExecutorUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false only borrows root's layout
        // params.
        return ViewDataBinding.<ActivityExecutorUserBinding>inflateInternal(inflater, R.layout.activity_executor_user, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityExecutorUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExecutorUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityExecutorUserBinding>inflateInternal(inflater, R.layout.activity_executor_user, null, false, component);
    }
    @NonNull
    public static ActivityExecutorUserBinding bind(@NonNull View view) {
        // Wraps an existing view rather than inflating a new one, supplying the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExecutorUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of an activity_executor_user layout.
        return (ActivityExecutorUserBinding)bind(component, view, R.layout.activity_executor_user);
    }
}
