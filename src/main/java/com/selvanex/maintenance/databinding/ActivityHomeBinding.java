/*
 * Declares the typed references for activity_home and the static ways to obtain them. Four fields
 * are not views but nested HomeTabItemBinding objects for the included tab layouts. The rest are
 * plain views: a FrameLayout container, an add ImageView and a bare View. Inflate overloads end in
 * inflateInternal with R.layout.activity_home and bind overloads in ViewDataBinding.bind with that
 * id. The concrete subclass fills all seven fields through the protected constructor.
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
 * Exposes the views of activity_home: the fragment container, the four bottom tabs (each an
 * included home_tab_item) and the add button with its spacer.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    /**
     * Binding of an included home_tab_item, like device, home and mine below.
     */
    @NonNull
    public final com.selvanex.maintenance.databinding.HomeTabItemBinding centre;
    @NonNull
    public final com.selvanex.maintenance.databinding.HomeTabItemBinding device;
    /**
     * The FrameLayout that hosts the screen's content.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final com.selvanex.maintenance.databinding.HomeTabItemBinding home;
    @NonNull
    public final android.widget.ImageView ivAdd;
    @NonNull
    public final com.selvanex.maintenance.databinding.HomeTabItemBinding mine;
    /**
     * A plain View with no widget type, exposed only by reference.
     */
    @NonNull
    public final android.view.View view;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selvanex.maintenance.databinding.HomeTabItemBinding centre
        , com.selvanex.maintenance.databinding.HomeTabItemBinding device
        , android.widget.FrameLayout fragmentContainer
        , com.selvanex.maintenance.databinding.HomeTabItemBinding home
        , android.widget.ImageView ivAdd
        , com.selvanex.maintenance.databinding.HomeTabItemBinding mine
        , android.view.View view
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.centre = centre;
        this.device = device;
        this.fragmentContainer = fragmentContainer;
        this.home = home;
        this.ivAdd = ivAdd;
        this.mine = mine;
        this.view = view;
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here with the activity_home layout id.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root null with attachToRoot false gives a tree attached to nothing.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_home layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base bind's ViewDataBinding result.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
