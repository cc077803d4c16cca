// Stand-in for Alibaba push's CloudPushService (plain stand-in, no vendor service): gives this install a stable device id.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import java.util.UUID;

public class CloudPushService {
    private Context context;

    public CloudPushService(Context context) {
        this.context = context;
    }

    /** A random id made on first use and kept in SharedPreferences; null before PushServiceFactory.init or register. */
    public String getDeviceId() {
        if (context == null) return null;
        SharedPreferences prefs = context.getSharedPreferences("cloud_push_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    /** Always succeeds, on the main looper, with the device id. */
    public void register(Context context, final CommonCallback callback) {
        if (this.context == null) this.context = context.getApplicationContext();
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(getDeviceId()));
    }
}
