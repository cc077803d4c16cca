// Stand-in for AMap's BitmapDescriptorFactory (plain stand-in, no vendor service).
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
