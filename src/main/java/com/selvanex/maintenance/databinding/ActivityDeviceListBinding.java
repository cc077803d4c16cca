/*
 * Declares typed, final references to the search-and-tabs layout activity_device_list and the
 * static ways to obtain them. Every inflate overload funnels into inflateInternal with
 * R.layout.activity_device_list, and every bind overload funnels into ViewDataBinding.bind with
 * that id. The subclass picked for the layout supplies the views through the protected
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
 * Exposes the five views of activity_device_list: title bar, search box, tab segment and pager.
 */
public abstract class ActivityDeviceListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivSearch;
    /**
     * An xui TabSegment rather than a material TabLayout.
     */
    @NonNull
    public final com.xuexiang.xui.widget.tabbar.TabSegment tabSegment;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivSearch
        , com.xuexiang.xui.widget.tabbar.TabSegment tabSegment
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.tabSegment = tabSegment;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here, so the layout id is fixed to activity_device_list.
        return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned tree is detached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot false, so nothing is attached.
        return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, null, false, component);
    }
    @NonNull
    public static ActivityDeviceListBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_device_list layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base bind's ViewDataBinding result.
        return (ActivityDeviceListBinding)bind(component, view, R.layout.activity_device_list);
    }
}
