/*
 * Gives typed access to the views of the activity_warehousing_select_goods layout: a TitleBar, a
 * filter row with a search EditText, search icon and filter text, a SmartRefreshLayout around a
 * RecyclerView, and total and submit texts. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view already inflated from
 * it. The library returns the concrete subclass, whose constructor is the only place these final
 * fields get their views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.selvanex.maintenance.R;

public abstract class ActivityWarehousingSelectGoodsBinding extends ViewDataBinding {
  /**
   * The nine view references are final and are written once, by the constructor.
   */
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

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotal;

  /**
   * The implementation subclass supplies already-found views in this parameter order. tvSubmit and
   * tvTotal share a type, so their order alone decides which view each field holds.
   */
  protected ActivityWarehousingSelectGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivSearch, LinearLayout llFilter,
      SmartRefreshLayout refreshLayout, RecyclerView rvList, TitleBar titleBar,
      AppCompatTextView tvFilter, TextView tvSubmit, TextView tvTotal) {
    // The base constructor receives the binding component, the root view and the number of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llFilter = llFilter;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvFilter = tvFilter;
    this.tvSubmit = tvSubmit;
    this.tvTotal = tvTotal;
  }

  /**
   * Supplies the default component from DataBindingUtil. attachToRoot true adds the tree to root;
   * false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityWarehousingSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarehousingSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends with this layout resource, so each returns the same binding
    // type.
    return ViewDataBinding.<ActivityWarehousingSelectGoodsBinding>inflateInternal(inflater, R.layout.activity_warehousing_select_goods, root, attachToRoot, component);
  }

  /**
   * Inflates without a container, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivityWarehousingSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarehousingSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean no parent layout parameters are applied.
    return ViewDataBinding.<ActivityWarehousingSelectGoodsBinding>inflateInternal(inflater, R.layout.activity_warehousing_select_goods, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The library's result is cast to this type.
   */
  public static ActivityWarehousingSelectGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarehousingSelectGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWarehousingSelectGoodsBinding)bind(component, view, R.layout.activity_warehousing_select_goods);
  }
}
