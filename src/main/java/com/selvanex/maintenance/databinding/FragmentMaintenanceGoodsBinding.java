/*
 * Declares typed handles for the six views with ids in fragment_maintenance_goods and the static
 * methods that create the binding. These are a search field with its icon, a filter text, a time
 * text, a refresh layout and a list. The inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.fragment_maintenance_goods. The bind overloads cast the binding returned for an
 * existing view. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass calls the constructor with the views
 * already cast to these types.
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
 * Exposes the views of fragment_maintenance_goods that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class FragmentMaintenanceGoodsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    /**
     * This field is typed as AppCompatTextView, unlike tvTime, so the view in the layout must be
     * that class or a subclass of it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFilter;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected FragmentMaintenanceGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivSearch
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.appcompat.widget.AppCompatTextView tvFilter
        , android.widget.TextView tvTime
    ) {
        // The fields are assigned after the base constructor returns, so the base class cannot
        // read them during its own construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvFilter = tvFilter;
        this.tvTime = tvTime;
    }
    @NonNull
    public static FragmentMaintenanceGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the caller's parent and attachToRoot, and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMaintenanceGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMaintenanceGoodsBinding>inflateInternal(inflater, R.layout.fragment_maintenance_goods, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMaintenanceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the overload that inflates with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMaintenanceGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root has no parent, so the caller must attach it to a container.
        return ViewDataBinding.<FragmentMaintenanceGoodsBinding>inflateInternal(inflater, R.layout.fragment_maintenance_goods, null, false, component);
    }
    @NonNull
    public static FragmentMaintenanceGoodsBinding bind(@NonNull View view) {
        // Supplies the default component so that binding an existing view needs only the view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMaintenanceGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the view's tree was inflated from fragment_maintenance_goods.
        return (FragmentMaintenanceGoodsBinding)bind(component, view, R.layout.fragment_maintenance_goods);
    }
}
