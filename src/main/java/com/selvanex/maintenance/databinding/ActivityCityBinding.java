/*
 * Gives typed access to the four id-bearing views of activity_city, along with static factories
 * that inflate that layout or bind a view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The overloads with one call
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_city, which creates the
 * matching subclass. Linking the side bar to the list and the dialog text is left to the code
 * holding the binding, because the binding wires no listeners.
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
 * Exposes the views of activity_city: the city list, the letter index bar and the letter shown
 * while the index is touched.
 */
public abstract class ActivityCityBinding extends ViewDataBinding {
    /**
     * Filled from slot 2 under R.id.rv_list. No adapter is set here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    /**
     * Filled from slot 4. Its type is the app's own SideBar widget.
     */
    @NonNull
    public final com.selvanex.maintenance.widget.SideBar sidebar;
    /**
     * Filled from slot 1 under R.id.titleBar.
     */
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    /**
     * Filled from slot 3 under R.id.tv_dialog. The binding never changes its visibility or text.
     */
    @NonNull
    public final android.widget.TextView tvDialog;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.selvanex.maintenance.widget.SideBar sidebar
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvDialog
    ) {
        // _localFieldCount passes through unchanged, and the subclass supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.sidebar = sidebar;
        this.titleBar = titleBar;
        this.tvDialog = tvDialog;
    }
    @NonNull
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false lends root's layout parameters without adding the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCityBinding>inflateInternal(inflater, R.layout.activity_city, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root has no parent layout parameters until it is
        // attached.
        return ViewDataBinding.<ActivityCityBinding>inflateInternal(inflater, R.layout.activity_city, null, false, component);
    }
    @NonNull
    public static ActivityCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds for a view inflated from activity_city.
        return (ActivityCityBinding)bind(component, view, R.layout.activity_city);
    }
}
