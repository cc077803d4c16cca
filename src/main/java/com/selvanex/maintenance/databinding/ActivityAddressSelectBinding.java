/*
 * Declares typed handles for the views of activity_address_select and the static inflate and bind
 * entry points that return one. The protected constructor fills five final fields, and
 * ActivityAddressSelectBindingImpl calls it, so callers can read the views as soon as inflate or
 * bind returns. The non-deprecated overloads fetch DataBindingUtil's default component and pass it
 * to the matching deprecated overload. Those overloads call ViewDataBinding.inflateInternal or
 * bind with the layout id R.layout.activity_address_select.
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
 * Exposes the five views of activity_address_select: the map, the relocate button, the picked
 * address and the confirm button.
 */
public abstract class ActivityAddressSelectBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, and is marked non-null.
     */
    @NonNull
    public final android.widget.ImageView ivLocation;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvConfirm;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityAddressSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLocation
        , com.amap.api.maps.MapView mapView
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvAddress
        , android.widget.TextView tvConfirm
    ) {
        // _localFieldCount is the number of observable fields this binding tracks; the shown
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLocation = ivLocation;
        this.mapView = mapView;
        this.titleBar = titleBar;
        this.tvAddress = tvAddress;
        this.tvConfirm = tvConfirm;
    }
    @NonNull
    public static ActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id; root and attachToRoot keep their
        // LayoutInflater.inflate meaning.
        return ViewDataBinding.<ActivityAddressSelectBinding>inflateInternal(inflater, R.layout.activity_address_select, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and delegates to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned tree has no parent.
        return ViewDataBinding.<ActivityAddressSelectBinding>inflateInternal(inflater, R.layout.activity_address_select, null, false, component);
    }
    @NonNull
    public static ActivityAddressSelectBinding bind(@NonNull View view) {
        // Supplies the default component and delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against this layout id and casts the result to this type.
        return (ActivityAddressSelectBinding)bind(component, view, R.layout.activity_address_select);
    }
}
