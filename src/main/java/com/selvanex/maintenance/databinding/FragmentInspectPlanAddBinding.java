/*
 * Exposes the views of the fragment_inspect_plan_add layout as final fields: eleven SuperTextView
 * rows, the llAdd LinearLayout, a RecyclerView and a RoundButton for submitting. A concrete
 * subclass locates these views and hands them to the protected constructor. Instances come only
 * from the static factories, which either inflate R.layout.fragment_inspect_plan_add or wrap a
 * tree already inflated from it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.selvanex.maintenance.R;
import com.selvanex.maintenance.widget.SuperTextView;

/**
 * Abstract: it declares the fields and factories, while the subclass returned by the factories
 * maps the views and runs the binding cycle.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentInspectPlanAddBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RecyclerView rvList;

  /**
   * All eleven SuperTextView fields share one type, so only the subclass's argument order decides
   * which view each field receives.
   */
  @NonNull
  public final SuperTextView stvCycle;

  @NonNull
  public final SuperTextView stvDay;

  @NonNull
  public final SuperTextView stvDealTime;

  @NonNull
  public final SuperTextView stvMember;

  @NonNull
  public final SuperTextView stvMonth;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvSpan;

  @NonNull
  public final SuperTextView stvSupplier;

  @NonNull
  public final SuperTextView stvTeam;

  @NonNull
  public final SuperTextView stvTime;

  @NonNull
  public final SuperTextView stvWeek;

  /**
   * Stores each view once, in field declaration order; a subclass passing two SuperTextView
   * arguments in the wrong order would compile and silently swap the fields.
   */
  protected FragmentInspectPlanAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnSubmit, LinearLayout llAdd, RecyclerView rvList,
      SuperTextView stvCycle, SuperTextView stvDay, SuperTextView stvDealTime,
      SuperTextView stvMember, SuperTextView stvMonth, SuperTextView stvName,
      SuperTextView stvSpan, SuperTextView stvSupplier, SuperTextView stvTeam,
      SuperTextView stvTime, SuperTextView stvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.llAdd = llAdd;
    this.rvList = rvList;
    this.stvCycle = stvCycle;
    this.stvDay = stvDay;
    this.stvDealTime = stvDealTime;
    this.stvMember = stvMember;
    this.stvMonth = stvMonth;
    this.stvName = stvName;
    this.stvSpan = stvSpan;
    this.stvSupplier = stvSupplier;
    this.stvTeam = stvTeam;
    this.stvTime = stvTime;
    this.stvWeek = stvWeek;
  }

  /**
   * Uses the default component; root gives layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentInspectPlanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller choose the component, which may be null, and inflates this layout through
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentInspectPlanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInspectPlanAddBinding>inflateInternal(inflater, R.layout.fragment_inspect_plan_add, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static FragmentInspectPlanAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInspectPlanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInspectPlanAddBinding>inflateInternal(inflater, R.layout.fragment_inspect_plan_add, null, false, component);
  }

  /**
   * Wraps a tree already inflated from R.layout.fragment_inspect_plan_add, using the default
   * component.
   */
  public static FragmentInspectPlanAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding class to build for the view; the result is then
   * cast to this type.
   */
  @Deprecated
  public static FragmentInspectPlanAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInspectPlanAddBinding)bind(component, view, R.layout.fragment_inspect_plan_add);
  }
}
