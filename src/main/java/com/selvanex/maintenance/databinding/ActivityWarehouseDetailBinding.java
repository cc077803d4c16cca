/*
 * Gives typed handles to the seven id-carrying views of activity_warehouse_detail: a title bar,
 * four SuperTextViews for type, code, custom and warehouse, a list and a total text. An instance
 * is made by an inflate overload, which inflates the layout, or a bind overload, which wraps a
 * view tree that was inflated from it. The overloads without a component fetch DataBindingUtil's
 * default component, which may be null, and defer to the deprecated overloads that pass
 * R.layout.activity_warehouse_detail to ViewDataBinding. A subclass locates the views and fills
 * the fields through the protected constructor.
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
 * Exposes the views of activity_warehouse_detail that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class ActivityWarehouseDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvCode;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvCustom;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvType;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvWarehouse;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvTotal;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityWarehouseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.selvanex.maintenance.widget.SuperTextView stvCode
        , com.selvanex.maintenance.widget.SuperTextView stvCustom
        , com.selvanex.maintenance.widget.SuperTextView stvType
        , com.selvanex.maintenance.widget.SuperTextView stvWarehouse
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvTotal
    ) {
        // _localFieldCount is the count of observable fields ViewDataBinding watches;
        // ActivityWarehouseDetailBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.stvCode = stvCode;
        this.stvCustom = stvCustom;
        this.stvType = stvType;
        this.stvWarehouse = stvWarehouse;
        this.titleBar = titleBar;
        this.tvTotal = tvTotal;
    }
    @NonNull
    public static ActivityWarehouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only borrows root's layout
        // parameters and leaves adding it to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWarehouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, typed by the explicit type
        // argument.
        return ViewDataBinding.<ActivityWarehouseDetailBinding>inflateInternal(inflater, R.layout.activity_warehouse_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWarehouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the result is a detached tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWarehouseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWarehouseDetailBinding>inflateInternal(inflater, R.layout.activity_warehouse_detail, null, false, component);
    }
    @NonNull
    public static ActivityWarehouseDetailBinding bind(@NonNull View view) {
        // view must be the root view of a tree inflated from activity_warehouse_detail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWarehouseDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the lookup being made for this layout id.
        return (ActivityWarehouseDetailBinding)bind(component, view, R.layout.activity_warehouse_detail);
    }
}
