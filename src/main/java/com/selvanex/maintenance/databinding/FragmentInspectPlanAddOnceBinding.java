/*
 * Exposes the views of the fragment_inspect_plan_add_once layout as final fields: five
 * SuperTextView rows, the llAdd LinearLayout, a RecyclerView and a submit RoundButton. A concrete
 * subclass finds the views and passes them to the protected constructor, and the static factories
 * either inflate R.layout.fragment_inspect_plan_add_once or wrap a tree already inflated from it.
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
 * Abstract: it declares the fields and factories only, and the subclass returned by the factories
 * does the view mapping.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentInspectPlanAddOnceBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The five SuperTextView fields share one type, so the subclass's argument order alone fixes
   * which view each field holds.
   */
  @NonNull
  public final SuperTextView stvMember;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvSupplier;

  @NonNull
  public final SuperTextView stvTeam;

  @NonNull
  public final SuperTextView stvTime;

  /**
   * Assigns each view once, in field declaration order; a swapped pair of SuperTextView arguments
   * would compile yet attach the wrong rows.
   */
  protected FragmentInspectPlanAddOnceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnSubmit, LinearLayout llAdd, RecyclerView rvList,
      SuperTextView stvMember, SuperTextView stvName, SuperTextView stvSupplier,
      SuperTextView stvTeam, SuperTextView stvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.llAdd = llAdd;
    this.rvList = rvList;
    this.stvMember = stvMember;
    this.stvName = stvName;
    this.stvSupplier = stvSupplier;
    this.stvTeam = stvTeam;
    this.stvTime = stvTime;
  }

  /**
   * Uses the default component; root gives layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentInspectPlanAddOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller choose the component, which may be null, and inflates this layout through
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentInspectPlanAddOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInspectPlanAddOnceBinding>inflateInternal(inflater, R.layout.fragment_inspect_plan_add_once, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to attach the returned root.
   */
  @NonNull
  public static FragmentInspectPlanAddOnceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInspectPlanAddOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInspectPlanAddOnceBinding>inflateInternal(inflater, R.layout.fragment_inspect_plan_add_once, null, false, component);
  }

  /**
   * Wraps a tree already inflated from R.layout.fragment_inspect_plan_add_once, using the default
   * component.
   */
  public static FragmentInspectPlanAddOnceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the library choose the binding class for the view before the cast.
   */
  @Deprecated
  public static FragmentInspectPlanAddOnceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInspectPlanAddOnceBinding)bind(component, view, R.layout.fragment_inspect_plan_add_once);
  }
}
