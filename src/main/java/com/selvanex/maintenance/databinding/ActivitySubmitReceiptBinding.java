/*
 * Exposes typed, non-null references to the twenty-two views of the activity_submit_receipt
 * layout. These include result, resolved, unresolved, reason and timeout sections with their
 * inputs and counters, a photo grid, a video frame with a delete icon, an address text, a title
 * bar and a submit button. The fields are final and are set once in the protected constructor from
 * views a subclass has located. Every inflate overload reaches inflateInternal with this layout
 * id, bind wraps an existing view, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public abstract class ActivitySubmitReceiptBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etDescription;

  /**
   * etUnresolved is a third EditText besides etContent and etDescription, so only its constructor
   * position tells it apart from them.
   */
  @NonNull
  public final EditText etUnresolved;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llResolved;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTimeout;

  @NonNull
  public final LinearLayout llUnresolved;

  @NonNull
  public final BGASortableNinePhotoLayout photoLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescriptionNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOutTimeReason;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvUnresolvedNum;

  /**
   * Parameters follow the field names alphabetically. With three EditTexts, two ImageViews, six
   * LinearLayouts and seven TextViews sharing types, a misplaced argument still compiles and binds
   * the wrong widget.
   */
  protected ActivitySubmitReceiptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnSubmit, EditText etContent, EditText etDescription,
      EditText etUnresolved, FrameLayout flVideo, ImageView ivDelete, ImageView ivVideo,
      LinearLayout llReason, LinearLayout llResolved, LinearLayout llResult, LinearLayout llRoot,
      LinearLayout llTimeout, LinearLayout llUnresolved, BGASortableNinePhotoLayout photoLayout,
      TitleBar titleBar, TextView tvAddress, TextView tvDescriptionNum, TextView tvNum,
      TextView tvOutTimeReason, TextView tvReason, TextView tvResult, TextView tvUnresolvedNum) {
    // _localFieldCount sets how many observable fields the base class can track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etDescription = etDescription;
    this.etUnresolved = etUnresolved;
    this.flVideo = flVideo;
    this.ivDelete = ivDelete;
    this.ivVideo = ivVideo;
    this.llReason = llReason;
    this.llResolved = llResolved;
    this.llResult = llResult;
    this.llRoot = llRoot;
    this.llTimeout = llTimeout;
    this.llUnresolved = llUnresolved;
    this.photoLayout = photoLayout;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvDescriptionNum = tvDescriptionNum;
    this.tvNum = tvNum;
    this.tvOutTimeReason = tvOutTimeReason;
    this.tvReason = tvReason;
    this.tvResult = tvResult;
    this.tvUnresolvedNum = tvUnresolvedNum;
  }

  @NonNull
  public static ActivitySubmitReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivitySubmitReceiptBinding>inflateInternal(inflater, R.layout.activity_submit_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view tree, so no layout params come
    // from a parent.
    return ViewDataBinding.<ActivitySubmitReceiptBinding>inflateInternal(inflater, R.layout.activity_submit_receipt, null, false, component);
  }

  public static ActivitySubmitReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubmitReceiptBinding)bind(component, view, R.layout.activity_submit_receipt);
  }
}
