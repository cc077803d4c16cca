/*
 * Gives a fragment typed, final references to the views of the fragment_home layout, so its code
 * reaches them without per-view lookups. Views that come from included item layouts appear as
 * nested binding objects of four item-binding types rather than as raw views. A concrete subclass
 * finds every view and passes it to the protected constructor, which stores each one once. Callers
 * get an instance only through the static factories: inflate builds a new tree from
 * R.layout.fragment_home, and bind wraps a tree already inflated from that layout.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.AttachButton;

/**
 * Abstract because it only declares the view fields and the factories; finding the views and
 * running bindings belong to the concrete subclass that inflateInternal and bind return.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so a binding keeps the same view objects
   * for its whole life and a caller may cache a field safely across calls.
   */
  @NonNull
  public final HomeTaskItemBinding assign;

  @NonNull
  public final AttachButton btnInspect;

  @NonNull
  public final ConstraintLayout clInspect;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView inspect;

  /**
   * inspectHas, inspectMonth, inspectParkingHas, inspectParkingWait and inspectWait share
   * HomeOtherItemBinding, so they expose the same inner views and one helper taking that type can
   * fill any of them.
   */
  @NonNull
  public final HomeOtherItemBinding inspectHas;

  @NonNull
  public final HomeOtherItemBinding inspectMonth;

  @NonNull
  public final HomeOtherItemBinding inspectParkingHas;

  @NonNull
  public final HomeOtherItemBinding inspectParkingWait;

  /**
   * Typed as plain View, so only View members such as visibility or click listeners are usable
   * here without a cast.
   */
  @NonNull
  public final View inspectTodayGroup;

  @NonNull
  public final ImageView inspectTodayImg;

  @NonNull
  public final HomeOtherItemBinding inspectWait;

  @NonNull
  public final View inspectingGroup;

  @NonNull
  public final ImageView inspectingImg;

  @NonNull
  public final RadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivMaintenanceOverview;

  @NonNull
  public final ImageView ivOrderOverview;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llMs;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOtherInspect;

  @NonNull
  public final LinearLayout llOtherMaintenance;

  @NonNull
  public final LinearLayout llOtherOrder;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final HomeTaskItemBinding maintenanceIng;

  /**
   * maintenanceMonthIn and maintenanceMonthOut are the only fields of type
   * HomeMaintenanceItemBinding in this class.
   */
  @NonNull
  public final HomeMaintenanceItemBinding maintenanceMonthIn;

  @NonNull
  public final HomeMaintenanceItemBinding maintenanceMonthOut;

  @NonNull
  public final HomeTaskItemBinding maintenanceRate;

  @NonNull
  public final HomeTaskItemBinding maintenanceStock;

  /**
   * maintenanceTodayIn and maintenanceTodayOut share HomeOrderItemBinding with the four order
   * fields below, so code written for one of these item layouts works for all six.
   */
  @NonNull
  public final HomeOrderItemBinding maintenanceTodayIn;

  @NonNull
  public final HomeOrderItemBinding maintenanceTodayOut;

  @NonNull
  public final HomeTaskItemBinding maintenanceWait;

  /**
   * msBad, msGood and msIng, like myAll, myCompleted and myIng, are all HomeTaskItemBinding, the
   * type used by most nested fields here.
   */
  @NonNull
  public final HomeTaskItemBinding msBad;

  @NonNull
  public final HomeTaskItemBinding msGood;

  @NonNull
  public final HomeTaskItemBinding msIng;

  @NonNull
  public final HomeTaskItemBinding myAll;

  @NonNull
  public final HomeTaskItemBinding myCompleted;

  @NonNull
  public final HomeTaskItemBinding myIng;

  @NonNull
  public final HomeOrderItemBinding orderMonthAdd;

  @NonNull
  public final HomeOrderItemBinding orderMonthCompleted;

  @NonNull
  public final HomeOrderItemBinding orderTodayAdd;

  @NonNull
  public final HomeOrderItemBinding orderTodayCompleted;

  @NonNull
  public final HomeTaskItemBinding process;

  @NonNull
  public final HomeTaskItemBinding processing;

  @NonNull
  public final HomeTaskItemBinding receive;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabSegment tabSegment;

  @NonNull
  public final TextView tvInspectIngTop;

  @NonNull
  public final TextView tvInspectToday;

  @NonNull
  public final TextView tvInspecting;

  @NonNull
  public final TextView tvMaintenanceOverview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderEx;

  @NonNull
  public final TextView tvOrderExTitle;

  @NonNull
  public final TextView tvOrderIng;

  @NonNull
  public final TextView tvOrderIngTitle;

  @NonNull
  public final TextView tvOrderOverview;

  @NonNull
  public final View vLine;

  /**
   * Stores the views the subclass has already found, in field declaration order. Many parameters
   * share a type, for example a long run of TextView arguments, so swapping two in the subclass
   * call would still compile but would attach a field to the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTaskItemBinding assign, AttachButton btnInspect, ConstraintLayout clInspect,
      Guideline guideline, TextView inspect, HomeOtherItemBinding inspectHas,
      HomeOtherItemBinding inspectMonth, HomeOtherItemBinding inspectParkingHas,
      HomeOtherItemBinding inspectParkingWait, View inspectTodayGroup, ImageView inspectTodayImg,
      HomeOtherItemBinding inspectWait, View inspectingGroup, ImageView inspectingImg,
      RadiusImageView ivAvatar, ImageView ivMaintenanceOverview, ImageView ivOrderOverview,
      ImageView ivScan, ImageView ivStatus, LinearLayout llMs, LinearLayout llMy,
      LinearLayout llOrder, LinearLayout llOtherInspect, LinearLayout llOtherMaintenance,
      LinearLayout llOtherOrder, LinearLayout llPerson, HomeTaskItemBinding maintenanceIng,
      HomeMaintenanceItemBinding maintenanceMonthIn, HomeMaintenanceItemBinding maintenanceMonthOut,
      HomeTaskItemBinding maintenanceRate, HomeTaskItemBinding maintenanceStock,
      HomeOrderItemBinding maintenanceTodayIn, HomeOrderItemBinding maintenanceTodayOut,
      HomeTaskItemBinding maintenanceWait, HomeTaskItemBinding msBad, HomeTaskItemBinding msGood,
      HomeTaskItemBinding msIng, HomeTaskItemBinding myAll, HomeTaskItemBinding myCompleted,
      HomeTaskItemBinding myIng, HomeOrderItemBinding orderMonthAdd,
      HomeOrderItemBinding orderMonthCompleted, HomeOrderItemBinding orderTodayAdd,
      HomeOrderItemBinding orderTodayCompleted, HomeTaskItemBinding process,
      HomeTaskItemBinding processing, HomeTaskItemBinding receive, SmartRefreshLayout refreshLayout,
      RecyclerView rvList, TabSegment tabSegment, TextView tvInspectIngTop, TextView tvInspectToday,
      TextView tvInspecting, TextView tvMaintenanceOverview, TextView tvName, TextView tvOrderEx,
      TextView tvOrderExTitle, TextView tvOrderIng, TextView tvOrderIngTitle,
      TextView tvOrderOverview, View vLine) {
    // Java requires the superclass constructor to run first; ViewDataBinding keeps the component,
    // the root view and the count of observed local fields the subclass reports.
    super(_bindingComponent, _root, _localFieldCount);
    this.assign = assign;
    this.btnInspect = btnInspect;
    this.clInspect = clInspect;
    this.guideline = guideline;
    this.inspect = inspect;
    this.inspectHas = inspectHas;
    this.inspectMonth = inspectMonth;
    this.inspectParkingHas = inspectParkingHas;
    this.inspectParkingWait = inspectParkingWait;
    this.inspectTodayGroup = inspectTodayGroup;
    this.inspectTodayImg = inspectTodayImg;
    this.inspectWait = inspectWait;
    this.inspectingGroup = inspectingGroup;
    this.inspectingImg = inspectingImg;
    this.ivAvatar = ivAvatar;
    this.ivMaintenanceOverview = ivMaintenanceOverview;
    this.ivOrderOverview = ivOrderOverview;
    this.ivScan = ivScan;
    this.ivStatus = ivStatus;
    this.llMs = llMs;
    this.llMy = llMy;
    this.llOrder = llOrder;
    this.llOtherInspect = llOtherInspect;
    this.llOtherMaintenance = llOtherMaintenance;
    this.llOtherOrder = llOtherOrder;
    this.llPerson = llPerson;
    this.maintenanceIng = maintenanceIng;
    this.maintenanceMonthIn = maintenanceMonthIn;
    this.maintenanceMonthOut = maintenanceMonthOut;
    this.maintenanceRate = maintenanceRate;
    this.maintenanceStock = maintenanceStock;
    this.maintenanceTodayIn = maintenanceTodayIn;
    this.maintenanceTodayOut = maintenanceTodayOut;
    this.maintenanceWait = maintenanceWait;
    this.msBad = msBad;
    this.msGood = msGood;
    this.msIng = msIng;
    this.myAll = myAll;
    this.myCompleted = myCompleted;
    this.myIng = myIng;
    this.orderMonthAdd = orderMonthAdd;
    this.orderMonthCompleted = orderMonthCompleted;
    this.orderTodayAdd = orderTodayAdd;
    this.orderTodayCompleted = orderTodayCompleted;
    this.process = process;
    this.processing = processing;
    this.receive = receive;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tabSegment = tabSegment;
    this.tvInspectIngTop = tvInspectIngTop;
    this.tvInspectToday = tvInspectToday;
    this.tvInspecting = tvInspecting;
    this.tvMaintenanceOverview = tvMaintenanceOverview;
    this.tvName = tvName;
    this.tvOrderEx = tvOrderEx;
    this.tvOrderExTitle = tvOrderExTitle;
    this.tvOrderIng = tvOrderIng;
    this.tvOrderIngTitle = tvOrderIngTitle;
    this.tvOrderOverview = tvOrderOverview;
    this.vLine = vLine;
  }

  /**
   * Usual entry point: uses the default component from DataBindingUtil. Following LayoutInflater
   * rules, root supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller choose the binding component, which may be null; inflateInternal inflates
   * R.layout.fragment_home and returns the binding typed by its generic argument.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout parameters;
   * the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with a caller-chosen component; the parent is null and
   * attachToRoot is false.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * For a view tree that was already inflated from R.layout.fragment_home; the default component
   * is applied.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id so the library knows which binding class to build for the view, then
   * narrows the result to this type.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
