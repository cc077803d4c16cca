/*
 * Base binding for the dispatching layout, holding eleven views as public final fields that
 * callers use directly: a RoundButton, two EditTexts, two LinearLayouts, a RecyclerView, a
 * TitleBar and four TextViews. The constructor stores each view once. The static inflate and bind
 * overloads route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_dispatching, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityDispatchingBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and never reassigned;
     * ActivityDispatchingBindingImpl reads every one of them from the inflated layout.
     */
    @NonNull
    public final com.xuexiang.xui.widget.button.roundbutton.RoundButton btnMain;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etDescription;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.LinearLayout llTimeout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvDescriptionNum;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvReason;
    @NonNull
    public final android.widget.TextView tvTeam;
    /**
     * Several parameters share a type (two EditText, two LinearLayout, four TextView), so swapping
     * two of them still compiles but binds the wrong view to a field. Callers must match arguments
     * by parameter name.
     */
    protected ActivityDispatchingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xuexiang.xui.widget.button.roundbutton.RoundButton btnMain
        , android.widget.EditText etContent
        , android.widget.EditText etDescription
        , android.widget.LinearLayout llRoot
        , android.widget.LinearLayout llTimeout
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvDescriptionNum
        , android.widget.TextView tvNum
        , android.widget.TextView tvReason
        , android.widget.TextView tvTeam
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMain = btnMain;
        this.etContent = etContent;
        this.etDescription = etDescription;
        this.llRoot = llRoot;
        this.llTimeout = llTimeout;
        this.rvList = rvList;
        this.titleBar = titleBar;
        this.tvDescriptionNum = tvDescriptionNum;
        this.tvNum = tvNum;
        this.tvReason = tvReason;
        this.tvTeam = tvTeam;
    }
    @NonNull
    public static ActivityDispatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component taken from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDispatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, also becomes the parent of
        // the inflated view.
        return ViewDataBinding.<ActivityDispatchingBinding>inflateInternal(inflater, R.layout.activity_dispatching, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDispatchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDispatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the XML root's layout params are not applied, and the caller attaches
        // getRoot() itself.
        return ViewDataBinding.<ActivityDispatchingBinding>inflateInternal(inflater, R.layout.activity_dispatching, null, false, component);
    }
    @NonNull
    public static ActivityDispatchingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDispatchingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of an activity_dispatching layout.
        return (ActivityDispatchingBinding)bind(component, view, R.layout.activity_dispatching);
    }
}
