/*
 * Exposes typed references to every identified view of the activity_work_order_detail layout and
 * the static ways to obtain a binding for it. The fields cover buttons, section containers, 21
 * DetailText rows, two RecyclerViews, a NestedScrollView, a TabSegment, a TitleBar and many
 * TextViews, so callers fill and show or hide each part through a named field instead of by id
 * lookups. Overloads without a component use DataBindingUtil.getDefaultComponent() and pass
 * R.layout.activity_work_order_detail to inflateInternal or bind. A subclass sets all the fields
 * once through the protected constructor.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.DetailText;

public abstract class ActivityWorkOrderDetailBinding extends ViewDataBinding {
  /**
   * btnAdd, btnMain and btnRed share the XUI RoundButton type, so only the field name marks which
   * button is which.
   */
  @NonNull
  public final RoundButton btnAdd;

  @NonNull
  public final RoundButton btnMain;

  @NonNull
  public final RoundButton btnRed;

  /**
   * Holding the ConstraintLayout sections lets a caller hide or show a whole block, with all its
   * children, through a single setVisibility call.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clProcess;

  @NonNull
  public final ConstraintLayout clStatus;

  /**
   * DetailText is the app's own widget class from com.selvanex.maintenance.widget; the 21 dt
   * fields all share it, from dtContent down to dtType.
   */
  @NonNull
  public final DetailText dtContent;

  @NonNull
  public final DetailText dtDeal;

  @NonNull
  public final DetailText dtDevice;

  @NonNull
  public final DetailText dtDeviceType;

  @NonNull
  public final DetailText dtNum;

  @NonNull
  public final DetailText dtOutTime;

  @NonNull
  public final DetailText dtPerson;

  @NonNull
  public final DetailText dtPhoto;

  /**
   * The dtReceipt fields form one group by name, next to the llReceipt and llReceiptSource
   * containers declared below.
   */
  @NonNull
  public final DetailText dtReceiptAddress;

  @NonNull
  public final DetailText dtReceiptPhoto;

  @NonNull
  public final DetailText dtReceiptReason;

  @NonNull
  public final DetailText dtReceiptResult;

  @NonNull
  public final DetailText dtReceiptResultContent;

  @NonNull
  public final DetailText dtRemark;

  @NonNull
  public final DetailText dtRepairPerson;

  @NonNull
  public final DetailText dtRepairTime;

  @NonNull
  public final DetailText dtSn;

  @NonNull
  public final DetailText dtSource;

  @NonNull
  public final DetailText dtTime;

  @NonNull
  public final DetailText dtTitle;

  @NonNull
  public final DetailText dtType;

  /**
   * flTop and flVideo are FrameLayouts, so a caller can add or swap child views inside them at run
   * time.
   */
  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * ivPhone is an ImageView, while tvPhone below is a LinearLayout, so the two need different
   * calls.
   */
  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Five LinearLayout containers follow; hiding one hides every child inside it.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llDetailSource;

  @NonNull
  public final LinearLayout llReceipt;

  @NonNull
  public final LinearLayout llReceiptSource;

  @NonNull
  public final LinearLayout llTips;

  /**
   * rvList and rvStatus show no items until an adapter is attached, and a RecyclerView with no
   * layout manager does not lay out its children.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvStatus;

  /**
   * The NestedScrollView lets a caller scroll the detail content in code, for example with
   * scrollTo or smoothScrollTo.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * space1, space2 and v1 are typed as plain View, so only the base View API, such as visibility
   * and layout params, is open to callers.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  /**
   * TabSegment comes from the XUI library, like the TitleBar and RoundButtons.
   */
  @NonNull
  public final TabSegment tabSegment;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The tv fields are mostly TextViews, with two exceptions noted below.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompletedTime;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvMore;

  /**
   * tvNavi is declared as a LinearLayout, not a TextView, so it offers click and visibility
   * handling but no setText.
   */
  @NonNull
  public final LinearLayout tvNavi;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final TextView tvPersonName;

  /**
   * tvPhone is also a LinearLayout despite its prefix; text shown inside it has to be set on its
   * children.
   */
  @NonNull
  public final LinearLayout tvPhone;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvProcessName;

  @NonNull
  public final TextView tvProcessStatus;

  @NonNull
  public final TextView tvProcessTime;

  /**
   * tvStatus, tvTime, tvTimeout, tvTips, tvUnresolved and tvUrgency are plain TextViews.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnresolved;

  @NonNull
  public final TextView tvUrgency;

  @NonNull
  public final View v1;

  /**
   * The parameters follow the alphabetical order of the field names; with 21 DetailText and 18
   * TextView arguments side by side, a swapped pair still compiles, and only the caller's argument
   * order decides which view ends up in which field.
   */
  protected ActivityWorkOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnAdd, RoundButton btnMain, RoundButton btnRed,
      ConstraintLayout clAddress, ConstraintLayout clBtn, ConstraintLayout clProcess,
      ConstraintLayout clStatus, DetailText dtContent, DetailText dtDeal, DetailText dtDevice,
      DetailText dtDeviceType, DetailText dtNum, DetailText dtOutTime, DetailText dtPerson,
      DetailText dtPhoto, DetailText dtReceiptAddress, DetailText dtReceiptPhoto,
      DetailText dtReceiptReason, DetailText dtReceiptResult, DetailText dtReceiptResultContent,
      DetailText dtRemark, DetailText dtRepairPerson, DetailText dtRepairTime, DetailText dtSn,
      DetailText dtSource, DetailText dtTime, DetailText dtTitle, DetailText dtType,
      FrameLayout flTop, FrameLayout flVideo, ImageView ivPhone, ImageView ivVideo,
      LinearLayout llDetail, LinearLayout llDetailSource, LinearLayout llReceipt,
      LinearLayout llReceiptSource, LinearLayout llTips, RecyclerView rvList, RecyclerView rvStatus,
      NestedScrollView scrollView, View space1, View space2, TabSegment tabSegment,
      TitleBar titleBar, TextView tvAddress, TextView tvCompletedTime, TextView tvCustomer,
      TextView tvMore, LinearLayout tvNavi, TextView tvParking, TextView tvPersonName,
      LinearLayout tvPhone, TextView tvPlanTime, TextView tvProcessName, TextView tvProcessStatus,
      TextView tvProcessTime, TextView tvStatus, TextView tvTime, TextView tvTimeout,
      TextView tvTips, TextView tvUnresolved, TextView tvUrgency, View v1) {
    // The base class is set up first, then every field is assigned once, and all stay final
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnMain = btnMain;
    this.btnRed = btnRed;
    this.clAddress = clAddress;
    this.clBtn = clBtn;
    this.clProcess = clProcess;
    this.clStatus = clStatus;
    this.dtContent = dtContent;
    this.dtDeal = dtDeal;
    this.dtDevice = dtDevice;
    this.dtDeviceType = dtDeviceType;
    this.dtNum = dtNum;
    this.dtOutTime = dtOutTime;
    this.dtPerson = dtPerson;
    this.dtPhoto = dtPhoto;
    this.dtReceiptAddress = dtReceiptAddress;
    this.dtReceiptPhoto = dtReceiptPhoto;
    this.dtReceiptReason = dtReceiptReason;
    this.dtReceiptResult = dtReceiptResult;
    this.dtReceiptResultContent = dtReceiptResultContent;
    this.dtRemark = dtRemark;
    this.dtRepairPerson = dtRepairPerson;
    this.dtRepairTime = dtRepairTime;
    this.dtSn = dtSn;
    this.dtSource = dtSource;
    this.dtTime = dtTime;
    this.dtTitle = dtTitle;
    this.dtType = dtType;
    this.flTop = flTop;
    this.flVideo = flVideo;
    this.ivPhone = ivPhone;
    this.ivVideo = ivVideo;
    this.llDetail = llDetail;
    this.llDetailSource = llDetailSource;
    this.llReceipt = llReceipt;
    this.llReceiptSource = llReceiptSource;
    this.llTips = llTips;
    this.rvList = rvList;
    this.rvStatus = rvStatus;
    this.scrollView = scrollView;
    this.space1 = space1;
    this.space2 = space2;
    this.tabSegment = tabSegment;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvCompletedTime = tvCompletedTime;
    this.tvCustomer = tvCustomer;
    this.tvMore = tvMore;
    this.tvNavi = tvNavi;
    this.tvParking = tvParking;
    this.tvPersonName = tvPersonName;
    this.tvPhone = tvPhone;
    this.tvPlanTime = tvPlanTime;
    this.tvProcessName = tvProcessName;
    this.tvProcessStatus = tvProcessStatus;
    this.tvProcessTime = tvProcessTime;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeout = tvTimeout;
    this.tvTips = tvTips;
    this.tvUnresolved = tvUnresolved;
    this.tvUrgency = tvUrgency;
    this.v1 = v1;
  }

  @NonNull
  public static ActivityWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the caller's parent and attach choice pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, while a non-null root with true
    // adds the inflated layout to it.
    return ViewDataBinding.<ActivityWorkOrderDetailBinding>inflateInternal(inflater, R.layout.activity_work_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument form with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and attachToRoot false, so the caller must add the returned
    // root to a hierarchy itself.
    return ViewDataBinding.<ActivityWorkOrderDetailBinding>inflateInternal(inflater, R.layout.activity_work_order_detail, null, false, component);
  }

  public static ActivityWorkOrderDetailBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_work_order_detail; the layout id
    // selects the binding that bind returns.
    return (ActivityWorkOrderDetailBinding)bind(component, view, R.layout.activity_work_order_detail);
  }
}
