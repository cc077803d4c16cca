// Stand-in for Alibaba push's AndroidPopupActivity (plain stand-in, no vendor service): hands the notification in its extras to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;
import java.util.Map;

/** Extras: "title", "summary", and "extMap" as a JSON object string. */
public abstract class AndroidPopupActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXT_MAP = "extMap";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSysNoticeOpened(getIntent().getStringExtra(EXTRA_TITLE), getIntent().getStringExtra(EXTRA_SUMMARY),
                MessageReceiver.toMap(getIntent().getStringExtra(EXTRA_EXT_MAP)));
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
