/*
 * Shows a bottom menu of fixed timeout reasons and passes the chosen item's text to the optional
 * callback. When there is no callback, choosing an item has no other effect.
 */
package com.selvanex.maintenance.utils

import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener

class TimeOutDialog(private var callBack: ((String) -> Unit)? = null) {
    val list = arrayListOf<CharSequence>(
        "工单消息查看不及时",
        "工单量较大",
        "距离较远",
        "配件不足",
        "交通不方便",
        "突发情况",
        "其他"
    )

    fun show(){
        BottomMenu.show("请选择超时原因",list,
            object : OnMenuItemClickListener<BottomMenu?> {
                override fun onClick(
                    dialog: BottomMenu?,
                    text: CharSequence,
                    index: Int
                ): Boolean {
                    // The callback receives the displayed text of the item, not its index.
                    callBack?.invoke(text.toString())

                    return false
                }
            })
    }
}
