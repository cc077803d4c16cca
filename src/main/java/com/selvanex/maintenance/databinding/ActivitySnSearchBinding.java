/*
 * Keeps the three id-bearing views of activity_sn_search in public final fields and provides
 * static inflate and bind methods for that layout. Each overload lacking a component argument
 * passes DataBindingUtil.getDefaultComponent() to its sibling. That sibling calls
 * ViewDataBinding.inflateInternal or the base bind with R.layout.activity_sn_search. A subclass
 * supplies the views through the protected constructor.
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
 * Exposes the views of activity_sn_search that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class ActivitySnSearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivitySnSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.appcompat.widget.AppCompatTextView tvCancel
    ) {
        // Passes root and field count to the base class first; Java requires the super call before
        // the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.rvList = rvList;
        this.tvCancel = tvCancel;
    }
    @NonNull
    public static ActivitySnSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySnSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_sn_search under root, adding it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivitySnSearchBinding>inflateInternal(inflater, R.layout.activity_sn_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySnSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySnSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached view tree.
        return ViewDataBinding.<ActivitySnSearchBinding>inflateInternal(inflater, R.layout.activity_sn_search, null, false, component);
    }
    @NonNull
    public static ActivitySnSearchBinding bind(@NonNull View view) {
        // Shorthand for the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySnSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from this layout, cast to this class.
        return (ActivitySnSearchBinding)bind(component, view, R.layout.activity_sn_search);
    }
}
