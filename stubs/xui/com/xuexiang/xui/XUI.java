// Stand-in for XUI's XUI entry point: init(Application) keeps the application context for SpanUtils' images.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public class XUI {

    private static Application sContext;

    private XUI() {
    }

    public static void init(Application context) {
        sContext = context;
    }

    /** The application given to init(), or null before it. */
    public static Context getContext() {
        return sContext;
    }
}
