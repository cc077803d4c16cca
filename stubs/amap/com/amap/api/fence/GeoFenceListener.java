// Stand-in for AMap's GeoFenceListener (plain stand-in, no vendor service).
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreateFinished(List<GeoFence> fences, int errorCode, String customId);
}
