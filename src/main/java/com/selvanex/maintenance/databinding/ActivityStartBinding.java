/*
 * Connects the activity_start layout to a LoginViewModel using the AndroidX data-binding base
 * class. Every inflate overload ends in inflateInternal with R.layout.activity_start, and the
 * forms without a component fill it in from DataBindingUtil.getDefaultComponent(). bind wraps a
 * view that has already been inflated from the same layout. The view model lives in mViewModel,
 * which getViewModel reads and which a subclass writes through the abstract setViewModel.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;
import com.selvanex.maintenance.viewmodel.LoginViewModel;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model in mViewModel, so getViewModel returns the last value stored,
   * or null before the first call.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root takes no layout
    // params from a parent.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(View view, Object component) {
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
