/*
 * Declares typed, final references to the ten views of the device detail layout and the static
 * ways to obtain them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_device_detail, and each bind overload ends in ViewDataBinding.bind with the
 * same layout id. The concrete subclass chosen for that layout fills the fields through the
 * protected constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of activity_device_detail: the device header, its two buttons and the tabbed
 * pages.
 */
public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnDevice;
    @NonNull
    public final android.widget.TextView btnQrcode;
    @NonNull
    public final android.widget.ImageView ivName;
    /**
     * A material TabLayout, which pairs with viewPager below.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabSegment;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNumber;
    /**
     * Despite its tv prefix this field holds an ImageView, not a TextView.
     */
    @NonNull
    public final android.widget.ImageView tvStatus;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnDevice
        , android.widget.TextView btnQrcode
        , android.widget.ImageView ivName
        , com.google.android.material.tabs.TabLayout tabSegment
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvName
        , android.widget.TextView tvNumber
        , android.widget.ImageView tvStatus
        , android.widget.TextView tvType
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDevice = btnDevice;
        this.btnQrcode = btnQrcode;
        this.ivName = ivName;
        this.tabSegment = tabSegment;
        this.titleBar = titleBar;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvStatus = tvStatus;
        this.tvType = tvType;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, and
        // when false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the layout id fixed, so the result always matches
        // activity_device_detail.
        return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets no layout parameters from one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With root null and attachToRoot false, the returned tree is not attached to any parent.
        return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, null, false, component);
    }
    @NonNull
    public static ActivityDeviceDetailBinding bind(@NonNull View view) {
        // The view must be the root of an already inflated activity_device_detail layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a plain ViewDataBinding.
        return (ActivityDeviceDetailBinding)bind(component, view, R.layout.activity_device_detail);
    }
}
