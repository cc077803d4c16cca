// Stand-in for XUI's BaseCustomPopup: a PopupWindow whose subclass names its layout in initAttributes() and binds it in initViews().
package com.xuexiang.xui.widget.popupwindow.easypopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BaseCustomPopup {

    protected final Context mContext;
    private int mLayoutId;
    private PopupWindow mPopupWindow;

    public BaseCustomPopup(Context context) {
        mContext = context;
    }

    /** Called once by createPopup(); the subclass calls setContentView(layoutId) here. */
    protected abstract void initAttributes();

    /** Called once by createPopup() with the inflated content view. */
    protected abstract void initViews(View view);

    protected void setContentView(int layoutId) {
        mLayoutId = layoutId;
    }

    public void createPopup() {
        initAttributes();
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, new FrameLayout(mContext), false);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        initViews(view);
    }

    public void showAsDropDown(View anchor) {
        if (mPopupWindow == null) {
            createPopup();
        }
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
