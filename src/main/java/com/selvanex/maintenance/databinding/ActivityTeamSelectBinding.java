/*
 * Holds five views of activity_team_select, including a SmartRefreshLayout and a RecyclerView, in
 * public final fields, and gives static inflate and bind methods for that layout. The overloads
 * without a component argument hand DataBindingUtil.getDefaultComponent() to the ones that take
 * it. Those call ViewDataBinding.inflateInternal or the base bind with
 * R.layout.activity_team_select. A concrete subclass builds the instance and supplies every view
 * through the protected constructor.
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
 * Exposes the views of activity_team_select that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class ActivityTeamSelectBinding extends ViewDataBinding {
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
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityTeamSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivSearch
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
    ) {
        // The base class needs the root and field count before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.titleBar = titleBar;
    }
    @NonNull
    public static ActivityTeamSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeamSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root, if given, only supplies layout params for the inflated
        // root.
        return ViewDataBinding.<ActivityTeamSelectBinding>inflateInternal(inflater, R.layout.activity_team_select, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTeamSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeamSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the returned tree is detached and has no parent layout params.
        return ViewDataBinding.<ActivityTeamSelectBinding>inflateInternal(inflater, R.layout.activity_team_select, null, false, component);
    }
    @NonNull
    public static ActivityTeamSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTeamSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout and casts it to this
        // type.
        return (ActivityTeamSelectBinding)bind(component, view, R.layout.activity_team_select);
    }
}
