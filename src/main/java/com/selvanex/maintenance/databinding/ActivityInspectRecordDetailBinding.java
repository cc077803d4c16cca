/*
 * Exposes the nine views of the activity_inspect_record_detail layout as public final fields,
 * including a list container, paired label and value text views, a title and a divider view.
 * Static factories inflate the layout or bind a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default component and reach ViewDataBinding through the
 * deprecated overloads keyed by R.layout.activity_inspect_record_detail.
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

public abstract class ActivityInspectRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView plan;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Nine views arrive in a fixed order that a concrete subclass must match. _localFieldCount
   * passes to ViewDataBinding unchanged, and the final fields fix each reference for the binding's
   * life.
   */
  protected ActivityInspectRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRv, TextView num, TextView plan, RecyclerView rvList,
      TitleBar titleBar, TextView tvNum, TextView tvPlan, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRv = llRv;
    this.num = num;
    this.plan = plan;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvNum = tvNum;
    this.tvPlan = tvPlan;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static ActivityInspectRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False with a non-null root only borrows
    // its layout parameters.
    return ViewDataBinding.<ActivityInspectRecordDetailBinding>inflateInternal(inflater, R.layout.activity_inspect_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root view that the caller must add.
    return ViewDataBinding.<ActivityInspectRecordDetailBinding>inflateInternal(inflater, R.layout.activity_inspect_record_detail, null, false, component);
  }

  public static ActivityInspectRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectRecordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_inspect_record_detail, because
    // ViewDataBinding.bind chooses the binding class from this layout id.
    return (ActivityInspectRecordDetailBinding)bind(component, view, R.layout.activity_inspect_record_detail);
  }
}
