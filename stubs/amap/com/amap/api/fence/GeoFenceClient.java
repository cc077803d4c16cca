// Stand-in for AMap's GeoFenceClient (plain stand-in, no vendor service): checks the LocationSetting point against its round fences.
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.location.DPoint;
import com.amap.api.location.LocationSetting;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * When the set location lies within a fence and entering is an activated action, the broadcast
 * named by createPendingIntent is sent once for that fence, to this app only, with
 * {@link GeoFence#BUNDLE_KEY_FENCESTATUS} = {@link GeoFence#STATUS_IN} and the fence's custom id.
 * The check runs on the main looper after the calls that set the fence up.
 */
public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = this::check;
    private final List<GeoFence> fences = new ArrayList<>();
    private int activateAction = GEOFENCE_IN;
    private GeoFenceListener listener;
    private String action;

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setActivateAction(int action) {
        activateAction = action;
        schedule();
    }

    public void addGeoFence(DPoint center, float radius, String customId) {
        final GeoFence fence = new GeoFence(center, radius, customId);
        fences.add(fence);
        handler.post(() -> {
            if (listener != null) {
                listener.onGeoFenceCreateFinished(Collections.singletonList(fence), GeoFence.ADDGEOFENCE_SUCCESS, customId);
            }
        });
        schedule();
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        schedule();
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void removeGeoFence() {
        fences.clear();
        handler.removeCallbacks(check);
    }

    private void schedule() {
        handler.removeCallbacks(check);
        handler.post(check);
    }

    private void check() {
        if (action == null || (activateAction & GEOFENCE_IN) == 0) return;
        LocationSetting here = LocationSetting.read();
        float[] distance = new float[1];
        for (GeoFence fence : new ArrayList<>(fences)) {
            Location.distanceBetween(here.latitude, here.longitude,
                    fence.center.getLatitude(), fence.center.getLongitude(), distance);
            if (!fence.entered && distance[0] <= fence.radius) {
                fence.entered = true;
                Intent intent = new Intent(action).setPackage(context.getPackageName());
                intent.putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, GeoFence.STATUS_IN);
                intent.putExtra(GeoFence.BUNDLE_KEY_CUSTOMID, fence.customId);
                context.sendBroadcast(intent);
            }
        }
    }
}
