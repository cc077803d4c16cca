/*
 * Exposes the seven views of the activity_inspect_record layout, among them search, filter and
 * time widgets and a refreshable list, as public final fields. Static factories inflate the layout
 * or bind an existing view. Component-less overloads supply DataBindingUtil's default component
 * and reach ViewDataBinding through the deprecated overloads keyed by
 * R.layout.activity_inspect_record. The concrete subclass provides the views via the protected
 * constructor.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public abstract class ActivityInspectRecordBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order is the contract with the subclass's casts. tvFilter and tvTime come last even
   * though their id slots are 4 and 5. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityInspectRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivSearch, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, TitleBar titleBar, AppCompatTextView tvFilter, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvFilter = tvFilter;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityInspectRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. False with a non-null root uses root only for
    // layout parameters.
    return ViewDataBinding.<ActivityInspectRecordBinding>inflateInternal(inflater, R.layout.activity_inspect_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach leave the result parentless until the caller adds it, for
    // example through setContentView.
    return ViewDataBinding.<ActivityInspectRecordBinding>inflateInternal(inflater, R.layout.activity_inspect_record, null, false, component);
  }

  public static ActivityInspectRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from activity_inspect_record binds to this type, since
    // ViewDataBinding.bind picks the class from that layout id before the cast.
    return (ActivityInspectRecordBinding)bind(component, view, R.layout.activity_inspect_record);
  }
}
