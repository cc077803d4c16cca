/*
 * Gives typed access to the views of the activity_warehousing_add layout: a TitleBar, three
 * SuperTextView rows, an add row, a RecyclerView list, and a total row with total and submit text.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, and bind
 * wraps a view already inflated from it. In both cases the library returns the concrete subclass,
 * whose constructor is the only place these final fields are set.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.SuperTextView;

public abstract class ActivityWarehousingAddBinding extends ViewDataBinding {
  /**
   * Each of the nine view references is final, so it stays fixed for as long as the binding
   * exists.
   */
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView stvCustom;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final SuperTextView stvWarehouse;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotal;

  /**
   * The subclass passes views in this parameter order, which is not the order of the views in the
   * layout; reordering parameters would misassign fields of the same type, such as the two
   * LinearLayouts or the three SuperTextViews.
   */
  protected ActivityWarehousingAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAdd, LinearLayout llTotal, RecyclerView rvList,
      SuperTextView stvCustom, SuperTextView stvType, SuperTextView stvWarehouse,
      TitleBar titleBar, TextView tvSubmit, TextView tvTotal) {
    // The base constructor records the component, the root view and how many observable fields are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdd = llAdd;
    this.llTotal = llTotal;
    this.rvList = rvList;
    this.stvCustom = stvCustom;
    this.stvType = stvType;
    this.stvWarehouse = stvWarehouse;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.tvTotal = tvTotal;
  }

  /**
   * Convenience form that supplies DataBindingUtil's default component. root may be null;
   * attachToRoot decides whether the tree is added to it.
   */
  @NonNull
  public static ActivityWarehousingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarehousingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths name the same layout resource, so they yield the same binding type.
    return ViewDataBinding.<ActivityWarehousingAddBinding>inflateInternal(inflater, R.layout.activity_warehousing_add, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must place the returned root view into a hierarchy.
   */
  @NonNull
  public static ActivityWarehousingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarehousingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so no layout parameters come from a container.
    return ViewDataBinding.<ActivityWarehousingAddBinding>inflateInternal(inflater, R.layout.activity_warehousing_add, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout. The result is cast to this type.
   */
  public static ActivityWarehousingAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarehousingAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWarehousingAddBinding)bind(component, view, R.layout.activity_warehousing_add);
  }
}
