/*
 * Holds typed references to the views of the fragment_barrier_gate_add layout: one RoundButton,
 * one LinearLayout and twenty-seven SuperTextView fields. Every static factory funnels into a
 * ViewDataBinding helper with that layout id. The binding made for the layout locates the views
 * and passes them to the protected constructor, which stores them in final fields. Callers read
 * the fields directly; nothing in this class sets or observes data.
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

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.SuperTextView;

public abstract class FragmentBarrierGateAddBinding extends ViewDataBinding {
  /**
   * Typed as the library's RoundButton, so code using this field gets that class without a cast.
   */
  @NonNull
  public final RoundButton btnSubmit;

  /**
   * The only plain container among the fields. Its slot in the subclass table is 10, between the
   * support camera row and the other support rows.
   */
  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvArea;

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
  public final SuperTextView stvScreen;

  @NonNull
  public final SuperTextView stvSn;

  @NonNull
  public final SuperTextView stvSupplier;

  @NonNull
  public final SuperTextView stvSupportCamera;

  @NonNull
  public final SuperTextView stvSupportModel;

  @NonNull
  public final SuperTextView stvSupportSn;

  @NonNull
  public final SuperTextView stvSupportSupplier;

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
   * After _localFieldCount, the parameters follow the alphabetical order of the field names, not
   * the order of views in the layout. A subclass must pass each view in the matching position: two
   * SuperTextView arguments swapped would still compile but would fill the wrong fields.
   */
  protected FragmentBarrierGateAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnSubmit, LinearLayout llSupport, SuperTextView stvAddress,
      SuperTextView stvArea, SuperTextView stvContract, SuperTextView stvFactory,
      SuperTextView stvInstall, SuperTextView stvLatLng, SuperTextView stvMaintenanceEnd,
      SuperTextView stvMaintenanceStart, SuperTextView stvMaintenanceStatus,
      SuperTextView stvModel, SuperTextView stvName, SuperTextView stvParking,
      SuperTextView stvPerson, SuperTextView stvPhone, SuperTextView stvScreen,
      SuperTextView stvSn, SuperTextView stvSupplier, SuperTextView stvSupportCamera,
      SuperTextView stvSupportModel, SuperTextView stvSupportSn,
      SuperTextView stvSupportSupplier, SuperTextView stvTeam, SuperTextView stvType,
      SuperTextView stvVersion, SuperTextView stvWarrantyEnd, SuperTextView stvWarrantyStart,
      SuperTextView stvWarrantyStatus) {
    // ViewDataBinding stores the component, root and field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments have no dependencies on each other. Each one copies the reference the
    // subclass found for that view.
    this.btnSubmit = btnSubmit;
    this.llSupport = llSupport;
    this.stvAddress = stvAddress;
    this.stvArea = stvArea;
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
    this.stvScreen = stvScreen;
    this.stvSn = stvSn;
    this.stvSupplier = stvSupplier;
    this.stvSupportCamera = stvSupportCamera;
    this.stvSupportModel = stvSupportModel;
    this.stvSupportSn = stvSupportSn;
    this.stvSupportSupplier = stvSupportSupplier;
    this.stvTeam = stvTeam;
    this.stvType = stvType;
    this.stvVersion = stvVersion;
    this.stvWarrantyEnd = stvWarrantyEnd;
    this.stvWarrantyStart = stvWarrantyStart;
    this.stvWarrantyStatus = stvWarrantyStatus;
  }

  @NonNull
  public static FragmentBarrierGateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarrierGateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_barrier_gate_add under root. With attachToRoot false, root only provides
    // layout params and the returned binding's root stays detached from it.
    return ViewDataBinding.<FragmentBarrierGateAddBinding>inflateInternal(inflater, R.layout.fragment_barrier_gate_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarrierGateAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it uses the default component and leaves the caller to attach the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarrierGateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root gets no parent layout params
    // and is returned unattached.
    return ViewDataBinding.<FragmentBarrierGateAddBinding>inflateInternal(inflater, R.layout.fragment_barrier_gate_add, null, false, component);
  }

  public static FragmentBarrierGateAddBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBarrierGateAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view should come from, and the general
    // binding it returns is cast to this type.
    return (FragmentBarrierGateAddBinding)bind(component, view, R.layout.fragment_barrier_gate_add);
  }
}
