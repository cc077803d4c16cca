/*
 * Holds typed references to the 20 named views of the activity_parking_add layout: a submit
 * button, a remark EditText, a TextView, a sortable photo grid, fifteen SuperTextView rows and the
 * title bar. Instances are made by inflating that layout or by attaching to a view already
 * inflated from it. Overloads without a component fetch DataBindingUtil's default component and
 * forward it to the deprecated overloads, which pass the layout id to ViewDataBinding. A subclass
 * supplies every view through the protected constructor, and the fields cannot be reassigned
 * afterwards.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.SuperTextView;

public abstract class ActivityParkingAddBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final EditText etRemark;

  /**
   * This grid comes from the photopicker library under cn.bingoogolapple, not from XUI like the
   * button and title bar.
   */
  @NonNull
  public final BGASortableNinePhotoLayout photoLayout;

  /**
   * SuperTextView is this app's own class from its widget package, and all fifteen stv fields use
   * it.
   */
  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvBarrierGateNum;

  @NonNull
  public final SuperTextView stvBuild;

  @NonNull
  public final SuperTextView stvCharge;

  @NonNull
  public final SuperTextView stvChargeNum;

  @NonNull
  public final SuperTextView stvChargeParkingLotNum;

  @NonNull
  public final SuperTextView stvChargePerson;

  @NonNull
  public final SuperTextView stvChargePhone;

  @NonNull
  public final SuperTextView stvCustom;

  @NonNull
  public final SuperTextView stvFast;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvParking;

  @NonNull
  public final SuperTextView stvParkingLotNum;

  @NonNull
  public final SuperTextView stvSlow;

  @NonNull
  public final SuperTextView stvSuper;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRemarkNum;

  /**
   * The parameters run in alphabetical field order, not layout order, and fifteen of them share
   * the SuperTextView type. A subclass that shifts two of them still compiles but points the
   * fields at the wrong rows.
   */
  protected ActivityParkingAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btnSubmit, EditText etRemark, BGASortableNinePhotoLayout photoLayout,
      SuperTextView stvAddress, SuperTextView stvBarrierGateNum, SuperTextView stvBuild,
      SuperTextView stvCharge, SuperTextView stvChargeNum, SuperTextView stvChargeParkingLotNum,
      SuperTextView stvChargePerson, SuperTextView stvChargePhone, SuperTextView stvCustom,
      SuperTextView stvFast, SuperTextView stvName, SuperTextView stvParking,
      SuperTextView stvParkingLotNum, SuperTextView stvSlow, SuperTextView stvSuper,
      TitleBar titleBar, TextView tvRemarkNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
    this.photoLayout = photoLayout;
    this.stvAddress = stvAddress;
    this.stvBarrierGateNum = stvBarrierGateNum;
    this.stvBuild = stvBuild;
    this.stvCharge = stvCharge;
    this.stvChargeNum = stvChargeNum;
    this.stvChargeParkingLotNum = stvChargeParkingLotNum;
    this.stvChargePerson = stvChargePerson;
    this.stvChargePhone = stvChargePhone;
    this.stvCustom = stvCustom;
    this.stvFast = stvFast;
    this.stvName = stvName;
    this.stvParking = stvParking;
    this.stvParkingLotNum = stvParkingLotNum;
    this.stvSlow = stvSlow;
    this.stvSuper = stvSuper;
    this.titleBar = titleBar;
    this.tvRemarkNum = tvRemarkNum;
  }

  @NonNull
  public static ActivityParkingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParkingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, while false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityParkingAddBinding>inflateInternal(inflater, R.layout.activity_parking_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParkingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityParkingAddBinding>inflateInternal(inflater, R.layout.activity_parking_add, null, false, component);
  }

  public static ActivityParkingAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkingAddBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast holds only when view is the root of an inflated activity_parking_add layout.
    return (ActivityParkingAddBinding)bind(component, view, R.layout.activity_parking_add);
  }
}
