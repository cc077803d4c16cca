/*
 * Gives typed access to the views of the activity_warehouse_management layout: a search EditText
 * with its icon, a date icon with time text, a filter row, a TabLayout, a TitleBar and a
 * ViewPager. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and bind wraps a view already inflated from it. Both return the concrete subclass that the data
 * binding library pairs with the layout, and that subclass fills these final fields once, in its
 * constructor. Nothing else writes to them.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.selvanex.maintenance.R;

public abstract class ActivityWarehouseManagementBinding extends ViewDataBinding {
  /**
   * The eight view fields are final and are set only by the constructor, so callers read them
   * directly and never see them change.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TabLayout tabSegment;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The implementation subclass calls this with views it has already found in the inflated tree.
   * The parameter order here, not the order of the views in the layout, decides which view lands
   * in which field.
   */
  protected ActivityWarehouseManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivDate, ImageView ivSearch,
      LinearLayout llFilter, TabLayout tabSegment, TitleBar titleBar, TextView tvTime,
      ViewPager viewPager) {
    // The base constructor takes the binding component, the root view and the number of observable
    // fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDate = ivDate;
    this.ivSearch = ivSearch;
    this.llFilter = llFilter;
    this.tabSegment = tabSegment;
    this.titleBar = titleBar;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityWarehouseManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarehouseManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form below, and both name the same
    // layout resource.
    return ViewDataBinding.<ActivityWarehouseManagementBinding>inflateInternal(inflater, R.layout.activity_warehouse_management, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false, so the caller must attach the
   * returned root view itself.
   */
  @NonNull
  public static ActivityWarehouseManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarehouseManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWarehouseManagementBinding>inflateInternal(inflater, R.layout.activity_warehouse_management, null, false, component);
  }

  /**
   * For a view already inflated from this same layout. The cast assumes the library returns this
   * layout's binding for that view.
   */
  public static ActivityWarehouseManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarehouseManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWarehouseManagementBinding)bind(component, view, R.layout.activity_warehouse_management);
  }
}
