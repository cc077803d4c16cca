/*
 * Exposes the views of the inspection task screen as final fields and gives static entry points
 * that inflate or bind that layout. Every inflate and bind overload resolves to the layout
 * R.layout.activity_inspect_task, and the overloads without a component pass DataBindingUtil's
 * default component. The subclass finds the views by id and supplies them through the protected
 * constructor, which stores each one once.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

public abstract class ActivityInspectTaskBinding extends ViewDataBinding {

    /**
     * The type of this button is declared in this app's own widget package.
     */
    @NonNull
    public final com.selvanex.maintenance.widget.AttachButton btnInspect;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabSegment;

    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFilter;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSort;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The arguments are positional, so a subclass must pass the views in exactly this order, and
     * _localFieldCount gives how many observable fields it tracks.
     */
    protected ActivityInspectTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selvanex.maintenance.widget.AttachButton btnInspect
        , EditText etSearch
        , ImageView ivSearch
        , com.google.android.material.tabs.TabLayout tabSegment
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , androidx.appcompat.widget.AppCompatTextView tvCancel
        , androidx.appcompat.widget.AppCompatTextView tvFilter
        , androidx.appcompat.widget.AppCompatTextView tvSort
        , android.widget.TextView tvTime
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInspect = btnInspect;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.tabSegment = tabSegment;
        this.titleBar = titleBar;
        this.tvCancel = tvCancel;
        this.tvFilter = tvFilter;
        this.tvSort = tvSort;
        this.tvTime = tvTime;
        this.viewPager = viewPager;
    }

    /**
     * Delegates to the four-argument overload with the default component, so callers need not
     * supply one.
     */
    @NonNull
    public static ActivityInspectTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot arguments follow LayoutInflater's rules: when attachToRoot is
        // true, the new tree is added to root.
        return ViewDataBinding.<ActivityInspectTaskBinding>inflateInternal(inflater, R.layout.activity_inspect_task, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityInspectTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInspectTaskBinding>inflateInternal(inflater, R.layout.activity_inspect_task, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    @NonNull
    public static ActivityInspectTaskBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on R.layout.activity_inspect_task resolving to this binding type.
        return (ActivityInspectTaskBinding)bind(component, view, R.layout.activity_inspect_task);
    }

}
