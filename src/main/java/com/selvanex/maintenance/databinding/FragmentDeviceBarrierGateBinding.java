/*
 * Gives typed handles to the four id-carrying views of fragment_device_barrier_gate: parking and
 * status DeviceFilterViews, a refresh layout and a list. An instance comes from an inflate
 * overload, which inflates the layout and binds it, or from a bind overload, which wraps a tree
 * already inflated from that layout. The overloads without a component look up DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass
 * R.layout.fragment_device_barrier_gate to ViewDataBinding. FragmentDeviceBarrierGateBindingImpl
 * finds the views and passes them to the protected constructor.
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
 * Exposes the views of fragment_device_barrier_gate that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class FragmentDeviceBarrierGateBinding extends ViewDataBinding {
    @NonNull
    public final com.selvanex.maintenance.widget.DeviceFilterView dfvParking;
    @NonNull
    public final com.selvanex.maintenance.widget.DeviceFilterView dfvStatus;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected FragmentDeviceBarrierGateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selvanex.maintenance.widget.DeviceFilterView dfvParking
        , com.selvanex.maintenance.widget.DeviceFilterView dfvStatus
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvList
    ) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks;
        // FragmentDeviceBarrierGateBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.dfvParking = dfvParking;
        this.dfvStatus = dfvStatus;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }
    @NonNull
    public static FragmentDeviceBarrierGateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; true adds the new view to
        // root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceBarrierGateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceBarrierGateBinding>inflateInternal(inflater, R.layout.fragment_device_barrier_gate, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDeviceBarrierGateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, returning a detached tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceBarrierGateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceBarrierGateBinding>inflateInternal(inflater, R.layout.fragment_device_barrier_gate, null, false, component);
    }
    @NonNull
    public static FragmentDeviceBarrierGateBinding bind(@NonNull View view) {
        // view must be the root of a tree inflated from fragment_device_barrier_gate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceBarrierGateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup using this layout id.
        return (FragmentDeviceBarrierGateBinding)bind(component, view, R.layout.fragment_device_barrier_gate);
    }
}
