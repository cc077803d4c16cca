/*
 * Exposes the 24 views of the work-order modify form as typed, final fields. They are a submit
 * button, a photo DetailText, three text inputs, a radio group with three radio buttons, ten
 * SuperTextView rows, a title bar and four text labels. The static inflate and bind methods
 * resolve the layout through its id and the base class, then return the result as this type. The
 * subclass shown supplies the views through the protected constructor, in the order of its
 * parameters.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.DetailText;
import com.selvanex.maintenance.widget.SuperTextView;

public abstract class ActivityWorkOrderModifyBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final DetailText dtPhoto;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTime;

  /**
   * rbFirst, rbSecond and rbThird are separate fields beside rgValue. No code here links them, so
   * any grouping comes from the layout.
   */
  @NonNull
  public final RadioButton rbFirst;

  @NonNull
  public final RadioButton rbSecond;

  @NonNull
  public final RadioButton rbThird;

  @NonNull
  public final RadioGroup rgValue;

  @NonNull
  public final SuperTextView stvCode;

  @NonNull
  public final SuperTextView stvCompany;

  @NonNull
  public final SuperTextView stvDevice;

  @NonNull
  public final SuperTextView stvDeviceType;

  @NonNull
  public final SuperTextView stvMaintenance;

  @NonNull
  public final SuperTextView stvParking;

  @NonNull
  public final SuperTextView stvPerson;

  @NonNull
  public final SuperTextView stvTeam;

  @NonNull
  public final SuperTextView stvTitle;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvRemarkNum;

  @NonNull
  public final TextView tvShowTimeOut;

  /**
   * The component, root and _localFieldCount go to the base class, and each later argument is
   * stored in the field of the same name. A subclass must therefore pass its views in exactly this
   * parameter order, or a view lands in the wrong field or the cast fails.
   */
  protected ActivityWorkOrderModifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnSubmit, DetailText dtPhoto, EditText etContent,
      EditText etRemark, EditText etTime, RadioButton rbFirst, RadioButton rbSecond,
      RadioButton rbThird, RadioGroup rgValue, SuperTextView stvCode, SuperTextView stvCompany,
      SuperTextView stvDevice, SuperTextView stvDeviceType, SuperTextView stvMaintenance,
      SuperTextView stvParking, SuperTextView stvPerson, SuperTextView stvTeam,
      SuperTextView stvTitle, SuperTextView stvType, TitleBar titleBar, TextView tvNum,
      TextView tvOutTime, TextView tvRemarkNum, TextView tvShowTimeOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.dtPhoto = dtPhoto;
    this.etContent = etContent;
    this.etRemark = etRemark;
    this.etTime = etTime;
    this.rbFirst = rbFirst;
    this.rbSecond = rbSecond;
    this.rbThird = rbThird;
    this.rgValue = rgValue;
    this.stvCode = stvCode;
    this.stvCompany = stvCompany;
    this.stvDevice = stvDevice;
    this.stvDeviceType = stvDeviceType;
    this.stvMaintenance = stvMaintenance;
    this.stvParking = stvParking;
    this.stvPerson = stvPerson;
    this.stvTeam = stvTeam;
    this.stvTitle = stvTitle;
    this.stvType = stvType;
    this.titleBar = titleBar;
    this.tvNum = tvNum;
    this.tvOutTime = tvOutTime;
    this.tvRemarkNum = tvRemarkNum;
    this.tvShowTimeOut = tvShowTimeOut;
  }

  @NonNull
  public static ActivityWorkOrderModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null, and forwards to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkOrderModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added under root; either way the returned binding
    // refers to the newly inflated views.
    return ViewDataBinding.<ActivityWorkOrderModifyBinding>inflateInternal(inflater, R.layout.activity_work_order_modify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkOrderModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument deprecated form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkOrderModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ActivityWorkOrderModifyBinding>inflateInternal(inflater, R.layout.activity_work_order_modify, null, false, component);
  }

  public static ActivityWorkOrderModifyBinding bind(@NonNull View view) {
    // The view is expected to be the root of this layout, since the base bind works from that view
    // and this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWorkOrderModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type.
    return (ActivityWorkOrderModifyBinding)bind(component, view, R.layout.activity_work_order_modify);
  }
}
