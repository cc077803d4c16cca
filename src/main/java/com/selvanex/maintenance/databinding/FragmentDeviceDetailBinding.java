/*
 * Gives Java code typed handles to the views of the fragment_device_detail layout: one
 * LinearLayout and twenty-four SuperTextView rows, each held in a public final field. The static
 * inflate overloads build a new view tree from that layout, while bind wraps a tree that is
 * already inflated. Both routes go through ViewDataBinding, which creates the concrete subclass,
 * so callers only ever see this abstract type. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.SuperTextView;

/**
 * Abstract so the data binding base class can supply the concrete FragmentDeviceDetailBindingImpl,
 * whose constructor fills every field exactly once.
 */
public abstract class FragmentDeviceDetailBinding extends ViewDataBinding {
  /**
   * The only field typed as a plain LinearLayout; the other twenty-four fields are SuperTextView
   * rows.
   */
  @NonNull
  public final LinearLayout llAuxiliary;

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
  public final SuperTextView tvAuxiliaryCamera;

  @NonNull
  public final SuperTextView tvAuxiliaryCompany;

  @NonNull
  public final SuperTextView tvAuxiliaryModel;

  @NonNull
  public final SuperTextView tvAuxiliarySn;

  @NonNull
  public final SuperTextView tvCameraModel;

  @NonNull
  public final SuperTextView tvCompany;

  @NonNull
  public final SuperTextView tvParking;

  @NonNull
  public final SuperTextView tvPerson;

  @NonNull
  public final SuperTextView tvPhone;

  @NonNull
  public final SuperTextView tvScreen;

  @NonNull
  public final SuperTextView tvSn;

  @NonNull
  public final SuperTextView tvStatus;

  @NonNull
  public final SuperTextView tvTeam;

  @NonNull
  public final SuperTextView tvVersion;

  /**
   * The subclass passes the views in this alphabetical parameter order, which differs from the
   * slot order used to find them. _localFieldCount is the number of observable fields the base
   * class should track.
   */
  protected FragmentDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAuxiliary, SuperTextView stvContract, SuperTextView stvFactory,
      SuperTextView stvInstall, SuperTextView stvMaintenanceEnd, SuperTextView stvMaintenanceStart,
      SuperTextView stvMaintenanceStatus, SuperTextView stvWarrantyEnd,
      SuperTextView stvWarrantyStart, SuperTextView stvWarrantyStatus, SuperTextView tvAddress,
      SuperTextView tvAuxiliaryCamera, SuperTextView tvAuxiliaryCompany,
      SuperTextView tvAuxiliaryModel, SuperTextView tvAuxiliarySn, SuperTextView tvCameraModel,
      SuperTextView tvCompany, SuperTextView tvParking, SuperTextView tvPerson,
      SuperTextView tvPhone, SuperTextView tvScreen, SuperTextView tvSn, SuperTextView tvStatus,
      SuperTextView tvTeam, SuperTextView tvVersion) {
    // The base constructor must run before the fields are set, as Java requires for a super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAuxiliary = llAuxiliary;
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
    this.tvAuxiliaryCamera = tvAuxiliaryCamera;
    this.tvAuxiliaryCompany = tvAuxiliaryCompany;
    this.tvAuxiliaryModel = tvAuxiliaryModel;
    this.tvAuxiliarySn = tvAuxiliarySn;
    this.tvCameraModel = tvCameraModel;
    this.tvCompany = tvCompany;
    this.tvParking = tvParking;
    this.tvPerson = tvPerson;
    this.tvPhone = tvPhone;
    this.tvScreen = tvScreen;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
    this.tvTeam = tvTeam;
    this.tvVersion = tvVersion;
  }

  /**
   * Common entry point for fragments: pass the container with attachToRoot false and return
   * getRoot() from onCreateView.
   */
  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set app-wide through DataBindingUtil and may be null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_device_detail. With attachToRoot false the parent only supplies
    // layout params, and the caller must add the returned root itself.
    return ViewDataBinding.<FragmentDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the root gets no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached from any view tree.
    return ViewDataBinding.<FragmentDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_device_detail, null, false, component);
  }

  /**
   * For a view that is already inflated from fragment_device_detail, for example one returned by a
   * plain LayoutInflater call.
   */
  public static FragmentDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_device_detail. The base bind resolves the binding
    // for that layout id, and the result is cast to this type.
    return (FragmentDeviceDetailBinding)bind(component, view, R.layout.fragment_device_detail);
  }
}
