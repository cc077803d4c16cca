/*
 * Exposes the seven views of the activity_inspect_plan layout as public final fields. Static
 * factories inflate that layout or bind an existing view from it. Overloads without a component
 * fall back to DataBindingUtil's default component. Each path ends in
 * ViewDataBinding.inflateInternal or bind keyed by R.layout.activity_inspect_plan. The concrete
 * subclass supplies the views through the protected constructor.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.selvanex.maintenance.R;

public abstract class ActivityInspectPlanBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvFilter;

  /**
   * Receives the seven views in a fixed parameter order that the subclass's casts must follow.
   * _localFieldCount is handed to ViewDataBinding as is. Fields are final, so each view reference
   * is fixed for the binding's life.
   */
  protected ActivityInspectPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivSearch, LinearLayout llFilter, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, TitleBar titleBar, AppCompatTextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llFilter = llFilter;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static ActivityInspectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which can be null when none is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False with a non-null root only borrows
    // root's layout parameters.
    return ViewDataBinding.<ActivityInspectPlanBinding>inflateInternal(inflater, R.layout.activity_inspect_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the result is detached and must be added by the caller, for
    // example through setContentView.
    return ViewDataBinding.<ActivityInspectPlanBinding>inflateInternal(inflater, R.layout.activity_inspect_plan, null, false, component);
  }

  public static ActivityInspectPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from activity_inspect_plan, since ViewDataBinding.bind
    // selects the binding class from this layout id before the cast.
    return (ActivityInspectPlanBinding)bind(component, view, R.layout.activity_inspect_plan);
  }
}
