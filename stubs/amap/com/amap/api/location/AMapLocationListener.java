// Stand-in for AMap's AMapLocationListener (plain stand-in, no vendor service).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
