/*
 * Gives typed access to the single title bar of the activity_base layout, along with static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its overload that
 * takes one. Those overloads hand R.layout.activity_base to ViewDataBinding's inflateInternal or
 * bind helpers, which create the concrete subclass for this layout.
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
 * Exposes the title bar of activity_base, the empty template screen.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor, from the view that the subclass finds under R.id.titleBar.
     */
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
    ) {
        // Hands the component and root to ViewDataBinding before the view field is stored, so the
        // base state exists before any field is read.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach return a detached root with no layout parameters from a
        // parent.
        return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
    }
    @NonNull
    public static ActivityBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_base, because the helper
        // picks the binding class by this layout id.
        return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
    }
}
