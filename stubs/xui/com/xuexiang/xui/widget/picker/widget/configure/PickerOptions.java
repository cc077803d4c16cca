// Stand-in for XUI's PickerOptions: the settings TimePickerBuilder collects for TimePickerView.
package com.xuexiang.xui.widget.picker.widget.configure;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Unit shown after each of the six values. */
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar startDate;
    public Calendar endDate;
    public String titleText = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    public int titleColor = 0xFF333333;
    public int cancelColor = 0xFF299EE3;
    public int submitColor = 0xFF299EE3;
    public int titleSize = 16;
    public int subCalSize = 15;
    public boolean cyclic;
    public boolean isDialog;
}
