/*
 * Declares typed handles for the views in fragment_device_config_list and the static methods that
 * create a binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_device_config_list. Every bind overload ends in ViewDataBinding.bind on a view
 * that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. A concrete
 * subclass receives the views and hands them to the protected constructor.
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
 * Exposes the views of fragment_device_config_list that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class FragmentDeviceConfigListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAdd;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected FragmentDeviceConfigListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAdd
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvList
    ) {
        // _localFieldCount is the number of observable fields the base class tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }
    @NonNull
    public static FragmentDeviceConfigListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so that callers can inflate without creating one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceConfigListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceConfigListBinding>inflateInternal(inflater, R.layout.fragment_device_config_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDeviceConfigListBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes no parent argument, so it goes through the path that inflates with a null parent
        // and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceConfigListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is not added to any view
        // group, and the caller must attach it.
        return ViewDataBinding.<FragmentDeviceConfigListBinding>inflateInternal(inflater, R.layout.fragment_device_config_list, null, false, component);
    }
    @NonNull
    public static FragmentDeviceConfigListBinding bind(@NonNull View view) {
        // Use this overload when the view tree already exists, for example when a fragment has
        // inflated it by other means.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceConfigListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's tree was inflated from fragment_device_config_list.
        return (FragmentDeviceConfigListBinding)bind(component, view, R.layout.fragment_device_config_list);
    }
}
