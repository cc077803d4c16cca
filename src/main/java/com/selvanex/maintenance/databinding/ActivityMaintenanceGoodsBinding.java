/*
 * Exposes the tab strip, title bar and pager of the activity_maintenance_goods layout as final
 * typed fields. The inflate overloads either attach the tree to a given parent or create it
 * detached, and the bind overloads wrap a tree that already exists. Every path reaches
 * ViewDataBinding with R.layout.activity_maintenance_goods, and ViewDataBinding builds the
 * subclass that fills these fields.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.selvanex.maintenance.R;

public abstract class ActivityMaintenanceGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabSegment;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The three views must be passed in field order with the matching types; a subclass supplies
   * them after finding them in the tree.
   */
  protected ActivityMaintenanceGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabSegment, TitleBar titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabSegment = tabSegment;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMaintenanceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the
    // returned binding's root is not added to it.
    return ViewDataBinding.<ActivityMaintenanceGoodsBinding>inflateInternal(inflater, R.layout.activity_maintenance_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaintenanceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMaintenanceGoodsBinding>inflateInternal(inflater, R.layout.activity_maintenance_goods, null, false, component);
  }

  public static ActivityMaintenanceGoodsBinding bind(@NonNull View view) {
    // Forwards the default component, which stays null unless one was registered through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintenanceGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMaintenanceGoodsBinding)bind(component, view, R.layout.activity_maintenance_goods);
  }
}
