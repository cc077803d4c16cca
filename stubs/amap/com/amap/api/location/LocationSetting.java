// Stand-in helper for the AMap SDK (plain stand-in, no vendor service): the device location comes from a setting.
package com.amap.api.location;

/**
 * Reads the system property {@code amap.location}: "lat,lon,address,city[,adCode]",
 * e.g. "31.8206,117.2272,安徽省合肥市蜀山区,合肥市,340104". Without it, that Hefei value is used.
 * The province is the part of the address before the city (the city itself when the address starts
 * with it, as for 北京市), the district the part after the city up to the first 区/县/市/旗.
 */
public class LocationSetting {
    public static final String PROPERTY = "amap.location";
    static final String DEFAULT = "31.8206,117.2272,安徽省合肥市蜀山区,合肥市,340104";

    public final double latitude;
    public final double longitude;
    public final String address;
    public final String city;
    public final String province;
    public final String district;
    public final String adCode;

    private LocationSetting(String value) {
        String[] parts = value.split(",");
        latitude = Double.parseDouble(parts[0].trim());
        longitude = Double.parseDouble(parts[1].trim());
        address = parts.length > 2 ? parts[2].trim() : "";
        city = parts.length > 3 ? parts[3].trim() : "";
        adCode = parts.length > 4 ? parts[4].trim() : "";
        int at = city.isEmpty() ? -1 : address.indexOf(city);
        province = at > 0 ? address.substring(0, at) : at == 0 ? city : "";
        String rest = at >= 0 ? address.substring(at + city.length()) : "";
        int end = -1;
        for (int i = 0; i < rest.length() && end < 0; i++) {
            if ("区县市旗".indexOf(rest.charAt(i)) >= 0) end = i;
        }
        district = end >= 0 ? rest.substring(0, end + 1) : "";
    }

    /** The current setting, read anew on each call so it can be changed at run time. */
    public static LocationSetting read() {
        return new LocationSetting(System.getProperty(PROPERTY, DEFAULT));
    }
}
