/*
 * Gives typed access to the views of the activity_parking_update layout: a title bar, a column of
 * SuperTextView rows, a remark EditText with a counter TextView, a sortable nine-photo picker and
 * a submit button. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Each convenience overload fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes a component explicitly. Either path yields a concrete subclass,
 * which fills the final fields through the protected constructor.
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

/**
 * Abstract, so callers depend only on the view fields while a concrete subclass supplies the
 * mapping from layout ids to these fields and the rebinding logic.
 */
public abstract class ActivityParkingUpdateBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding instance keeps
   * referring to the views of the one tree it was built from.
   */
  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final BGASortableNinePhotoLayout photoLayout;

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
   * Views arrive in the alphabetical order of the fields, and most share the SuperTextView type,
   * so a subclass that swaps two casts still compiles but puts the wrong row in a field.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityParkingUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityParkingUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so an app that never sets one still works. With
    // attachToRoot false, root only supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParkingUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_parking_update, and the type parameter gives the binding the
    // runtime creates for it this declared type.
    return ViewDataBinding.<ActivityParkingUpdateBinding>inflateInternal(inflater, R.layout.activity_parking_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParkingUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates a detached tree, so the caller must attach the returned
    // binding's root itself.
    return ViewDataBinding.<ActivityParkingUpdateBinding>inflateInternal(inflater, R.layout.activity_parking_update, null, false, component);
  }

  public static ActivityParkingUpdateBinding bind(@NonNull View view) {
    // Returns the binding for a view that was inflated from activity_parking_update without going
    // through inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkingUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind picks the binding class from the layout id. The cast holds
    // only because that id maps to a subclass of this type.
    return (ActivityParkingUpdateBinding)bind(component, view, R.layout.activity_parking_update);
  }
}
