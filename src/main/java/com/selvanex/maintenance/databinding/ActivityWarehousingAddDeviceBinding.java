/*
 * Gives typed access to the views of the activity_warehousing_add_device layout: a TitleBar, a
 * code EditText with a scan icon and an add text, auto-SN and number texts, a RecyclerView list
 * and a RoundButton. The inflate overloads pass that layout id to ViewDataBinding.inflateInternal,
 * and bind wraps a view already inflated from it. The concrete subclass the library returns sets
 * these final fields once, in its constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.selvanex.maintenance.R;

public abstract class ActivityWarehousingAddDeviceBinding extends ViewDataBinding {
  /**
   * The eight view fields are final and assigned only in the constructor below.
   */
  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAutoSn;

  @NonNull
  public final TextView tvNumber;

  /**
   * Views arrive already located and cast by the implementation subclass. The three TextView
   * parameters are matched by position only, so swapping them would silently swap tvAdd, tvAutoSn
   * and tvNumber.
   */
  protected ActivityWarehousingAddDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnSubmit, EditText etCode, ImageView ivScan,
      RecyclerView rvList, TitleBar titleBar, TextView tvAdd, TextView tvAutoSn,
      TextView tvNumber) {
    // Passes the component, the root view and the observable-field count to the base binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.ivScan = ivScan;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvAutoSn = tvAutoSn;
    this.tvNumber = tvNumber;
  }

  /**
   * Supplies DataBindingUtil's default component. When attachToRoot is true the inflated tree is
   * added to root.
   */
  @NonNull
  public static ActivityWarehousingAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarehousingAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate routes end in this layout id, so each returns the same binding type.
    return ViewDataBinding.<ActivityWarehousingAddDeviceBinding>inflateInternal(inflater, R.layout.activity_warehousing_add_device, root, attachToRoot, component);
  }

  /**
   * Parent-less inflation: the caller attaches the returned root view.
   */
  @NonNull
  public static ActivityWarehousingAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarehousingAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so no parent layout parameters apply.
    return ViewDataBinding.<ActivityWarehousingAddDeviceBinding>inflateInternal(inflater, R.layout.activity_warehousing_add_device, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout and casts the library's result to this type.
   */
  public static ActivityWarehousingAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarehousingAddDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWarehousingAddDeviceBinding)bind(component, view, R.layout.activity_warehousing_add_device);
  }
}
