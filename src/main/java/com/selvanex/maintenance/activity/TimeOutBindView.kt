/*
 * Fills a MessageDialog's custom view with a title and a list of four time strings. TimeOutAdapter
 * draws each string using the adapter_time_out_item row layout. All values are fixed when the
 * object is constructed, so every bind shows the same data.
 */
package com.selvanex.maintenance.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.TimeOutAdapter

class TimeOutBindView(
    private val name: String,
    private val activity: WorkOrderDetailActivity,
    private val assigningTime: String,
    private val receiveTime: String,
    private val reachTime: String,
    private val completeTime: String,
    layoutId: Int
) :
    OnBindView<MessageDialog>(layoutId) {
    override fun onBind(dialog: MessageDialog?, v: View?) {
        v?.run {
            findViewById<TextView>(R.id.tv_title).text = name
            findViewById<RecyclerView>(R.id.rv_list).run {
                // With no orientation argument, LinearLayoutManager stacks the rows vertically.
                layoutManager = LinearLayoutManager(activity)
                TimeOutAdapter(R.layout.adapter_time_out_item).apply {
                    adapter = this
                    // Rows follow this fixed order: assigning, receive, reach, then complete. A
                    // different stage order needs a change here and in the constructor.
                    setList(
                        arrayListOf(
                            assigningTime,
                            receiveTime,
                            reachTime,
                            completeTime
                        )
                    )
                }
            }
        }
    }
}
