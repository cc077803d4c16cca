/*
 * Holds typed references to the four views of the fragment_device_select layout: a search
 * EditText, a search ImageView, a SmartRefreshLayout and a RecyclerView. The static inflate
 * overloads create the tree from that layout, and bind attaches to an existing one. Both return
 * the concrete subclass through ViewDataBinding.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvanex.maintenance.R;

/**
 * FragmentDeviceSelectBindingImpl fills the four fields once through the protected constructor.
 */
public abstract class FragmentDeviceSelectBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The order here is alphabetical by field name, and the subclass follows it.
   */
  protected FragmentDeviceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivSearch, SmartRefreshLayout refreshLayout,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_device_select; with attachToRoot false the parent only supplies
    // layout params.
    return ViewDataBinding.<FragmentDeviceSelectBinding>inflateInternal(inflater, R.layout.fragment_device_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the new root is detached and has no container layout params.
    return ViewDataBinding.<FragmentDeviceSelectBinding>inflateInternal(inflater, R.layout.fragment_device_select, null, false, component);
  }

  public static FragmentDeviceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_device_select; the result is cast to this type.
    return (FragmentDeviceSelectBinding)bind(component, view, R.layout.fragment_device_select);
  }
}
