// Stand-in for AMap's AMapLocation (plain stand-in, no vendor service): a location fix taken from LocationSetting.
package com.amap.api.location;

/**
 * Unlike AMap's class, which extends android.location.Location, this is a plain object, so a fix
 * cannot be passed where a Location is expected.
 */
public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final int errorCode;
    private final String errorInfo;
    private final String address;
    private final String province;
    private final String city;
    private final String district;
    private final String adCode;

    AMapLocation(LocationSetting s) {
        latitude = s.latitude;
        longitude = s.longitude;
        errorCode = 0;
        errorInfo = "success";
        address = s.address;
        province = s.province;
        city = s.city;
        district = s.district;
        adCode = s.adCode;
    }

    AMapLocation(int errorCode, String errorInfo) {
        latitude = 0;
        longitude = 0;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        address = "";
        province = "";
        city = "";
        district = "";
        adCode = "";
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getAddress() { return address; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAdCode() { return adCode; }

    public String toStr() {
        return "latitude=" + latitude + "#longitude=" + longitude + "#province=" + province
                + "#city=" + city + "#district=" + district + "#adCode=" + adCode
                + "#address=" + address + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
