/*
 * Declares the typed view fields of home_other_item and the static ways to get a binding for it.
 * The overloads without a component fill in DataBindingUtil's default component and pass to the
 * deprecated ones. Those call inflateInternal or bind with this layout's id.
 * HomeOtherItemBindingImpl supplies the actual views through the protected constructor.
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
 * Exposes the views of home_other_item that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class HomeOtherItemBinding extends ViewDataBinding {
    /**
     * This is the layout's root view; HomeOtherItemBindingImpl passes bindings slot 0 here.
     */
    @NonNull
    public final android.widget.LinearLayout llTitle;
    /**
     * Filled from slot 2 of the bindings array.
     */
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Filled from slot 1 of the bindings array.
     */
    @NonNull
    public final android.widget.TextView tvValue;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected HomeOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llTitle
        , android.widget.TextView tvTitle
        , android.widget.TextView tvValue
    ) {
        // The local field count is 0 for this layout, since nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }
    @NonNull
    public static HomeOtherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root. With false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeOtherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.home_other_item and returns its binding typed as this class.
        return ViewDataBinding.<HomeOtherItemBinding>inflateInternal(inflater, R.layout.home_other_item, root, attachToRoot, component);
    }
    @NonNull
    public static HomeOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeOtherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and nothing is attached, so the caller must add the binding's root
        // view to a view tree.
        return ViewDataBinding.<HomeOtherItemBinding>inflateInternal(inflater, R.layout.home_other_item, null, false, component);
    }
    @NonNull
    public static HomeOtherItemBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeOtherItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from home_other_item; it returns the binding for that view.
        return (HomeOtherItemBinding)bind(component, view, R.layout.home_other_item);
    }
}
