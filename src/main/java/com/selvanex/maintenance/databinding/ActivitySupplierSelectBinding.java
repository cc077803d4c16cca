/*
 * Exposes typed, non-null references to six views in the activity_supplier_select layout: a search
 * field and icon, a filter label, a title bar, a SmartRefreshLayout and a RecyclerView list. The
 * protected constructor fills the final fields once. The inflate overloads create the layout
 * through inflateInternal with its id, and bind wraps a view already inflated from it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.selvanex.maintenance.R;

public abstract class ActivitySupplierSelectBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvFilter;

  /**
   * Views arrive in the same order as the fields, sorted by name, and each of the six has its own
   * type.
   */
  protected ActivitySupplierSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivSearch, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, TitleBar titleBar, AppCompatTextView tvFilter) {
    // _localFieldCount sets how many observable fields the base class can track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static ActivitySupplierSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupplierSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivitySupplierSelectBinding>inflateInternal(inflater, R.layout.activity_supplier_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupplierSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupplierSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree whose root takes no layout
    // params from a parent.
    return ViewDataBinding.<ActivitySupplierSelectBinding>inflateInternal(inflater, R.layout.activity_supplier_select, null, false, component);
  }

  public static ActivitySupplierSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupplierSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySupplierSelectBinding)bind(component, view, R.layout.activity_supplier_select);
  }
}
