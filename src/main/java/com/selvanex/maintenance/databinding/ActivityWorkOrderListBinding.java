/*
 * Holds typed references to the six views of the work-order list layout and offers static ways to
 * inflate that layout or bind an existing view to it. Each public inflate or bind without a
 * component argument fills in the default component and delegates to its deprecated counterpart.
 * That counterpart calls the base class with the layout id and returns the result as this type.
 * The concrete subclass supplies the view fields through the protected constructor.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.selvanex.maintenance.R;

public abstract class ActivityWorkOrderListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TabLayout tabSegment;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called by the subclass with views already cast from its slot array. _localFieldCount goes
   * straight to the base class, and the subclass shown passes 0.
   */
  protected ActivityWorkOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivSearch, TabLayout tabSegment, TitleBar titleBar,
      AppCompatTextView tvFilter, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.tabSegment = tabSegment;
    this.titleBar = titleBar;
    this.tvFilter = tvFilter;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityWorkOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added under root. With a null root nothing
    // is attached.
    return ViewDataBinding.<ActivityWorkOrderListBinding>inflateInternal(inflater, R.layout.activity_work_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and the caller must add its root
    // view to a hierarchy.
    return ViewDataBinding.<ActivityWorkOrderListBinding>inflateInternal(inflater, R.layout.activity_work_order_list, null, false, component);
  }

  public static ActivityWorkOrderListBinding bind(@NonNull View view) {
    // The view is expected to be the root of this layout, since the base bind works from that view
    // and this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWorkOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base returns the general binding type, so the result is cast to this one.
    return (ActivityWorkOrderListBinding)bind(component, view, R.layout.activity_work_order_list);
  }
}
