/*
 * Holds final references to each id-carrying view of the goods detail screen and provides the
 * static ways to obtain one. The inflate overloads build activity_goods_detail, and the bind
 * overloads wrap a view that is already inflated. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to its deprecated twin, which calls
 * into ViewDataBinding. A subclass supplies the actual views through the protected constructor.
 * Here the remark is a plain TextView and the photo grid is a BGANinePhotoLayout.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.SuperTextView;

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView etRemark;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final BGANinePhotoLayout photoLayout;

  @NonNull
  public final SuperTextView stvAcInput;

  @NonNull
  public final SuperTextView stvBrand;

  /**
   * Row for the goods code, which appears only in this detail layout.
   */
  @NonNull
  public final SuperTextView stvCode;

  @NonNull
  public final SuperTextView stvDc;

  @NonNull
  public final SuperTextView stvDcInput;

  @NonNull
  public final SuperTextView stvElectric;

  @NonNull
  public final SuperTextView stvModel;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvPower;

  @NonNull
  public final SuperTextView stvSize;

  @NonNull
  public final SuperTextView stvSn;

  @NonNull
  public final SuperTextView stvStockMaximum;

  @NonNull
  public final SuperTextView stvStockMinimum;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final SuperTextView stvUnit;

  @NonNull
  public final SuperTextView stvWeight;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRemarkNum;

  /**
   * Parameters come in the fields' alphabetical order. Because most of them share the
   * SuperTextView type, swapping two arguments would still compile and would put data in the wrong
   * row.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etRemark, LinearLayout llPower, BGANinePhotoLayout photoLayout,
      SuperTextView stvAcInput, SuperTextView stvBrand, SuperTextView stvCode, SuperTextView stvDc,
      SuperTextView stvDcInput, SuperTextView stvElectric, SuperTextView stvModel,
      SuperTextView stvName, SuperTextView stvPower, SuperTextView stvSize, SuperTextView stvSn,
      SuperTextView stvStockMaximum, SuperTextView stvStockMinimum, SuperTextView stvType,
      SuperTextView stvUnit, SuperTextView stvWeight, TitleBar titleBar, TextView tvRemarkNum) {
    // The count tells the base class how many observable fields to track, and the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.llPower = llPower;
    this.photoLayout = photoLayout;
    this.stvAcInput = stvAcInput;
    this.stvBrand = stvBrand;
    this.stvCode = stvCode;
    this.stvDc = stvDc;
    this.stvDcInput = stvDcInput;
    this.stvElectric = stvElectric;
    this.stvModel = stvModel;
    this.stvName = stvName;
    this.stvPower = stvPower;
    this.stvSize = stvSize;
    this.stvSn = stvSn;
    this.stvStockMaximum = stvStockMaximum;
    this.stvStockMinimum = stvStockMinimum;
    this.stvType = stvType;
    this.stvUnit = stvUnit;
    this.stvWeight = stvWeight;
    this.titleBar = titleBar;
    this.tvRemarkNum = tvRemarkNum;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout params and does not add
    // the inflated tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, and the type argument fixes which binding type comes
    // back.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root has no parent layout params until
    // it is added somewhere.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_goods_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class can build the binding that belongs to that layout.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
