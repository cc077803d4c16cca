// Stand-in for AMap's AMap (plain stand-in, no vendor service): keeps the camera and markers and shows them on its MapView.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnCameraChangeListener cameraChangeListener;

    AMap(MapView view) {
        this.view = view;
        view.show(camera, markers.size());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Moves at once; the listener hears onCameraChange and onCameraChangeFinish on the main looper, as after an animation. */
    public void animateCamera(CameraUpdate update) {
        final CameraPosition position = update.position;
        camera = position;
        view.show(camera, markers.size());
        handler.post(() -> {
            OnCameraChangeListener listener = cameraChangeListener;
            if (listener != null) {
                listener.onCameraChange(position);
                listener.onCameraChangeFinish(position);
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        if (cameraChangeListener == listener) cameraChangeListener = null;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        // Markers are only counted in the view's text, never drawn at their position or with their
        // icon as AMap draws them.
        view.show(camera, markers.size());
        return marker;
    }

    public void clear() {
        markers.clear();
        view.show(camera, 0);
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        cameraChangeListener = null;
    }
}
