/*
 * Exposes the six views of the activity_inspect_plan_add_select_term layout as public final
 * fields. Static factories either inflate that layout or bind a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one, and those end in ViewDataBinding.inflateInternal or bind with this
 * layout's id. The concrete subclass locates the views and fills the fields through the protected
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.selvanex.maintenance.R;

public abstract class ActivityInspectPlanAddSelectTermBinding extends ViewDataBinding {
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

  /**
   * Takes views the subclass has already found by id. _localFieldCount goes to ViewDataBinding
   * unchanged. Each field is assigned once here and is final, so a view reference cannot be
   * swapped after construction.
   */
  protected ActivityInspectPlanAddSelectTermBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivSearch, LinearLayout llFilter,
      SmartRefreshLayout refreshLayout, RecyclerView rvList, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llFilter = llFilter;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityInspectPlanAddSelectTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, which may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectPlanAddSelectTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. With attachToRoot true the new tree is added to root. With false and
    // a non-null root, root only supplies layout parameters.
    return ViewDataBinding.<ActivityInspectPlanAddSelectTermBinding>inflateInternal(inflater, R.layout.activity_inspect_plan_add_select_term, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectPlanAddSelectTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectPlanAddSelectTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent until the caller
    // adds it, for example through setContentView.
    return ViewDataBinding.<ActivityInspectPlanAddSelectTermBinding>inflateInternal(inflater, R.layout.activity_inspect_plan_add_select_term, null, false, component);
  }

  public static ActivityInspectPlanAddSelectTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectPlanAddSelectTermBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout, because ViewDataBinding.bind
    // chooses the binding class from the layout id given here.
    return (ActivityInspectPlanAddSelectTermBinding)bind(component, view, R.layout.activity_inspect_plan_add_select_term);
  }
}
