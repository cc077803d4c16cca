/*
 * Holds the sign-in screen's id-bearing views in public final fields and offers static ways to get
 * a binding for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload ends in the base bind, each with R.layout.activity_sign_in. The overloads
 * without a component argument fill one in from DataBindingUtil.getDefaultComponent(). A concrete
 * subclass hands the views to the protected constructor, which passes the field count up and then
 * stores each view.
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
 * Exposes the views of activity_sign_in that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnLocation;
    @NonNull
    public final android.widget.TextView btnSign;
    @NonNull
    public final android.widget.LinearLayout llAddress;
    @NonNull
    public final android.widget.LinearLayout llError;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvLocationAddress;
    @NonNull
    public final android.widget.TextView tvTips;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnLocation
        , android.widget.TextView btnSign
        , android.widget.LinearLayout llAddress
        , android.widget.LinearLayout llError
        , com.amap.api.maps.MapView mapView
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvAddress
        , android.widget.TextView tvLocation
        , android.widget.TextView tvLocationAddress
        , android.widget.TextView tvTips
    ) {
        // _localFieldCount tells the base class how many observable fields to watch; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLocation = btnLocation;
        this.btnSign = btnSign;
        this.llAddress = llAddress;
        this.llError = llError;
        this.mapView = mapView;
        this.titleBar = titleBar;
        this.tvAddress = tvAddress;
        this.tvLocation = tvLocation;
        this.tvLocationAddress = tvLocationAddress;
        this.tvTips = tvTips;
    }
    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set on DataBindingUtil, and it is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated views are added to root; when it is false, root
        // only supplies layout params.
        return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the result detached, so the caller must add the root view
        // to a hierarchy itself.
        return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
    }
    @NonNull
    public static ActivitySignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind works on a view already inflated from this layout and returns its binding,
        // which is cast here to this type.
        return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
    }
}
