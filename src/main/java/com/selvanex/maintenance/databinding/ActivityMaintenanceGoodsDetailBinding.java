/*
 * Holds typed handles to the 24 named views of the activity_maintenance_goods_detail layout: a
 * title bar, an action button, two images, three text views and seventeen SuperTextView rows. The
 * inflate and bind overloads all route through ViewDataBinding with this layout's id.
 * ViewDataBinding creates the concrete subclass, which finds each view and passes it to the
 * protected constructor. Fields are final and assigned once, so they stay fixed for the binding's
 * life.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.AttachButton;
import com.selvanex.maintenance.widget.SuperTextView;

public abstract class ActivityMaintenanceGoodsDetailBinding extends ViewDataBinding {
  /**
   * Typed as the package's AttachButton, so its own methods are callable without a cast.
   */
  @NonNull
  public final AttachButton btnInspect;

  @NonNull
  public final ImageView ivName;

  /**
   * number, tvNumber and stvNumber are three separate views, each found under its own id in the
   * layout.
   */
  @NonNull
  public final TextView number;

  @NonNull
  public final SuperTextView stvCodeIn;

  @NonNull
  public final SuperTextView stvCodeOut;

  @NonNull
  public final SuperTextView stvCustom;

  @NonNull
  public final SuperTextView stvCycle;

  @NonNull
  public final SuperTextView stvExpect;

  @NonNull
  public final SuperTextView stvMaintenance;

  @NonNull
  public final SuperTextView stvManager;

  @NonNull
  public final SuperTextView stvNumber;

  @NonNull
  public final SuperTextView stvSn;

  @NonNull
  public final SuperTextView stvStatusOut;

  @NonNull
  public final SuperTextView stvTime;

  @NonNull
  public final SuperTextView stvTimeIn;

  @NonNull
  public final SuperTextView stvTimeOut;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final SuperTextView stvWarranty;

  @NonNull
  public final SuperTextView stvWarrantyEnd;

  @NonNull
  public final SuperTextView stvWarrantyStart;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Despite its prefix this field is an ImageView, so it has no text setters and takes images
   * instead.
   */
  @NonNull
  public final ImageView tvStatus;

  /**
   * The 24 view parameters are in alphabetical field order, and the subclass must hand each one
   * the view found under the matching id. A swapped pair of SuperTextView arguments would compile
   * but bind rows to the wrong fields.
   */
  protected ActivityMaintenanceGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AttachButton btnInspect, ImageView ivName, TextView number,
      SuperTextView stvCodeIn, SuperTextView stvCodeOut, SuperTextView stvCustom,
      SuperTextView stvCycle, SuperTextView stvExpect, SuperTextView stvMaintenance,
      SuperTextView stvManager, SuperTextView stvNumber, SuperTextView stvSn,
      SuperTextView stvStatusOut, SuperTextView stvTime, SuperTextView stvTimeIn,
      SuperTextView stvTimeOut, SuperTextView stvType, SuperTextView stvWarranty,
      SuperTextView stvWarrantyEnd, SuperTextView stvWarrantyStart, TitleBar titleBar,
      TextView tvName, TextView tvNumber, ImageView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInspect = btnInspect;
    this.ivName = ivName;
    this.number = number;
    this.stvCodeIn = stvCodeIn;
    this.stvCodeOut = stvCodeOut;
    this.stvCustom = stvCustom;
    this.stvCycle = stvCycle;
    this.stvExpect = stvExpect;
    this.stvMaintenance = stvMaintenance;
    this.stvManager = stvManager;
    this.stvNumber = stvNumber;
    this.stvSn = stvSn;
    this.stvStatusOut = stvStatusOut;
    this.stvTime = stvTime;
    this.stvTimeIn = stvTimeIn;
    this.stvTimeOut = stvTimeOut;
    this.stvType = stvType;
    this.stvWarranty = stvWarranty;
    this.stvWarrantyEnd = stvWarrantyEnd;
    this.stvWarrantyStart = stvWarrantyStart;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityMaintenanceGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the process-wide default component, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is not, attachToRoot decides whether the tree is added to it or
    // root only supplies layout params.
    return ViewDataBinding.<ActivityMaintenanceGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_maintenance_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaintenanceGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, so the top view gets no layout params
    // from the XML until it is added somewhere.
    return ViewDataBinding.<ActivityMaintenanceGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_maintenance_goods_detail, null, false, component);
  }

  public static ActivityMaintenanceGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintenanceGoodsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which subclass to build around view before the result is cast
    // to this type.
    return (ActivityMaintenanceGoodsDetailBinding)bind(component, view, R.layout.activity_maintenance_goods_detail);
  }
}
