/*
 * Shows a paged list of inspection messages, lets the user mark them read, and opens the linked
 * inspection task. Pull-to-refresh and load-more both request the page held in pageNo. The
 * noticeList observer reads pageNo to decide whether to replace or append the rows. Confirming
 * "mark all read" sets needRefresh, so the read observer reloads page 1 only after that bulk
 * request succeeds.
 */
package com.selvanex.maintenance.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.MessageDialog
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.MessageInspectAdapter
import com.selvanex.maintenance.bean.MessageNotificationBean
import com.selvanex.maintenance.databinding.ActivityMessageInspectBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.MessageViewModel

class MessageInspectActivity :
    BaseActivity<ActivityMessageInspectBinding, MessageViewModel>(R.layout.activity_message_inspect) {

    /**
     * Created in initAdapter, which initData calls before the first refresh, so the observers
     * always find it set.
     */
    private lateinit var adapter: MessageInspectAdapter

    /**
     * 1-based page being requested: refresh resets it to 1 and load-more raises it before sending
     * the request.
     */
    private var pageNo = 1
    /**
     * Set only by the mark-all-read dialog, so single-item reads from taps never reload the list.
     */
    private var needRefresh = false

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.noticeList.observe(this, {

            // A page-1 response comes from refresh, so the rows are cleared first and a refresh
            // replaces the list instead of duplicating it, even when the response failed.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Re-enables the load-more that its listener switched off while the request was
            // pending.
            mBinding.refreshLayout.setEnableLoadMore(true)

            if (it.code == Constants.HTTP_SUCCESS) {
                val data = it.data
                if (null != data) {
                    // Page size of 10, so with total 25, page 2 (20 < 25) still allows loading
                    // more, and page 3 (30 >= 25) sets no-more-data. Keep the 10 in step with
                    // "size".
                    mBinding.refreshLayout.setNoMoreData(if (pageNo * Constants.PAGE_SIZE >= data.total) true else false)
                    adapter.addData(data.messageList)
                }
            } else if (pageNo > 1) {
                // Rolls back the failed page; for example, if page 3 fails, pageNo returns to 2,
                // so the next load-more asks for page 3 again.
                pageNo--
            }
        })

        mViewModel.read.observe(this, {
            if (it.code == Constants.HTTP_SUCCESS) {
                if (needRefresh) {
                    refresh()
                    needRefresh = false
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.titleBar.addAction(object : TitleBar.TextAction("全部已读") {
            override fun performAction(view: View?) {
                MessageDialog.show("提示", "确定标记全部已读？", "确定", "取消")
                    .setOkButtonClickListener { dialog, v ->
                        needRefresh = true
                        read()
                        false
                    }
            }
        })

        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Blocks a second load-more until the observer re-enables it.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            noticeList()
        }
        initAdapter()
        refresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        adapter = MessageInspectAdapter(R.layout.adapter_message_inspect_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { adapter, view, position ->
            read(arrayListOf(this.adapter.data[position].id), false)   //修改已读状态 不需要弹窗提示
            // Marks the row read locally so the UI updates without reloading the page.
            this.adapter.data[position].status = "1"        //修改消息状态 从未读到已读
            this.adapter.notifyItemChanged(position) //刷新状态ui
            val gson = Gson()
            // The remark field holds JSON for a MessageNotificationBean, and its inspectionTaskId
            // is passed to the task screen as "id".
            val messageNotificationBean = gson.fromJson<MessageNotificationBean>(
                this.adapter.data[position].remark,
                object : TypeToken<MessageNotificationBean>() {}.type
            )
            startActivity(Intent(this,InspectTaskItemActivity::class.java).apply {
                putExtra("id",messageNotificationBean.inspectionTaskId)
            })
        }
    }

    private fun refresh() {
        pageNo = 1
        noticeList()
    }

    private fun noticeList() {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        //typeList    消息类型 4 巡检
        map["typeList"] = arrayListOf("4")
        mViewModel.noticeList(map)
    }

    private fun read(noticeIdList: ArrayList<String?>? = null, showDialog: Boolean = true) {
        val map: MutableMap<String, Any> = HashMap()
        // With no ids, the request omits noticeIdList, so every message of the listed types is
        // marked read.
        if (!noticeIdList.isNullOrEmpty()) { //未指定id时 标记全部已读
            map["noticeIdList"] = noticeIdList
        }
        map["typeList"] = arrayListOf("4")
        mViewModel.read(map, showDialog)
    }

}
