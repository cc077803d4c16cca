/*
 * Gives typed access to the eight views of the activity_maintenance_list layout, each held in a
 * final field that the constructor sets once. The inflate methods build the view tree from the
 * layout resource, and the bind methods wrap a tree that already exists. Both paths end in
 * ViewDataBinding code that returns an instance of a subclass, and that subclass supplies the view
 * references. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads that take one.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

public abstract class ActivityMaintenanceListBinding extends ViewDataBinding {

    /**
     * Every view field is final and marked non-null, so callers can read it straight after inflate
     * or bind without checking it.
     */
    @NonNull
    public final android.widget.EditText etSearch;

    @NonNull
    public final android.widget.ImageView ivDate;

    @NonNull
    public final android.widget.ImageView ivSearch;

    @NonNull
    public final android.widget.LinearLayout llFilter;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabSegment;

    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * _localFieldCount goes to the base class as the number of locally observed fields. The views
     * are stored in the order the subclass passes them, not in layout order.
     */
    protected ActivityMaintenanceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivDate
        , android.widget.ImageView ivSearch
        , android.widget.LinearLayout llFilter
        , com.google.android.material.tabs.TabLayout tabSegment
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvTime
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivDate = ivDate;
        this.ivSearch = ivSearch;
        this.llFilter = llFilter;
        this.tabSegment = tabSegment;
        this.titleBar = titleBar;
        this.tvTime = tvTime;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the new view is not added
     * to it.
     */
    @NonNull
    public static ActivityMaintenanceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMaintenanceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_maintenance_list and returns the binding
        // built for it. component may be null and is handed to that binding unchanged.
        return (ActivityMaintenanceListBinding)ViewDataBinding.<ActivityMaintenanceListBinding>inflateInternal(inflater, R.layout.activity_maintenance_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMaintenanceListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMaintenanceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and attachToRoot is false, so the root view gets no parent layout
        // parameters until the caller adds it somewhere.
        return (ActivityMaintenanceListBinding)ViewDataBinding.<ActivityMaintenanceListBinding>inflateInternal(inflater, R.layout.activity_maintenance_list, null, false, component);
    }

    /**
     * Creates no views; it only wraps a tree already inflated from this layout.
     */
    public static ActivityMaintenanceListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMaintenanceListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The inherited bind resolves the binding for view under this layout id, and the cast
        // narrows the result to this type.
        return (ActivityMaintenanceListBinding)bind(component, view, R.layout.activity_maintenance_list);
    }
}
