/*
 * Gives typed access to the views of activity_provider_select: a search EditText with a search
 * icon, a filter text view, a SmartRefreshLayout, a RecyclerView and a title bar. The inflate
 * overloads inflate that layout, and the bind overloads wrap a view already inflated from it. The
 * convenience overloads fetch DataBindingUtil's default component and forward to the deprecated
 * overloads that take it. The concrete binding that results hands the located views to the
 * protected constructor, which assigns each final field once.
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

/**
 * Callers use only the fields, while a subclass maps layout ids to them.
 */
public abstract class ActivityProviderSelectBinding extends ViewDataBinding {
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
   * Parameters follow the alphabetical field order, which a subclass must match when casting its
   * views. _localFieldCount is the number of observable fields it tracks.
   */
  protected ActivityProviderSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivSearch, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, TitleBar titleBar, AppCompatTextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static ActivityProviderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProviderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_provider_select through the data binding runtime, which returns
    // its binding.
    return ViewDataBinding.<ActivityProviderSelectBinding>inflateInternal(inflater, R.layout.activity_provider_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProviderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProviderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller adds the returned root itself.
    return ViewDataBinding.<ActivityProviderSelectBinding>inflateInternal(inflater, R.layout.activity_provider_select, null, false, component);
  }

  public static ActivityProviderSelectBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_provider_select, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProviderSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind picks the binding class from this layout id, and the cast
    // assumes that mapping.
    return (ActivityProviderSelectBinding)bind(component, view, R.layout.activity_provider_select);
  }
}
