/*
 * Declares typed handles for the fourteen views with ids in fragment_message and the static
 * methods that create the binding. These include a title bar, a tips row with an open button and a
 * delete icon, a refresh layout, and three groups of the same shape: a LinearLayout container, a
 * TextView and a MessageView. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_message. The bind overloads cast the binding returned for an existing view.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one.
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
 * Exposes the views of fragment_message that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnOpen;
    @NonNull
    public final android.widget.LinearLayout clInspect;
    @NonNull
    public final android.widget.LinearLayout clNotice;
    @NonNull
    public final android.widget.LinearLayout clOrder;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.LinearLayout llTips;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvInspectContent;
    /**
     * Each of the three groups pairs a plain TextView (…Content) with a MessageView (…Message)
     * inside its own LinearLayout (cl…).
     */
    @NonNull
    public final com.selvanex.maintenance.widget.MessageView tvInspectMessage;
    @NonNull
    public final android.widget.TextView tvNoticeContent;
    @NonNull
    public final com.selvanex.maintenance.widget.MessageView tvNoticeMessage;
    @NonNull
    public final android.widget.TextView tvOrderContent;
    @NonNull
    public final com.selvanex.maintenance.widget.MessageView tvOrderMessage;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnOpen
        , android.widget.LinearLayout clInspect
        , android.widget.LinearLayout clNotice
        , android.widget.LinearLayout clOrder
        , android.widget.ImageView ivDelete
        , android.widget.LinearLayout llTips
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvInspectContent
        , com.selvanex.maintenance.widget.MessageView tvInspectMessage
        , android.widget.TextView tvNoticeContent
        , com.selvanex.maintenance.widget.MessageView tvNoticeMessage
        , android.widget.TextView tvOrderContent
        , com.selvanex.maintenance.widget.MessageView tvOrderMessage
    ) {
        // The base class is initialised first with the root and the number of observable fields;
        // the fourteen final fields are assigned after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpen = btnOpen;
        this.clInspect = clInspect;
        this.clNotice = clNotice;
        this.clOrder = clOrder;
        this.ivDelete = ivDelete;
        this.llTips = llTips;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tvInspectContent = tvInspectContent;
        this.tvInspectMessage = tvInspectMessage;
        this.tvNoticeContent = tvNoticeContent;
        this.tvNoticeMessage = tvNoticeMessage;
        this.tvOrderContent = tvOrderContent;
        this.tvOrderMessage = tvOrderMessage;
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attachToRoot through unchanged and supplies only the
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the path that inflates with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root returned here is detached, and the caller must place it in a container.
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
    }
    @NonNull
    public static FragmentMessageBinding bind(@NonNull View view) {
        // Supplies the default component so that callers can bind an existing view without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's tree was inflated from fragment_message; a view from another
        // layout does not yield this type.
        return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
    }
}
