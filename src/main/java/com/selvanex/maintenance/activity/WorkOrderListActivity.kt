/*
 * Builds the work-order list screen. It has a title bar whose right-hand text action opens a popup
 * to switch between two labels, a search box whose text is broadcast over EventBus, a bottom-sheet
 * filter dialog, and a tab strip over eight WorkOrderListFragment pages. The current label lives
 * in rightText, which the text action reads back each time it is re-added. The filter dialog
 * builds three grid lists from statusList, typeList and urgencyList. Every tap and every reset
 * goes through notifyItem, which keeps exactly one item selected per list.
 */
package com.selvanex.maintenance.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.xuexiang.xui.adapter.FragmentAdapter
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.WorkOrderFilterAdapter
import com.selvanex.maintenance.bean.WorkOrderFilterBean
import com.selvanex.maintenance.databinding.ActivityWorkOrderListBinding
import com.selvanex.maintenance.event.WorkOrderSearchEvent
import com.selvanex.maintenance.fragment.WorkOrderListFragment
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel
import org.greenrobot.eventbus.EventBus

class WorkOrderListActivity : BaseActivity<ActivityWorkOrderListBinding, WorkOrderViewModel>(R.layout.activity_work_order_list) {

    /**
     * Current label of the title bar's text action; it starts as the first of the two labels that
     * showPop can set.
     */
    private var rightText = "我的工单 ▼"

    /**
     * Each filter list starts with index 0 selected, which is the entry reset returns to, so every
     * list needs at least one item.
     */
    private val statusList = arrayListOf(
        WorkOrderFilterBean(true, "全部"),
        WorkOrderFilterBean(false, "故障处理")
    )

    private val typeList = arrayListOf(
        WorkOrderFilterBean(true, "全部"),
        WorkOrderFilterBean(false, "其他类型")
    )

    private val urgencyList = arrayListOf(
        WorkOrderFilterBean(true, "全部"),
        WorkOrderFilterBean(false, "应急")
    )

    private var textAction = object : TitleBar.TextAction(rightText) {
        // Read when the action is added, so re-adding it shows the current choice.
        override fun getText() = rightText

        override fun performAction(view: View?) {
            showPop()
        }
    }

    override fun initData() {
        super.initData()
        // Wires every view once, after the base class's own data setup has run.
        initDefaultData()
    }

    private fun initDefaultData() {
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.titleBar.addAction(textAction)

        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }

