/*
 * Gives typed access to the RecyclerView and TitleBar of the activity_work_order_process layout.
 * Every inflate and bind overload ends in a ViewDataBinding helper that is given
 * R.layout.activity_work_order_process. The binding built for that layout then finds the two views
 * and stores them through the protected constructor.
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

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.selvanex.maintenance.R;

public abstract class ActivityWorkOrderProcessBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the two views are stored exactly as
   * given. A subclass must pass views already found in the inflated tree, in this parameter order.
   */
  protected ActivityWorkOrderProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityWorkOrderProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but it uses the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkOrderProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ActivityWorkOrderProcessBinding>inflateInternal(inflater, R.layout.activity_work_order_process, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkOrderProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkOrderProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached and without
    // parent layout params, so the caller must add it to a container.
    return ViewDataBinding.<ActivityWorkOrderProcessBinding>inflateInternal(inflater, R.layout.activity_work_order_process, null, false, component);
  }

  public static ActivityWorkOrderProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkOrderProcessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id names the layout the view is expected to come from, and the ViewDataBinding
    // result is cast to this type.
    return (ActivityWorkOrderProcessBinding)bind(component, view, R.layout.activity_work_order_process);
  }
}
