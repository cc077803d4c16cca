/*
 * Declares typed, final references to the tabbed activity_inspect_plan_add layout and the static
 * ways to obtain them. Inflate overloads all funnel into inflateInternal with
 * R.layout.activity_inspect_plan_add, and bind overloads into ViewDataBinding.bind with that id.
 * The subclass chosen for the layout fills the three fields through the protected constructor.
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
 * Exposes the views of activity_inspect_plan_add: title bar, tabs and pager.
 */
public abstract class ActivityInspectPlanAddBinding extends ViewDataBinding {
    /**
     * A material TabLayout, paired with viewPager.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabSegment;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityInspectPlanAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabSegment
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabSegment = tabSegment;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityInspectPlanAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectPlanAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the activity_inspect_plan_add id.
        return ViewDataBinding.<ActivityInspectPlanAddBinding>inflateInternal(inflater, R.layout.activity_inspect_plan_add, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInspectPlanAddBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectPlanAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root null and attachToRoot false, so no parent receives the tree.
        return ViewDataBinding.<ActivityInspectPlanAddBinding>inflateInternal(inflater, R.layout.activity_inspect_plan_add, null, false, component);
    }
    @NonNull
    public static ActivityInspectPlanAddBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_inspect_plan_add layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectPlanAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base bind's ViewDataBinding result.
        return (ActivityInspectPlanAddBinding)bind(component, view, R.layout.activity_inspect_plan_add);
    }
}
