/*
 * Gives typed handles to the two id-carrying views of activity_video_play: a VideoView player
 * widget and a title bar. Instances come from the inflate overloads, which inflate the layout, or
 * from the bind overloads, which wrap an existing tree inflated from it. The overloads without a
 * component argument fetch DataBindingUtil's default component and defer to the deprecated ones
 * that name the layout to ViewDataBinding.
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

/**
 * Exposes the views of activity_video_play that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
    @NonNull
    public final xyz.doikki.videoplayer.player.VideoView playerView;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , xyz.doikki.videoplayer.player.VideoView playerView
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to watch;
        // ActivityVideoPlayBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.titleBar = titleBar;
    }
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters even when attachToRoot is false; only true adds the
        // inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets no layout parameters until the caller attaches
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
    }
    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding looked up for R.layout.activity_video_play; view has to be the root of
        // a tree inflated from that layout.
        return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
    }
}
