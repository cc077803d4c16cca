/*
 * Holds final references to each id-carrying view of the goods update form and offers static
 * factories for it. The inflate overloads build activity_goods_update, and bind wraps an already
 * inflated view. Overloads without a component argument fetch DataBindingUtil's default component
 * and forward to the deprecated forms that call ViewDataBinding. Here the remark is an editable
 * EditText with a separate counter TextView, the photo grid is a sortable
 * BGASortableNinePhotoLayout, and a RoundButton submits the form.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public abstract class ActivityGoodsUpdateBinding extends ViewDataBinding {
  /**
   * Submit button, passed in first because btnSubmit sorts first among the field names.
   */
  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llPower;

  /**
   * Sortable photo grid, which unlike the detail screen's grid lets the user reorder pictures.
   */
  @NonNull
  public final BGASortableNinePhotoLayout photoLayout;

  @NonNull
  public final SuperTextView stvAcInput;

  @NonNull
  public final SuperTextView stvBrand;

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

  /**
   * TextView next to etRemark, used to show the remark's character count.
   */
  @NonNull
  public final TextView tvRemarkNum;

  /**
   * Parameters follow the fields' alphabetical order. Since most are SuperTextView, two swapped
   * views would compile and put values in the wrong rows.
   */
  protected ActivityGoodsUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btnSubmit, EditText etRemark, LinearLayout llPower,
      BGASortableNinePhotoLayout photoLayout, SuperTextView stvAcInput, SuperTextView stvBrand,
      SuperTextView stvDc, SuperTextView stvDcInput, SuperTextView stvElectric,
      SuperTextView stvModel, SuperTextView stvName, SuperTextView stvPower, SuperTextView stvSize,
      SuperTextView stvSn, SuperTextView stvStockMaximum, SuperTextView stvStockMinimum,
      SuperTextView stvType, SuperTextView stvUnit, SuperTextView stvWeight, TitleBar titleBar,
      TextView tvRemarkNum) {
    // The local field count is handed to the base class for tracking observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
    this.llPower = llPower;
    this.photoLayout = photoLayout;
    this.stvAcInput = stvAcInput;
    this.stvBrand = stvBrand;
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
  public static ActivityGoodsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params.
    return ViewDataBinding.<ActivityGoodsUpdateBinding>inflateInternal(inflater, R.layout.activity_goods_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container.
    return ViewDataBinding.<ActivityGoodsUpdateBinding>inflateInternal(inflater, R.layout.activity_goods_update, null, false, component);
  }

  public static ActivityGoodsUpdateBinding bind(@NonNull View view) {
    // view should be the root of an inflated activity_goods_update layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the binding that belongs to that layout before it is
    // cast here.
    return (ActivityGoodsUpdateBinding)bind(component, view, R.layout.activity_goods_update);
  }
}
