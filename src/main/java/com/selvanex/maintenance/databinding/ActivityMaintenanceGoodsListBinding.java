/*
 * Wraps the activity_maintenance_goods_list layout, exposing its list and title bar as final
 * fields. Callers inflate a new tree or bind an existing one. Each static overload supplies the
 * layout id and a component to ViewDataBinding, which makes the subclass that locates the two
 * views and passes them to the constructor.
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

public abstract class ActivityMaintenanceGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * rvList and titleBar are assigned once here, so each binding always refers to the views of its
   * own tree.
   */
  protected ActivityMaintenanceGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMaintenanceGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaintenanceGoodsListBinding>inflateInternal(inflater, R.layout.activity_maintenance_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaintenanceGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; add getRoot() to a container to show it.
    return ViewDataBinding.<ActivityMaintenanceGoodsListBinding>inflateInternal(inflater, R.layout.activity_maintenance_goods_list, null, false, component);
  }

  public static ActivityMaintenanceGoodsListBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintenanceGoodsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the top of an activity_maintenance_goods_list tree; the layout id picks the
    // subclass that maps it.
    return (ActivityMaintenanceGoodsListBinding)bind(component, view, R.layout.activity_maintenance_goods_list);
  }
}
