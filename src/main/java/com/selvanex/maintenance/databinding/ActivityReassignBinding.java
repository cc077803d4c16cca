/*
 * Declares the typed view fields for activity_reassign and the static factories that create its
 * binding. Each non-deprecated inflate or bind overload supplies DataBindingUtil's default
 * component and delegates to a deprecated overload. That overload inflates the layout through
 * inflateInternal or binds a tree that is already inflated. Subclasses pass the mapped views to
 * this constructor, which stores them before the binding is used.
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
 * Exposes the views of activity_reassign that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class ActivityReassignBinding extends ViewDataBinding {
    /**
     * RoundButton from the xuexiang XUI library, not an android.widget.Button.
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
    /**
     * rvList and rvReason are separate RecyclerViews; this class attaches no adapter to either.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReason;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    /**
     * tvDescriptionNum, tvNum and tvReason are plain TextViews whose text this class never sets.
     */
    @NonNull
    public final android.widget.TextView tvDescriptionNum;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvReason;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityReassignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xuexiang.xui.widget.button.roundbutton.RoundButton btnMain
        , android.widget.EditText etContent
        , android.widget.EditText etDescription
        , android.widget.LinearLayout llRoot
        , android.widget.LinearLayout llTimeout
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.recyclerview.widget.RecyclerView rvReason
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvDescriptionNum
        , android.widget.TextView tvNum
        , android.widget.TextView tvReason
    ) {
        // Must run first; the superclass records component, root and local field count before the
        // eleven views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMain = btnMain;
        this.etContent = etContent;
        this.etDescription = etDescription;
        this.llRoot = llRoot;
        this.llTimeout = llTimeout;
        this.rvList = rvList;
        this.rvReason = rvReason;
        this.titleBar = titleBar;
        this.tvDescriptionNum = tvDescriptionNum;
        this.tvNum = tvNum;
        this.tvReason = tvReason;
    }
    /**
     * Default-component form; attachToRoot only has effect with a non-null root.
     */
    @NonNull
    public static ActivityReassignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReassignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_reassign and binds the new tree in one call.
        return ViewDataBinding.<ActivityReassignBinding>inflateInternal(inflater, R.layout.activity_reassign, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and leaves the tree detached.
     */
    @NonNull
    public static ActivityReassignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReassignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityReassignBinding>inflateInternal(inflater, R.layout.activity_reassign, null, false, component);
    }
    /**
     * Binds a tree already inflated from activity_reassign using the default component.
     */
    @NonNull
    public static ActivityReassignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReassignBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind returns a ViewDataBinding, hence the cast.
        return (ActivityReassignBinding)bind(component, view, R.layout.activity_reassign);
    }
}
