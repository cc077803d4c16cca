// Stand-in for AMap search's GeocodeSearch (plain stand-in, no vendor service): every point reverse-geocodes to the LocationSetting address.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.location.LocationSetting;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    /** AMap search's success code. */
    private static final int CODE_OK = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(() -> {
            if (listener == null) return;
            LocationSetting s = LocationSetting.read();
            RegeocodeAddress address = new RegeocodeAddress(s.address, s.province, s.city, s.district, s.adCode);
            listener.onRegeocodeSearched(new RegeocodeResult(address), CODE_OK);
        });
    }
}
