// Stand-in for AMap's GeoFence (plain stand-in, no vendor service): a round fence and the keys of its broadcast.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

public class GeoFence {
    public static final String BUNDLE_KEY_FENCESTATUS = "event";
    public static final String BUNDLE_KEY_CUSTOMID = "customId";
    public static final int STATUS_IN = 1;
    public static final int ADDGEOFENCE_SUCCESS = 0;

    final DPoint center;
    final float radius;
    final String customId;
    boolean entered;

    GeoFence(DPoint center, float radius, String customId) {
        this.center = center;
        this.radius = radius;
        this.customId = customId;
    }

    public String getCustomId() {
        return customId;
    }
}
