/*
 * Gives typed access to the three id-bearing views of the activity_message_inspect layout: a title
 * bar, a SmartRefreshLayout and a RecyclerView. Each is a final field set once in the constructor.
 * The inflate overloads build the tree from the layout resource and the bind overloads wrap an
 * existing tree. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads that take one.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

public abstract class ActivityMessageInspectBinding extends ViewDataBinding {

    /**
     * The view fields are final and marked non-null, so callers can use them straight after
     * inflate or bind.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;

    /**
     * A subclass must pass the views in this order: refresh layout, list, then title bar.
     */
    protected ActivityMessageInspectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.titleBar = titleBar;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    @NonNull
    public static ActivityMessageInspectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMessageInspectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_message_inspect and returns its binding, cast
        // to this type.
        return (ActivityMessageInspectBinding)ViewDataBinding.<ActivityMessageInspectBinding>inflateInternal(inflater, R.layout.activity_message_inspect, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageInspectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, and component may be null.
     */
    @Deprecated
    @NonNull
    public static ActivityMessageInspectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMessageInspectBinding)ViewDataBinding.<ActivityMessageInspectBinding>inflateInternal(inflater, R.layout.activity_message_inspect, null, false, component);
    }

    /**
     * Creates no views; it attaches to a tree already inflated from this layout.
     */
    public static ActivityMessageInspectBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMessageInspectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The inherited bind resolves the binding for view under this layout id.
        return (ActivityMessageInspectBinding)bind(component, view, R.layout.activity_message_inspect);
    }
}
