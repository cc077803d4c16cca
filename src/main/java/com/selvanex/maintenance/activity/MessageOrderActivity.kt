/*
 * Shows a paged list of type "3" notices and marks them read, one at a time or all at once,
 * through MessageViewModel. refresh() resets pageNo to 1, load-more raises it, and noticeList()
 * sends it with the page size. The noticeList observer reads pageNo again to choose between
 * clearing the list and appending to it, so it assumes each response matches the current pageNo.
 * Marking all as read sets needRefresh before calling read(), and the read observer reloads from
 * page 1 only when that flag is set.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.MessageDialog
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.MessageOrderAdapter
import com.selvanex.maintenance.bean.MessageNotificationBean
import com.selvanex.maintenance.databinding.ActivityMessageOrderBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.MessageViewModel

class MessageOrderActivity :
    BaseActivity<ActivityMessageOrderBinding, MessageViewModel>(R.layout.activity_message_order) {
    /**
     * The 1-based page of the latest request, shared by the request builder and the response
     * observer.
     */
    private var pageNo = 1
    private lateinit var adapter: MessageOrderAdapter
    /**
     * Only the mark-all dialog sets this flag, so a single-item read after a click leaves the list
     * as it is.
     */
    private var needRefresh = false
    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.noticeList.observe(this) {
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // The load-more listener turns load-more off while a page is in flight; it is turned
            // back on here whatever the result.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS && it.data != null) {
                // Page size 10. Example: with total 25, page 2 (20 < 25) still allows more and
                // page 3 (30 >= 25) stops.
                mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= it.data!!.total)
                adapter.addData(it.data!!.messageList)
            } else if (pageNo > 1) {
                // A failed page is requested again on the next load-more.
                pageNo--
            }
        }
        mViewModel.read.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS && needRefresh) {
                refresh()
                needRefresh = false
            }
        }
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.titleBar.addAction(object : TitleBar.TextAction("全部已读") {
            override fun performAction(view: View?) {
                MessageDialog.show("提示", "确定标记全部已读？", "确定", "取消").apply {
                    setOkButtonClickListener { dialog, v ->
                        needRefresh = true
                        // With no ids, read() sends only typeList, so the request names no
                        // particular notice.
                        read()
                        false
                    }
                }
            }
        })
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            noticeList()
        }
        initAdapter()
        refresh()
    }

    private fun initAdapter() {
        adapter = MessageOrderAdapter(R.layout.adapter_message_order_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // The clicked item shows as read (status "1") at once, without waiting for the server and
        // without a dialog. Its remark is parsed as JSON into MessageNotificationBean to get the
        // orderCode for WorkOrderDetailActivity.
        adapter.setOnItemClickListener { adapter, view, position ->
            read(arrayListOf(this.adapter.data[position].id), false)
            this.adapter.data[position].status = "1"
            this.adapter.notifyItemChanged(position)
            val gson = Gson()
            val bean = gson.fromJson<MessageNotificationBean>(
                this.adapter.data[position].remark,
                object : TypeToken<MessageNotificationBean>() {}.type
            )
            startActivity(Intent(this, WorkOrderDetailActivity::class.java).apply {
                putExtra("orderCode", bean.orderCode)
            })
        }
    }

    private fun refresh() {
        pageNo = 1
        noticeList()
    }

    private fun noticeList() {
        val map = hashMapOf<String, Any>()
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        // read() sends the same typeList, so listing and marking read cover the same notice type.
        map["typeList"] = arrayListOf("3")
        mViewModel.noticeList(map)
    }

    private fun read(noticeIdList: ArrayList<String?>? = null, showDialog: Boolean = true) {
        val map = hashMapOf<String, Any>()
        // A null or empty list leaves the noticeIdList key out of the map altogether.
        if (!noticeIdList.isNullOrEmpty()) {
            map["noticeIdList"] = noticeIdList
        }
        map["typeList"] = arrayListOf("3")
        mViewModel.read(map, showDialog)
    }
}
