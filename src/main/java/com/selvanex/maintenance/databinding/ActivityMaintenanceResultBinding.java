/*
 * Gives typed access to the ten views of the activity_maintenance_result layout: a title bar, text
 * views, three SuperTextView rows, a remark EditText and a RoundButton. Each view is a final field
 * that the constructor sets once. The inflate overloads create the view tree from the layout
 * resource, and the bind overloads attach to a tree that already exists. The overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated ones. All of
 * them end in ViewDataBinding calls keyed by R.layout.activity_maintenance_result.
 */
package com.selvanex.maintenance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.SuperTextView;

public abstract class ActivityMaintenanceResultBinding extends ViewDataBinding {

    /**
     * The view fields are final and marked non-null, so they stay fixed for the life of the
     * binding.
     */
    @NonNull
    public final RoundButton btnSubmit;

    @NonNull
    public final android.widget.EditText etRemark;

    @NonNull
    public final SuperTextView stvResult;

    @NonNull
    public final SuperTextView stvType;

    @NonNull
    public final SuperTextView stvUse;

    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvRemark;

    @NonNull
    public final android.widget.TextView tvRemarkNum;

    @NonNull
    public final android.widget.TextView tvSn;

    /**
     * The parameters follow the field order, not the layout order. A subclass must pass each view
     * in the matching position, or a cast would fail or a field would receive the wrong view.
     */
    protected ActivityMaintenanceResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundButton btnSubmit
        , android.widget.EditText etRemark
        , SuperTextView stvResult
        , SuperTextView stvType
        , SuperTextView stvUse
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvName
        , android.widget.TextView tvRemark
        , android.widget.TextView tvRemarkNum
        , android.widget.TextView tvSn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etRemark = etRemark;
        this.stvResult = stvResult;
        this.stvType = stvType;
        this.stvUse = stvUse;
        this.titleBar = titleBar;
        this.tvName = tvName;
        this.tvRemark = tvRemark;
        this.tvRemarkNum = tvRemarkNum;
        this.tvSn = tvSn;
    }

    /**
     * Set attachToRoot to false to get the view back without adding it to root; root then only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityMaintenanceResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMaintenanceResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the result layout and builds its binding. component may be
        // null, and the returned instance is cast to this type.
        return (ActivityMaintenanceResultBinding)ViewDataBinding.<ActivityMaintenanceResultBinding>inflateInternal(inflater, R.layout.activity_maintenance_result, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static ActivityMaintenanceResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMaintenanceResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMaintenanceResultBinding)ViewDataBinding.<ActivityMaintenanceResultBinding>inflateInternal(inflater, R.layout.activity_maintenance_result, null, false, component);
    }

    /**
     * Creates no views: it looks up or builds the binding for a tree already inflated from this
     * layout.
     */
    public static ActivityMaintenanceResultBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMaintenanceResultBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The inherited bind resolves the binding for view under
        // R.layout.activity_maintenance_result.
        return (ActivityMaintenanceResultBinding)bind(component, view, R.layout.activity_maintenance_result);
    }
}
