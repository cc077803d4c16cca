// Stand-in for XUI's XUIPopup: a PopupWindow on a white rounded card, shown centred under an anchor view.
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class XUIPopup {

    private final Context mContext;
    private final PopupWindow mWindow;
    private int mOffsetYWhenBottom;

    public XUIPopup(Context context) {
        this(context, 0);
    }

    /** width: popup width in px; 0 or less wraps the content. */
    public XUIPopup(Context context, int width) {
        mContext = context;
        mWindow = new PopupWindow(context);
        mWindow.setWidth(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        mWindow.setBackgroundDrawable(background);
        mWindow.setElevation(dp(8));
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
    }

    public void setContentView(View view) {
        mWindow.setContentView(view);
    }

    /** Vertical offset in px used when the popup is shown below its anchor (showDown). */
    public void setPositionOffsetYWhenBottom(int offsetY) {
        mOffsetYWhenBottom = offsetY;
    }

    /** Shows below the anchor, moved by the offset from setPositionOffsetYWhenBottom. */
    public void showDown(View anchor) {
        mWindow.showAsDropDown(anchor, centreX(anchor), mOffsetYWhenBottom);
    }

    /** Shows below the anchor (above it when there is no room below). */
    public void show(View anchor) {
        mWindow.showAsDropDown(anchor, centreX(anchor), 0);
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    private int centreX(View anchor) {
        View content = mWindow.getContentView();
        if (content == null) {
            return 0;
        }
        int width = mWindow.getWidth();
        if (width <= 0) {
            content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = content.getMeasuredWidth();
        }
        return (anchor.getWidth() - width) / 2;
    }

    private int dp(int value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }
}
