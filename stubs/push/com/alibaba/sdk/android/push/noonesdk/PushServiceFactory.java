// Stand-in for Alibaba push's PushServiceFactory (plain stand-in, no vendor service).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService service;

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        service = new CloudPushService(app);
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) service = new CloudPushService(null);
        return service;
    }
}
