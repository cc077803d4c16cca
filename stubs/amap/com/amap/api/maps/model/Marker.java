// Stand-in for AMap's Marker (plain stand-in, no vendor service): a marker added to the map.
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) {
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }
}
