/*
 * Gives typed access to the tab layout, title bar and view pager of activity_device_add, with
 * static factories that inflate that layout or bind a view from it. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The overloads taking a component call
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_device_add. The binding does
 * not connect the tabs to the pager, so the code holding it has to do that.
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
 * Exposes the views of activity_device_add: title bar, tabs and pager.
 */
public abstract class ActivityDeviceAddBinding extends ViewDataBinding {
    /**
     * Filled from slot 2 under R.id.tab_segment. It is a Material TabLayout.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabSegment;
    /**
     * Filled from slot 1 under R.id.titleBar.
     */
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    /**
     * Filled from slot 3 under R.id.view_pager. It is the androidx ViewPager, and no adapter is
     * set here.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityDeviceAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabSegment
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // The superclass is set up first, and then the three view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabSegment = tabSegment;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDeviceAddBinding>inflateInternal(inflater, R.layout.activity_device_add, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached.
        return ViewDataBinding.<ActivityDeviceAddBinding>inflateInternal(inflater, R.layout.activity_device_add, null, false, component);
    }
    @NonNull
    public static ActivityDeviceAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view inflated from activity_device_add, since the layout id picks
        // the class being cast.
        return (ActivityDeviceAddBinding)bind(component, view, R.layout.activity_device_add);
    }
}
