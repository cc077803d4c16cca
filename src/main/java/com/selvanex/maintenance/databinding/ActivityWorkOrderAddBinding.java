/*
 * Exposes typed references to the 25 identified views of the activity_work_order_add layout and
 * the static ways to obtain such a binding. The views are a form built from three EditTexts, a
 * RadioGroup with three RadioButtons, a sortable photo grid, ten SuperTextView rows, five
 * TextViews, a TitleBar and a RoundButton. As in the other bindings, overloads without a component
 * use DataBindingUtil.getDefaultComponent() and pass R.layout.activity_work_order_add to
 * inflateInternal or bind. A subclass fills every field once through the protected constructor,
 * and the fields are final afterwards.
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

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.SuperTextView;

public abstract class ActivityWorkOrderAddBinding extends ViewDataBinding {
  /**
   * RoundButton comes from the XUI widget library; holding it here lets a caller attach a click
   * listener without a findViewById lookup.
   */
  @NonNull
  public final RoundButton btnSubmit;

  /**
   * etContent, etRemark and etTime share the EditText type, so only the field name tells them
   * apart.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTime;

  /**
   * The photo grid widget comes from the bingoogolapple photopicker library.
   */
  @NonNull
  public final BGASortableNinePhotoLayout photoLayout;

  /**
   * rbFirst, rbSecond and rbThird share the RadioButton type, so a swapped argument in the
   * constructor would still compile.
   */
  @NonNull
  public final RadioButton rbFirst;

  @NonNull
  public final RadioButton rbSecond;

  @NonNull
  public final RadioButton rbThird;

  /**
   * A choice is read from the group through getCheckedRadioButtonId, which returns -1 when no
   * button is checked.
   */
  @NonNull
  public final RadioGroup rgValue;

  /**
   * Ten fields from stvCode to stvType use the app's own SuperTextView class from
   * com.selvanex.maintenance.widget rather than a platform widget.
   */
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

  /**
   * TitleBar is the XUI action bar widget.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * tvNum, tvOutTime, tvQrcode, tvRemarkNum and tvShowTimeOut are plain TextViews.
   */
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvRemarkNum;

  @NonNull
  public final TextView tvShowTimeOut;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the views in
   * the layout; many share a type, so only the caller's argument order decides which view lands in
   * which field.
   */
  protected ActivityWorkOrderAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btnSubmit, EditText etContent, EditText etRemark, EditText etTime,
      BGASortableNinePhotoLayout photoLayout, RadioButton rbFirst, RadioButton rbSecond,
      RadioButton rbThird, RadioGroup rgValue, SuperTextView stvCode, SuperTextView stvCompany,
      SuperTextView stvDevice, SuperTextView stvDeviceType, SuperTextView stvMaintenance,
      SuperTextView stvParking, SuperTextView stvPerson, SuperTextView stvTeam,
      SuperTextView stvTitle, SuperTextView stvType, TitleBar titleBar, TextView tvNum,
      TextView tvOutTime, TextView tvQrcode, TextView tvRemarkNum, TextView tvShowTimeOut) {
    // The base class must be set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etRemark = etRemark;
    this.etTime = etTime;
    this.photoLayout = photoLayout;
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
    this.tvQrcode = tvQrcode;
    this.tvRemarkNum = tvRemarkNum;
    this.tvShowTimeOut = tvShowTimeOut;
  }

  @NonNull
  public static ActivityWorkOrderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the caller's parent and attach choice pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkOrderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkOrderAddBinding>inflateInternal(inflater, R.layout.activity_work_order_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkOrderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkOrderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivityWorkOrderAddBinding>inflateInternal(inflater, R.layout.activity_work_order_add, null, false, component);
  }

  public static ActivityWorkOrderAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkOrderAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_work_order_add; the layout id
    // selects the binding that bind returns.
    return (ActivityWorkOrderAddBinding)bind(component, view, R.layout.activity_work_order_add);
  }
}
