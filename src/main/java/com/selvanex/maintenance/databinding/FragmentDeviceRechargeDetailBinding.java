/*
 * Exposes the views of the fragment_device_recharge_detail layout as public final fields: one
 * RecyclerView and twenty-one SuperTextView rows. Callers either inflate the layout through the
 * static inflate overloads or wrap an existing tree with bind. Both go through ViewDataBinding,
 * which returns the concrete subclass typed as this class. The component-free overloads look up
 * DataBindingUtil's default component and hand it to the deprecated overloads.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.SuperTextView;

/**
 * The concrete FragmentDeviceRechargeDetailBindingImpl supplies every view through the protected
 * constructor; after that the references never change.
 */
public abstract class FragmentDeviceRechargeDetailBinding extends ViewDataBinding {
  /**
   * The only non-SuperTextView field; any adapter and layout manager for it must be set by the
   * caller, because nothing here configures it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView stvContract;

  @NonNull
  public final SuperTextView stvFactory;

  @NonNull
  public final SuperTextView stvInstall;

  @NonNull
  public final SuperTextView stvMaintenanceEnd;

  @NonNull
  public final SuperTextView stvMaintenanceStart;

  @NonNull
  public final SuperTextView stvMaintenanceStatus;

  @NonNull
  public final SuperTextView stvWarrantyEnd;

  @NonNull
  public final SuperTextView stvWarrantyStart;

  @NonNull
  public final SuperTextView stvWarrantyStatus;

  @NonNull
  public final SuperTextView tvAddress;

  @NonNull
  public final SuperTextView tvBrand;

  @NonNull
  public final SuperTextView tvCompany;

  @NonNull
  public final SuperTextView tvModel;

  @NonNull
  public final SuperTextView tvParking;

  @NonNull
  public final SuperTextView tvPerson;

  @NonNull
  public final SuperTextView tvPhone;

  @NonNull
  public final SuperTextView tvPower;

  @NonNull
  public final SuperTextView tvRecharge;

  @NonNull
  public final SuperTextView tvStatus;

  @NonNull
  public final SuperTextView tvTeam;

  @NonNull
  public final SuperTextView tvVersion;

  /**
   * Parameters are in alphabetical field order, so the subclass must map each slot to the right
   * position by name rather than by index.
   */
  protected FragmentDeviceRechargeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, SuperTextView stvContract,
      SuperTextView stvFactory, SuperTextView stvInstall, SuperTextView stvMaintenanceEnd,
      SuperTextView stvMaintenanceStart, SuperTextView stvMaintenanceStatus,
      SuperTextView stvWarrantyEnd, SuperTextView stvWarrantyStart, SuperTextView stvWarrantyStatus,
      SuperTextView tvAddress, SuperTextView tvBrand, SuperTextView tvCompany,
      SuperTextView tvModel, SuperTextView tvParking, SuperTextView tvPerson,
      SuperTextView tvPhone, SuperTextView tvPower, SuperTextView tvRecharge,
      SuperTextView tvStatus, SuperTextView tvTeam, SuperTextView tvVersion) {
    // The base class receives the component, the root view and the number of observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.stvContract = stvContract;
    this.stvFactory = stvFactory;
    this.stvInstall = stvInstall;
    this.stvMaintenanceEnd = stvMaintenanceEnd;
    this.stvMaintenanceStart = stvMaintenanceStart;
    this.stvMaintenanceStatus = stvMaintenanceStatus;
    this.stvWarrantyEnd = stvWarrantyEnd;
    this.stvWarrantyStart = stvWarrantyStart;
    this.stvWarrantyStatus = stvWarrantyStatus;
    this.tvAddress = tvAddress;
    this.tvBrand = tvBrand;
    this.tvCompany = tvCompany;
    this.tvModel = tvModel;
    this.tvParking = tvParking;
    this.tvPerson = tvPerson;
    this.tvPhone = tvPhone;
    this.tvPower = tvPower;
    this.tvRecharge = tvRecharge;
    this.tvStatus = tvStatus;
    this.tvTeam = tvTeam;
    this.tvVersion = tvVersion;
  }

  /**
   * Typical use inside onCreateView: pass the container with attachToRoot false and return
   * getRoot().
   */
  @NonNull
  public static FragmentDeviceRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if the app never set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_device_recharge_detail. With attachToRoot false the parent is
    // used only for layout params.
    return ViewDataBinding.<FragmentDeviceRechargeDetailBinding>inflateInternal(inflater, R.layout.fragment_device_recharge_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the returned root has no container layout params and is attached to
    // nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root forces attachToRoot to false, so the caller decides where the view goes.
    return ViewDataBinding.<FragmentDeviceRechargeDetailBinding>inflateInternal(inflater, R.layout.fragment_device_recharge_detail, null, false, component);
  }

  /**
   * Use this when the view tree came from a plain inflation of fragment_device_recharge_detail.
   */
  public static FragmentDeviceRechargeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceRechargeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by the layout id, and the view should be that layout's root; the
    // result is cast to this type.
    return (FragmentDeviceRechargeDetailBinding)bind(component, view, R.layout.fragment_device_recharge_detail);
  }
}
