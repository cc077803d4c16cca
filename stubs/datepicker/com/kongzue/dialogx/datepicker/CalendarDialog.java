// Stand-in for DialogX DatePicker's CalendarDialog: a DialogX BottomDialog with two
// android.widget.DatePicker (start and end) that reports the picked range.
package com.kongzue.dialogx.datepicker;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialogx.datepicker.interfaces.OnMultiDateSelected;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.Calendar;
import java.util.Locale;

public class CalendarDialog {

    private int[] minTime;
    private int[] maxTime;
    private int[] defaultSelect;
    private boolean doubleDateFormat;
    private BottomDialog dialog;
    private DatePicker startPicker;
    private DatePicker endPicker;

    public static CalendarDialog build() {
        return new CalendarDialog();
    }

    /** Months are 1-based here and in every other method. */
    public CalendarDialog setMinTime(int year, int month, int day) {
        minTime = new int[]{year, month, day};
        return this;
    }

    public CalendarDialog setMaxTime(int year, int month, int day) {
        maxTime = new int[]{year, month, day};
        return this;
    }

    public CalendarDialog setDefaultSelect(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        defaultSelect = new int[]{startYear, startMonth, startDay, endYear, endMonth, endDay};
        return this;
    }

    /** Forgets the preselected range; an open dialog goes back to today. */
    public CalendarDialog cleanDefaultSelect() {
        defaultSelect = null;
        if (startPicker != null) {
            Calendar now = Calendar.getInstance();
            startPicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            endPicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        }
        return this;
    }

    /** true: "2023-03-05"; false: "2023-3-5". */
    public CalendarDialog setDoubleDateFormat(boolean doubleDateFormat) {
        this.doubleDateFormat = doubleDateFormat;
        return this;
    }

    /** The BottomDialog behind this calendar; null until show(). */
    public BottomDialog getDialog() {
        return dialog;
    }

    public CalendarDialog show(OnMultiDateSelected onMultiDateSelected) {
        Activity activity = BaseDialog.getTopActivity();
        if (activity == null) return this;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        startPicker = newPicker(activity);
        endPicker = newPicker(activity);
        if (defaultSelect != null) {
            startPicker.updateDate(defaultSelect[0], defaultSelect[1] - 1, defaultSelect[2]);
            endPicker.updateDate(defaultSelect[3], defaultSelect[4] - 1, defaultSelect[5]);
        }
        content.addView(label(activity, "开始日期"));
        content.addView(startPicker);
        content.addView(label(activity, "结束日期"));
        content.addView(endPicker);

        dialog = BottomDialog.show("选择日期", new OnBindView<BottomDialog>(content) {
            @Override
            public void onBind(BottomDialog d, View v) {
            }
        });
        dialog.setCancelButton("取消");
        dialog.setOkButton("确定", (d, v) -> {
            int[] a = {startPicker.getYear(), startPicker.getMonth() + 1, startPicker.getDayOfMonth()};
            int[] b = {endPicker.getYear(), endPicker.getMonth() + 1, endPicker.getDayOfMonth()};
            if (a[0] * 10000 + a[1] * 100 + a[2] > b[0] * 10000 + b[1] * 100 + b[2]) {
                int[] t = a;
                a = b;
                b = t;
            }
            if (onMultiDateSelected != null) {
                onMultiDateSelected.onSelect(format(a), format(b), a[0], a[1], a[2], b[0], b[1], b[2]);
            }
            return false;
        });
        return this;
    }

    private DatePicker newPicker(Activity activity) {
        // Widget.DatePicker is the spinner style: two month calendars would not fit a bottom dialog.
        DatePicker picker = new DatePicker(activity, null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        if (minTime != null) picker.setMinDate(millis(minTime, 0, 0, 0, 0));
        if (maxTime != null) picker.setMaxDate(millis(maxTime, 23, 59, 59, 999));
        return picker;
    }

    private static TextView label(Activity activity, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, 0);
        return view;
    }

    private static long millis(int[] ymd, int hour, int minute, int second, int ms) {
        Calendar c = Calendar.getInstance();
        c.set(ymd[0], ymd[1] - 1, ymd[2], hour, minute, second);
        c.set(Calendar.MILLISECOND, ms);
        return c.getTimeInMillis();
    }

    private String format(int[] ymd) {
        return String.format(Locale.US, doubleDateFormat ? "%d-%02d-%02d" : "%d-%d-%d", ymd[0], ymd[1], ymd[2]);
    }
}
