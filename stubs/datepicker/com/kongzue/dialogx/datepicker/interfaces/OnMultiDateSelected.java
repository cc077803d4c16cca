// Stand-in for DialogX DatePicker's OnMultiDateSelected: receives the range picked in CalendarDialog.
package com.kongzue.dialogx.datepicker.interfaces;

public interface OnMultiDateSelected {

    /** Months are 1-based; text1/text2 are the start and end dates as text. */
    void onSelect(String text1, String text2, int year1, int month1, int day1, int year2, int month2, int day2);
}
