// Stand-in for XUI's OnTimeSelectListener: called with the picked date when the picker's submit button is tapped.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View v);
}
