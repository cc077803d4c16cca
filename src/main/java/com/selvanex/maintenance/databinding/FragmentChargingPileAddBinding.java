/*
 * Holds typed references to the views of the fragment_charging_pile_add layout: a RoundButton, a
 * RecyclerView, a TextView and twenty-five SuperTextView fields. All inflate and bind overloads
 * pass R.layout.fragment_charging_pile_add to ViewDataBinding helpers. The binding chosen for that
 * layout finds the views and fills these final fields through the protected constructor. Callers
 * read the fields directly.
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

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.SuperTextView;

public abstract class FragmentChargingPileAddBinding extends ViewDataBinding {
  /**
   * Typed as RoundButton, so callers get that class without casting.
   */
  @NonNull
  public final RoundButton btnSubmit;

  /**
   * The only list view in this layout. The binding only holds it; any adapter or layout manager
   * must be set by the code that uses the field.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvArea;

  @NonNull
  public final SuperTextView stvBrand;

  @NonNull
  public final SuperTextView stvChargeInterface;

  @NonNull
  public final SuperTextView stvCode;

  @NonNull
  public final SuperTextView stvContract;

  @NonNull
  public final SuperTextView stvFactory;

  @NonNull
  public final SuperTextView stvInstall;

  @NonNull
  public final SuperTextView stvLatLng;

  @NonNull
  public final SuperTextView stvMaintenanceEnd;

  @NonNull
  public final SuperTextView stvMaintenanceStart;

  @NonNull
  public final SuperTextView stvMaintenanceStatus;

  @NonNull
  public final SuperTextView stvModel;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvParking;

  @NonNull
  public final SuperTextView stvPerson;

  @NonNull
  public final SuperTextView stvPhone;

  @NonNull
  public final SuperTextView stvPower;

  @NonNull
  public final SuperTextView stvSupplier;

  @NonNull
  public final SuperTextView stvTeam;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final SuperTextView stvVersion;

  @NonNull
  public final SuperTextView stvWarrantyEnd;

  @NonNull
  public final SuperTextView stvWarrantyStart;

  @NonNull
  public final SuperTextView stvWarrantyStatus;

  /**
   * The only plain TextView among the fields, stored just like the others.
   */
  @NonNull
  public final TextView tvAdd;

  /**
   * After _localFieldCount, the parameters are in alphabetical order of field name, from btnSubmit
   * to tvAdd. A subclass must pass each view in that position; because most of them share the
   * SuperTextView type, a swapped pair would compile but fill the wrong fields.
   */
  protected FragmentChargingPileAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnSubmit, RecyclerView rvList, SuperTextView stvAddress,
      SuperTextView stvArea, SuperTextView stvBrand, SuperTextView stvChargeInterface,
      SuperTextView stvCode, SuperTextView stvContract, SuperTextView stvFactory,
      SuperTextView stvInstall, SuperTextView stvLatLng, SuperTextView stvMaintenanceEnd,
      SuperTextView stvMaintenanceStart, SuperTextView stvMaintenanceStatus,
      SuperTextView stvModel, SuperTextView stvName, SuperTextView stvParking,
      SuperTextView stvPerson, SuperTextView stvPhone, SuperTextView stvPower,
      SuperTextView stvSupplier, SuperTextView stvTeam, SuperTextView stvType,
      SuperTextView stvVersion, SuperTextView stvWarrantyEnd, SuperTextView stvWarrantyStart,
      SuperTextView stvWarrantyStatus, TextView tvAdd) {
    // The base class keeps the component, root and field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the reference the subclass found. There is no order dependency among
    // them.
    this.btnSubmit = btnSubmit;
    this.rvList = rvList;
    this.stvAddress = stvAddress;
    this.stvArea = stvArea;
    this.stvBrand = stvBrand;
    this.stvChargeInterface = stvChargeInterface;
    this.stvCode = stvCode;
    this.stvContract = stvContract;
    this.stvFactory = stvFactory;
    this.stvInstall = stvInstall;
    this.stvLatLng = stvLatLng;
    this.stvMaintenanceEnd = stvMaintenanceEnd;
    this.stvMaintenanceStart = stvMaintenanceStart;
    this.stvMaintenanceStatus = stvMaintenanceStatus;
    this.stvModel = stvModel;
    this.stvName = stvName;
    this.stvParking = stvParking;
    this.stvPerson = stvPerson;
    this.stvPhone = stvPhone;
    this.stvPower = stvPower;
    this.stvSupplier = stvSupplier;
    this.stvTeam = stvTeam;
    this.stvType = stvType;
    this.stvVersion = stvVersion;
    this.stvWarrantyEnd = stvWarrantyEnd;
    this.stvWarrantyStart = stvWarrantyStart;
    this.stvWarrantyStatus = stvWarrantyStatus;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static FragmentChargingPileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingPileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // is left detached.
    return ViewDataBinding.<FragmentChargingPileAddBinding>inflateInternal(inflater, R.layout.fragment_charging_pile_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargingPileAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingPileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root unattached and without parent layout
    // params.
    return ViewDataBinding.<FragmentChargingPileAddBinding>inflateInternal(inflater, R.layout.fragment_charging_pile_add, null, false, component);
  }

  public static FragmentChargingPileAddBinding bind(@NonNull View view) {
    // Binds to an existing view from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargingPileAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view should come from, and the result
    // is cast to this type.
    return (FragmentChargingPileAddBinding)bind(component, view, R.layout.fragment_charging_pile_add);
  }
}
