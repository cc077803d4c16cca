package com.selvanex.maintenance.widget

import android.content.Context
import android.view.View

import com.xuexiang.xui.widget.popupwindow.easypopup.BaseCustomPopup
import com.selvanex.maintenance.R

/**
 * Popup that shows the filter_work_order layout. No views in it are bound.
 */
class WorkOrderFilter(context: Context) : BaseCustomPopup(context) {
    override fun initAttributes() {
        setContentView(R.layout.filter_work_order)

    }

    override fun initViews(view: View?) {
    }

}
