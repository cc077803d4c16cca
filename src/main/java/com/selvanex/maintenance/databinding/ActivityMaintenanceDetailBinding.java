/*
 * Gives typed handles to the views of the activity_maintenance_detail layout: a submit button, a
 * list, a title bar and six text views. Every static inflate and bind overload ends in
 * ViewDataBinding. ViewDataBinding inflates or maps the layout by its id and builds the concrete
 * subclass, which finds the views and passes them up to the protected constructor. The fields are
 * final and set once there, so each binding keeps the views of the hierarchy it was made for.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.selvanex.maintenance.R;

public abstract class ActivityMaintenanceDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCompletedTime;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow field order, and each argument must be the view whose id matches the field.
   * _localFieldCount is the number of observed fields the base class tracks, passed on unchanged.
   */
  protected ActivityMaintenanceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btnSubmit, RecyclerView rvList, TitleBar titleBar, TextView tvCode,
      TextView tvCompletedTime, TextView tvCreate, TextView tvNumber, TextView tvPerson,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvCompletedTime = tvCompletedTime;
    this.tvCreate = tvCreate;
    this.tvNumber = tvNumber;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was registered as default,
    // possibly null, and that value is forwarded.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaintenanceDetailBinding>inflateInternal(inflater, R.layout.activity_maintenance_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the top view's layout_ attributes unresolved,
    // and the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityMaintenanceDetailBinding>inflateInternal(inflater, R.layout.activity_maintenance_detail, null, false, component);
  }

  public static ActivityMaintenanceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintenanceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base pick the matching subclass; view should be the root of an
    // inflated activity_maintenance_detail tree.
    return (ActivityMaintenanceDetailBinding)bind(component, view, R.layout.activity_maintenance_detail);
  }
}