        // Search is posted only for the keyboard's search action; returning false leaves the event
        // unconsumed, so the system's default handling still runs.
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                EventBus.getDefault().post(WorkOrderSearchEvent(mBinding.etSearch.text.toString().trim()))
            }
            false
        }

        mBinding.ivSearch.setOnClickListener {
            // Posts the same event as the keyboard path, so subscribers get identical trimmed text
            // from both; an empty box posts an empty query.
            EventBus.getDefault().post(WorkOrderSearchEvent(mBinding.etSearch.text.toString().trim()))
        }

        // Each fragment's second argument is its tab title, which setupWithViewPager picks up; the
        // order of these calls is the tab order.
        val adapter = FragmentAdapter<Fragment>(supportFragmentManager)
        adapter.addFragment(WorkOrderListFragment(0), "全部")
        adapter.addFragment(WorkOrderListFragment(1), "待指派(0)")
        adapter.addFragment(WorkOrderListFragment(2), "待接单(0)")
        adapter.addFragment(WorkOrderListFragment(3), "待处理(0)")
        adapter.addFragment(WorkOrderListFragment(4), "处理中(0)")
        adapter.addFragment(WorkOrderListFragment(5), "未解决(0)")
        adapter.addFragment(WorkOrderListFragment(6), "挂起(0)")
        adapter.addFragment(WorkOrderListFragment(7), "已完成(0)")

        mBinding.viewPager.adapter = adapter
        mBinding.tabSegment.setupWithViewPager(mBinding.viewPager)
        mBinding.tabSegment.setTabMode(2)

    }

    private fun showPop() {
        val popup = XUIPopup(this)
        val view = LayoutInflater.from(this).inflate(R.layout.pop_work_order_type, null)
        view.findViewById<TextView>(R.id.tv_my).setOnClickListener {
            rightText = "我的工单 ▼"
            // The action is removed before it is re-added so the bar holds a single copy, and the
            // re-added view calls getText, picking up the label just set.
            mBinding.titleBar.removeAllActions()
            mBinding.titleBar.addAction(textAction)
            popup.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_team).setOnClickListener {
            rightText = "班组工单 ▼"
            mBinding.titleBar.removeAllActions()
            mBinding.titleBar.addAction(textAction)
            popup.dismiss()
        }
        popup.setContentView(view)
        popup.setPositionOffsetYWhenBottom(-30)
        // Anchors the popup below the action's own view, which is looked up through the same
        // textAction object.
        popup.showDown(mBinding.titleBar.getViewByAction(textAction))
    }

    private fun showFilter() {
        // Each opening builds three fresh adapters with three-column grids; views and click
        // handlers are bound inside onBind because the dialog's view only exists there.
        BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.filter_work_order) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                if (v != null) {
                    val rvStatus = v.findViewById<RecyclerView>(R.id.rv_status)
                    rvStatus.layoutManager = GridLayoutManager(this@WorkOrderListActivity, 3)
                    val adapter = WorkOrderFilterAdapter(R.layout.adapter_work_order_filter_item)
                    rvStatus.adapter = adapter
                    adapter.setList(statusList)
                    adapter.setOnItemClickListener { _, _, position ->
                        notifyItem(adapter, position)
                    }

                    val rvType = v.findViewById<RecyclerView>(R.id.rv_type)
                    rvType.layoutManager = GridLayoutManager(this@WorkOrderListActivity, 3)
                    val adapterType = WorkOrderFilterAdapter(R.layout.adapter_work_order_filter_item)
                    rvType.adapter = adapterType
                    adapterType.setList(typeList)
                    adapterType.setOnItemClickListener { _, _, position ->
                        notifyItem(adapterType, position)
                    }

                    val rvUrgency = v.findViewById<RecyclerView>(R.id.rv_urgency)
                    rvUrgency.layoutManager = GridLayoutManager(this@WorkOrderListActivity, 3)
                    val adapterUrgency = WorkOrderFilterAdapter(R.layout.adapter_work_order_filter_item)
                    rvUrgency.adapter = adapterUrgency
                    adapterUrgency.setList(urgencyList)
                    adapterUrgency.setOnItemClickListener { _, _, position ->
                        notifyItem(adapterUrgency, position)
                    }

                    v.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                        // Resets before dismissing, so each list's first entry is selected again.
                        reset(adapter, adapterType, adapterUrgency)
                        dialog?.dismiss()
                    }
                    v.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        dialog?.dismiss()
                    }
                }
            }

        }).setCancelButton("")
    }

    private fun reset(
        adapter: WorkOrderFilterAdapter,
        adapterType: WorkOrderFilterAdapter,
        adapterUrgency: WorkOrderFilterAdapter
    ) {
        // Position 0 holds the first entry of each list, so reset reuses the same single-selection
        // path as a tap.
        notifyItem(adapter, 0)
        notifyItem(adapterType, 0)
        notifyItem(adapterUrgency, 0)
    }

    /**
     * Keeps exactly one selected item per adapter by clearing every item, notifying each row, then
     * marking the given position and notifying it again. For example, tapping position 1 of a
     * two-item list clears rows 0 and 1, then sets row 1, so row 1 is notified twice.
     */
    private fun notifyItem(
        adapter: WorkOrderFilterAdapter,
        position: Int
    ) {
        for ((p, item) in adapter.data.withIndex()) {
            item.selected = false
            adapter.notifyItemChanged(p)
        }
        adapter.data[position].selected = true
        adapter.notifyItemChanged(position)
    }

    // Instance state is deliberately not saved
    override fun onSaveInstanceState(outState: Bundle) {}
}
