// Stand-in for AMap's MapsInitializer (plain stand-in, no vendor service): nothing to initialise.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    public static void initialize(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
