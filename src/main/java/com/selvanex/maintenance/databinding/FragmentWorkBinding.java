/*
 * Holds direct references to the views of the fragment_work layout, and creates or attaches a
 * binding for it, so callers reach them without looking them up by id. The inflate overloads build
 * from R.layout.fragment_work, and the bind overloads attach to an existing tree. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones. The
 * subclass fills the seven final fields through the protected constructor.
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
 * Exposes the views of fragment_work that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class FragmentWorkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivSearch;
    /**
     * The tab bar and the pager are exposed as their own types, TabLayout and ViewPager, so
     * callers can use their methods without a cast.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabSegment;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    /**
     * Typed as AppCompatTextView, which is narrower than tvTime's TextView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFilter;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected FragmentWorkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivSearch
        , com.google.android.material.tabs.TabLayout tabSegment
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , androidx.appcompat.widget.AppCompatTextView tvFilter
        , android.widget.TextView tvTime
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // The subclass passes 0 observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.tabSegment = tabSegment;
        this.titleBar = titleBar;
        this.tvFilter = tvFilter;
        this.tvTime = tvTime;
        this.viewPager = viewPager;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the view is also
     * added to root.
     */
    @NonNull
    public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent; the caller attaches the returned root.
     */
    @NonNull
    public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, null, false, component);
    }
    /**
     * Attaches a binding to a tree already inflated from fragment_work.
     */
    @NonNull
    public static FragmentWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWorkBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base result for R.layout.fragment_work to this type.
        return (FragmentWorkBinding)bind(component, view, R.layout.fragment_work);
    }
}
