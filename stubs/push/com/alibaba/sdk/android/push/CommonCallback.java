// Stand-in for Alibaba push's CommonCallback (plain stand-in, no vendor service).
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
