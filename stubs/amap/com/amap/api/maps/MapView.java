// Stand-in for AMap's MapView (plain stand-in, no vendor service): a grey area that prints the camera's position instead of map tiles.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.amap.api.maps.model.CameraPosition;
import java.util.Locale;

public class MapView extends FrameLayout {
    private final TextView text;
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.LTGRAY);
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    void show(CameraPosition camera, int markerCount) {
        text.setText(String.format(Locale.US, "%.6f, %.6f\nzoom %.0f · %d markers",
                camera.target.latitude, camera.target.longitude, camera.zoom, markerCount));
    }

    /**
     * These lifecycle calls do nothing here since nothing is rendered; AMap's MapView needs them
     * forwarded to create, resume, pause and save its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) map.destroy();
    }
}
