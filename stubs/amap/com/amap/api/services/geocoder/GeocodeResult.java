// Stand-in for AMap search's GeocodeResult (plain stand-in, no vendor service): forward geocoding is not used, so it is empty.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
