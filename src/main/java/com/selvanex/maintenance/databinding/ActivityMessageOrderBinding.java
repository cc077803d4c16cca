/*
 * Gives typed access to the activity_message_order layout's title bar, its refresh container and
 * the list inside it. Instances are built either by inflating that layout or by attaching to a
 * view already inflated from it. Overloads without a component look up DataBindingUtil's default
 * component and forward it to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. The protected constructor receives the views from the concrete subclass.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.selvanex.maintenance.R;

public abstract class ActivityMessageOrderBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The passed views are assigned after the super call, and because the fields are final they
   * cannot be swapped later.
   */
  protected ActivityMessageOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvList, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMessageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or whether root only
    // provides layout parameters.
    return ViewDataBinding.<ActivityMessageOrderBinding>inflateInternal(inflater, R.layout.activity_message_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<ActivityMessageOrderBinding>inflateInternal(inflater, R.layout.activity_message_order, null, false, component);
  }

  public static ActivityMessageOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an inflated activity_message_order layout.
    return (ActivityMessageOrderBinding)bind(component, view, R.layout.activity_message_order);
  }
}
