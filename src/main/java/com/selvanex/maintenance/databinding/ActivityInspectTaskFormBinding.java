/*
 * Exposes the views of the inspection task form screen, including a save button, a submit button
 * and a RecyclerView list, as final fields. It also gives static inflate and bind entry points,
 * all tied to R.layout.activity_inspect_task_form. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call into ViewDataBinding. A
 * subclass locates the views and passes them positionally to the protected constructor.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

/**
 * Every view field is final and set once in the constructor, so the references last as long as the
 * binding.
 */
public abstract class ActivityInspectTaskFormBinding extends ViewDataBinding {

    /**
     * The save and submit buttons use the same RoundButton widget type.
     */
    @NonNull
    public final com.xuexiang.xui.widget.button.roundbutton.RoundButton btnSave;

    @NonNull
    public final com.xuexiang.xui.widget.button.roundbutton.RoundButton btnSubmit;

    @NonNull
    public final android.widget.LinearLayout llRv;

    @NonNull
    public final android.widget.TextView num;

    @NonNull
    public final android.widget.TextView plan;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView tvNum;

    @NonNull
    public final android.widget.TextView tvPlan;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * This field is typed as a plain View, so no TextView or layout methods are available through
     * it without a cast.
     */
    @NonNull
    public final android.view.View vLine;

    /**
     * The parameter order fixes which view lands in which field, and a subclass must follow it
     * exactly; _localFieldCount is the number of observable fields tracked.
     */
    protected ActivityInspectTaskFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xuexiang.xui.widget.button.roundbutton.RoundButton btnSave
        , com.xuexiang.xui.widget.button.roundbutton.RoundButton btnSubmit
        , android.widget.LinearLayout llRv
        , android.widget.TextView num
        , android.widget.TextView plan
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvNum
        , android.widget.TextView tvPlan
        , android.widget.TextView tvTitle
        , android.view.View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.btnSubmit = btnSubmit;
        this.llRv = llRv;
        this.num = num;
        this.plan = plan;
        this.rvList = rvList;
        this.titleBar = titleBar;
        this.tvNum = tvNum;
        this.tvPlan = tvPlan;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    /**
     * Adds the default component and defers to the overload below.
     */
    @NonNull
    public static ActivityInspectTaskFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectTaskFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root, following
        // LayoutInflater's rules.
        return ViewDataBinding.<ActivityInspectTaskFormBinding>inflateInternal(inflater, R.layout.activity_inspect_task_form, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no container layout params are applied to the root.
     */
    @NonNull
    public static ActivityInspectTaskFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectTaskFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the new tree stays detached.
        return ViewDataBinding.<ActivityInspectTaskFormBinding>inflateInternal(inflater, R.layout.activity_inspect_task_form, null, false, component);
    }

    /**
     * Binds an existing view tree rather than inflating a new one.
     */
    @NonNull
    public static ActivityInspectTaskFormBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInspectTaskFormBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the layout id resolves to a binding of this type.
        return (ActivityInspectTaskFormBinding)bind(component, view, R.layout.activity_inspect_task_form);
    }

}
