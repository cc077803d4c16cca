/*
 * Gives typed access to the views of activity_process_record: a title bar, an inner LinearLayout,
 * a sortable nine-photo picker, a video frame with two ImageViews, a text field with a counter and
 * a main button. The inflate overloads inflate that layout, and the bind overloads wrap a view
 * already inflated from it. Each convenience overload forwards with DataBindingUtil's default
 * component to the deprecated overload that takes it. A concrete subclass maps layout ids to views
 * and hands them to the protected constructor, which sets each final field once.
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

/**
 * Callers hold this type, while a subclass supplies the id lookup and rebinding.
 */
public abstract class ActivityProcessRecordBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnMain;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Filled from id R.id.ll_root, a child view and not the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final BGASortableNinePhotoLayout photoLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNum;

  /**
   * Arguments follow the alphabetical field order. ivDelete and ivVideo are both ImageView, so
   * swapping them would compile but wire the wrong view.
   */
  protected ActivityProcessRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btnMain, EditText etContent, FrameLayout flVideo, ImageView ivDelete,
      ImageView ivVideo, LinearLayout llRoot, BGASortableNinePhotoLayout photoLayout,
      TitleBar titleBar, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMain = btnMain;
    this.etContent = etContent;
    this.flVideo = flVideo;
    this.ivDelete = ivDelete;
    this.ivVideo = ivVideo;
    this.llRoot = llRoot;
    this.photoLayout = photoLayout;
    this.titleBar = titleBar;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityProcessRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning: when false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProcessRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_process_record and gets back the binding that the runtime creates
    // for it.
    return ViewDataBinding.<ActivityProcessRecordBinding>inflateInternal(inflater, R.layout.activity_process_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProcessRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProcessRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a window or container
    // itself.
    return ViewDataBinding.<ActivityProcessRecordBinding>inflateInternal(inflater, R.layout.activity_process_record, null, false, component);
  }

  public static ActivityProcessRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProcessRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind resolves the binding class from the layout id, and the cast depends on that
    // id mapping to this type.
    return (ActivityProcessRecordBinding)bind(component, view, R.layout.activity_process_record);
  }
}
