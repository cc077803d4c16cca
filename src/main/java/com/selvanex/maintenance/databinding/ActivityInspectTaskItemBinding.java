/*
 * Exposes the views of the inspection task item screen as final fields: search input and icon, two
 * status TextViews, a refresh layout, a RecyclerView and an AttachButton. Static inflate and bind
 * overloads all resolve to R.layout.activity_inspect_task_item, and the overloads without a
 * component pass DataBindingUtil's default component. A subclass supplies the views in constructor
 * order.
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

public abstract class ActivityInspectTaskItemBinding extends ViewDataBinding {

    @NonNull
    public final com.selvanex.maintenance.widget.AttachButton btnInspect;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivSearch;

    /**
     * Its type comes from the SmartRefreshLayout library, so refresh callbacks are set on this
     * field by callers.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView tvNum;

    @NonNull
    public final android.widget.TextView tvStatus;

    /**
     * The views must be passed in this parameter order, because each one is stored by position;
     * _localFieldCount is the number of observable fields tracked.
     */
    protected ActivityInspectTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selvanex.maintenance.widget.AttachButton btnInspect
        , EditText etSearch
        , ImageView ivSearch
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvNum
        , android.widget.TextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInspect = btnInspect;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.titleBar = titleBar;
        this.tvNum = tvNum;
        this.tvStatus = tvStatus;
    }

    /**
     * Fills in the default component and delegates.
     */
    @NonNull
    public static ActivityInspectTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot arguments behave as in LayoutInflater.inflate.
        return ViewDataBinding.<ActivityInspectTaskItemBinding>inflateInternal(inflater, R.layout.activity_inspect_task_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no container layout params.
     */
    @NonNull
    public static ActivityInspectTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the tree is created detached.
        return ViewDataBinding.<ActivityInspectTaskItemBinding>inflateInternal(inflater, R.layout.activity_inspect_task_item, null, false, component);
    }

    /**
     * Binds a tree that has already been inflated instead of creating one.
     */
    @NonNull
    public static ActivityInspectTaskItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes R.layout.activity_inspect_task_item maps to this binding class.
        return (ActivityInspectTaskItemBinding)bind(component, view, R.layout.activity_inspect_task_item);
    }

}
