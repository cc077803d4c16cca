/*
 * Holds direct references to the four TextViews of the home_maintenance_item layout, and creates
 * or attaches a binding for it. The inflate overloads build from R.layout.home_maintenance_item,
 * and the bind overloads attach to an existing tree. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants.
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
 * Exposes the views of home_maintenance_item that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class HomeMaintenanceItemBinding extends ViewDataBinding {
    /**
     * The subclass fills tvBottom, tvTitle, tvTop and tvValue from slots 4, 2, 3 and 1.
     */
    @NonNull
    public final android.widget.TextView tvBottom;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTop;
    @NonNull
    public final android.widget.TextView tvValue;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected HomeMaintenanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvBottom
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTop
        , android.widget.TextView tvValue
    ) {
        // The subclass passes 0 observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBottom = tvBottom;
        this.tvTitle = tvTitle;
        this.tvTop = tvTop;
        this.tvValue = tvValue;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters, which matters when the item
     * goes into a container later.
     */
    @NonNull
    public static HomeMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeMaintenanceItemBinding>inflateInternal(inflater, R.layout.home_maintenance_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root's layout parameters are not resolved.
     */
    @NonNull
    public static HomeMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeMaintenanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeMaintenanceItemBinding>inflateInternal(inflater, R.layout.home_maintenance_item, null, false, component);
    }
    /**
     * Attaches to a view already inflated from home_maintenance_item.
     */
    @NonNull
    public static HomeMaintenanceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeMaintenanceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base result to this type.
        return (HomeMaintenanceItemBinding)bind(component, view, R.layout.home_maintenance_item);
    }
}
