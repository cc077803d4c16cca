// Stand-in for XUI's TimePickerView: a dialog with a cancel/title/submit row and one NumberPicker per shown date field.
package com.xuexiang.xui.widget.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * The cancel button (id {@code R.id.btnCancel}) dismisses; the submit button (id {@code R.id.btnSubmit})
 * dismisses and passes the chosen date to the listener. Choices are kept inside the range set on the builder.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions mOptions;
    private final Dialog mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];
    private final Calendar mDate = Calendar.getInstance();
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        mStart = copyOrDefault(options.startDate, 1900, 0, 1, 0, 0, 0);
        mEnd = copyOrDefault(options.endDate, 2100, 11, 31, 23, 59, 59);
        mDate.set(Calendar.MILLISECOND, 0);

        // Both isDialog modes open a separate Dialog window here, unlike XUI, which uses a Dialog
        // only when isDialog is true and otherwise adds the picker to the activity's decor view.
        mDialog = new Dialog(options.context, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        Context context = mDialog.getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button(context, R.id.btnCancel, options.cancelText, options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setId(R.id.tvTitle);
        title.setText(options.titleText);
        title.setTextColor(options.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        TextView submit = button(context, R.id.btnSubmit, options.submitText, options.submitColor);
        submit.setOnClickListener(v -> {
            // The dialog is dismissed before the listener gets mDate, unlike XUI, which passes the
            // date to the listener first and then dismisses.
            dismiss();
            if (mOptions.timeSelectListener != null) {
                mOptions.timeSelectListener.onTimeSelected(mDate.getTime(), v);
            }
        });
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(dp(8), dp(8), dp(8), dp(8));
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            // The wheels are Android's NumberPicker, unlike XUI, which draws its own WheelView
            // wheels. The label is appended to every value on the wheel by the formatter.
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setFormatter(value -> String.format(Locale.getDefault(), index == 0 ? "%d%s" : "%02d%s",
                    value, label(index)));
            picker.setOnValueChangedListener((p, oldValue, newValue) -> onPicked(index, newValue));
            mPickers[i] = picker;
            if (i < options.type.length && options.type[i]) {
                wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
        refresh();
    }

    /** Selects this date (kept inside the range); null leaves the current selection. */
    public void setDate(Calendar date) {
        if (date != null) {
            mDate.setTimeInMillis(date.getTimeInMillis());
            mDate.set(Calendar.MILLISECOND, 0);
        }
        refresh();
    }

    public <T extends View> T findViewById(int id) {
        return mDialog.findViewById(id);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    private void onPicked(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day valid in the new month (31 January -> 28/29 February).
            int day = mDate.get(Calendar.DAY_OF_MONTH);
            mDate.set(Calendar.DAY_OF_MONTH, 1);
            mDate.set(field, field == Calendar.MONTH ? value - 1 : value);
            mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mDate.set(field, value);
        }
        refresh();
    }

    /** Clamps the date to the range, then gives every wheel the bounds that the larger fields allow. */
    private void refresh() {
        if (mDate.before(mStart)) {
            mDate.setTimeInMillis(mStart.getTimeInMillis());
        }
        if (mDate.after(mEnd)) {
            mDate.setTimeInMillis(mEnd.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int value = mDate.get(field);
            int min = atStart ? mStart.get(field) : mDate.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mDate.getActualMaximum(field);
            atStart = atStart && value == min;
            atEnd = atEnd && value == max;
            NumberPicker picker = mPickers[i];
            picker.setMinValue(min + offset);
            picker.setMaxValue(max + offset);
            picker.setValue(value + offset);
            picker.setWrapSelectorWheel(mOptions.cyclic);
        }
    }

    private String label(int index) {
        String[] labels = mOptions.labels;
        return labels != null && index < labels.length && labels[index] != null ? labels[index] : "";
    }

    private TextView button(Context context, int id, String text, int color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.subCalSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private static Calendar copyOrDefault(Calendar date, int year, int month, int day, int hour, int minute, int second) {
        Calendar copy = Calendar.getInstance();
        if (date != null) {
            copy.setTimeInMillis(date.getTimeInMillis());
        } else {
            copy.set(year, month, day, hour, minute, second);
        }
        copy.set(Calendar.MILLISECOND, 0);
        return copy;
    }

    private int dp(int value) {
        return Math.round(value * mOptions.context.getResources().getDisplayMetrics().density);
    }
}
