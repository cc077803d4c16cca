// Stand-in for AMap's BitmapDescriptor (plain stand-in, no vendor service): names a drawable resource.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
