/*
 * Declares the typed view fields of home_tab_item, an ImageView, a LinearLayout and a TextView,
 * along with the static ways to get a binding. The overloads without a component use
 * DataBindingUtil's default component and pass to the deprecated ones. Those call inflateInternal
 * or bind with this layout's id. HomeTabItemBindingImpl supplies the views through the protected
 * constructor.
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
 * Exposes the views of home_tab_item that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class HomeTabItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTitle;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected HomeTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivTitle
        , android.widget.LinearLayout llTitle
        , android.widget.TextView tvTitle
    ) {
        // The local field count is 0 here, since nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitle = ivTitle;
        this.llTitle = llTitle;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root. Otherwise root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.home_tab_item and returns its binding typed as this class.
        return ViewDataBinding.<HomeTabItemBinding>inflateInternal(inflater, R.layout.home_tab_item, root, attachToRoot, component);
    }
    @NonNull
    public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and nothing is attached, so the caller must add the binding's root
        // view itself.
        return ViewDataBinding.<HomeTabItemBinding>inflateInternal(inflater, R.layout.home_tab_item, null, false, component);
    }
    @NonNull
    public static HomeTabItemBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTabItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from home_tab_item.
        return (HomeTabItemBinding)bind(component, view, R.layout.home_tab_item);
    }
}
