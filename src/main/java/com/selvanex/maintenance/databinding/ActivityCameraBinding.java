/*
 * Gives typed access to the camera view of activity_camera, with static factories that inflate
 * that layout or bind an existing view from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Each path reaches ViewDataBinding's inflateInternal or
 * bind with R.layout.activity_camera, which produces the concrete subclass.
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
 * Exposes the camera view of activity_camera.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view under R.id.camera. The binding does not start,
     * stop or otherwise configure it.
     */
    @NonNull
    public final com.selvanex.maintenance.camera.JCameraView camera;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selvanex.maintenance.camera.JCameraView camera
    ) {
        // The superclass is set up before the camera field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false uses root only for layout parameters and leaves the view unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent yields a detached root without parent layout parameters.
        return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
    }
    @NonNull
    public static ActivityCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from activity_camera, because the layout id selects the
        // binding class that is cast here.
        return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
    }
}
