/*
 * Exposes the two views of the activity_inspect_plan_term layout, a RecyclerView and a TitleBar,
 * as public final fields. Static inflate and bind factories create or attach the binding, passing
 * DataBindingUtil's default component to the deprecated overloads when none is given. Those
 * overloads call ViewDataBinding with R.layout.activity_inspect_plan_term. The concrete subclass
 * fills both fields through the protected constructor.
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

public abstract class ActivityInspectPlanTermBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The subclass passes rvList first and titleBar second. The final fields fix both references
   * once construction ends.
   */
  protected ActivityInspectPlanTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityInspectPlanTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectPlanTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only provides layout parameters. With
    // true, the tree is also added to root.
    return ViewDataBinding.<ActivityInspectPlanTermBinding>inflateInternal(inflater, R.layout.activity_inspect_plan_term, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectPlanTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectPlanTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a parentless root view because the parent is null and attach is false.
    return ViewDataBinding.<ActivityInspectPlanTermBinding>inflateInternal(inflater, R.layout.activity_inspect_plan_term, null, false, component);
  }

  public static ActivityInspectPlanTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectPlanTermBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view came from activity_inspect_plan_term, since
    // ViewDataBinding.bind resolves the binding class by that layout id.
    return (ActivityInspectPlanTermBinding)bind(component, view, R.layout.activity_inspect_plan_term);
  }
}
