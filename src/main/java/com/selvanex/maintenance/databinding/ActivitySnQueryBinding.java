/*
 * Keeps four views of activity_sn_query in public final fields and offers static inflate and bind
 * methods for that layout. Overloads without a component argument delegate to the ones that take
 * it, passing DataBindingUtil.getDefaultComponent(). Those in turn call
 * ViewDataBinding.inflateInternal or the base bind with R.layout.activity_sn_query. A subclass
 * constructs the instance and supplies each view.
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
 * Exposes the views of activity_sn_query that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class ActivitySnQueryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearch;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivitySnQueryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSearch
        , android.widget.EditText etSearch
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
    ) {
        // The base class is set up with the root and field count before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.clSearch = clSearch;
        this.etSearch = etSearch;
        this.rvList = rvList;
        this.titleBar = titleBar;
    }
    @NonNull
    public static ActivitySnQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySnQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; then nothing is attached and no parent layout params are applied.
        return ViewDataBinding.<ActivitySnQueryBinding>inflateInternal(inflater, R.layout.activity_sn_query, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySnQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySnQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent, so the caller attaches the returned root itself.
        return ViewDataBinding.<ActivitySnQueryBinding>inflateInternal(inflater, R.layout.activity_sn_query, null, false, component);
    }
    @NonNull
    public static ActivitySnQueryBinding bind(@NonNull View view) {
        // For a view already inflated from activity_sn_query, returns its binding using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySnQueryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the base bind to return a binding of this layout's type.
        return (ActivitySnQueryBinding)bind(component, view, R.layout.activity_sn_query);
    }
}
