/*
 * Exposes typed, non-null references to the thirteen views of the activity_start_processing
 * layout, including text inputs, a photo grid, a video frame, a title bar and a button, so callers
 * reach them without findViewById. The fields are final and are filled once by the protected
 * constructor from views a subclass has already located. The static inflate overloads inflate the
 * layout, and bind wraps an existing view. Every route passes through ViewDataBinding with this
 * layout id, and the forms without a component supply DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityStartProcessingBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnMain;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTimeout;

  @NonNull
  public final BGASortableNinePhotoLayout photoLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDescriptionNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReason;

  /**
   * Views arrive in the same order as the fields, sorted by name. Two EditTexts, two ImageViews,
   * two LinearLayouts and three TextViews share types, so swapping two of them still compiles and
   * only shows up as the wrong widget at runtime.
   */
  protected ActivityStartProcessingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnMain, EditText etContent, EditText etDescription,
      FrameLayout flVideo, ImageView ivDelete, ImageView ivVideo, LinearLayout llRoot,
      LinearLayout llTimeout, BGASortableNinePhotoLayout photoLayout, TitleBar titleBar,
      TextView tvDescriptionNum, TextView tvNum, TextView tvReason) {
    // _localFieldCount sets how many observable fields the base class can track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMain = btnMain;
    this.etContent = etContent;
    this.etDescription = etDescription;
    this.flVideo = flVideo;
    this.ivDelete = ivDelete;
    this.ivVideo = ivVideo;
    this.llRoot = llRoot;
    this.llTimeout = llTimeout;
    this.photoLayout = photoLayout;
    this.titleBar = titleBar;
    this.tvDescriptionNum = tvDescriptionNum;
    this.tvNum = tvNum;
    this.tvReason = tvReason;
  }

  @NonNull
  public static ActivityStartProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityStartProcessingBinding>inflateInternal(inflater, R.layout.activity_start_processing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStartProcessingBinding>inflateInternal(inflater, R.layout.activity_start_processing, null, false, component);
  }

  public static ActivityStartProcessingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartProcessingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStartProcessingBinding)bind(component, view, R.layout.activity_start_processing);
  }
}
