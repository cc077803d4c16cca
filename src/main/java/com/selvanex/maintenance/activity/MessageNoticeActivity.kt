/*
 * Shows a paged list of notices of types "1" and "2" and marks them read. Pull-to-refresh and
 * load-more both call noticeList, and they share pageNo with the list observer, which uses it to
 * decide whether to replace rows or append them. Tapping a row marks that notice read, updates the
 * row locally and opens its page in WebViewActivity. The mark-all action sends no id list, and
 * only that action reloads the list afterwards.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.View
import com.kongzue.dialogx.dialogs.MessageDialog
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.adapter.MessageNoticeAdapter
import com.selvanex.maintenance.databinding.ActivityMessageNoticeBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.viewmodel.MessageViewModel

class MessageNoticeActivity :
    BaseActivity<ActivityMessageNoticeBinding, MessageViewModel>(R.layout.activity_message_notice) {
    /**
     * This is the page of the latest list request, starting at 1. The list observer reads it when
     * a response arrives, so it must still hold the page that was requested.
     */
    private var pageNo = 1
    /**
     * This is set only by the mark-all action, so a successful read from a row tap never reloads
     * the list. It is cleared after the reload.
     */
    private var needRefresh = false

    override fun initViewObservable() {
        super.initViewObservable()

        mViewModel.noticeList.observe(this) {
            // Page 1 means a refresh, so the old rows are dropped even when the request failed.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            mBinding.refreshLayout.setEnableLoadMore(true)

            if (it.code == Constants.HTTP_SUCCESS) {
                // On a non-200 code or null data, rows are not added. A refresh has already
                // cleared them, and load-more stays enabled. For total 25: page 2 gives 20 < 25,
                // so more pages remain; page 3 gives 30 >= 25, so there is no more data.
                it.data?.let {

                    // page size is 10
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= it.total)

                    adapter.addData(it.messageList)
                }
            } else if (pageNo > 1) {
                // This undoes the load-more increment, so the next load-more asks for the same
                // page again.
                pageNo -= 1
            }
        }
        mViewModel.read.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                if (needRefresh) {
                    refresh()
                    needRefresh = false
                }
            }
        }
    }

    override fun initData() {
        super.initData()


        mBinding.titleBar.setLeftClickListener {
            finish()
        }

        mBinding.titleBar.addAction(object : TitleBar.TextAction("全部已读") {
            override fun performAction(view: View) {
                MessageDialog.show("提示", "确定标记全部已读？", "确定", "取消").apply {
                    setOkButtonClickListener { _, _ ->
                        needRefresh = true
                        // Passing null leaves noticeIdList out of the params, so the request
                        // carries only typeList.
                        read(null)
                        false
                    }
                }
            }

        })

        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request and is rolled back if the response code is not 200.
            pageNo += 1
            noticeList()
        }

        initAdapter()
        refresh()
    }

    private lateinit var adapter: MessageNoticeAdapter
    private fun initAdapter() {
        adapter = MessageNoticeAdapter(R.layout.adapter_message_notice_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, position ->

            val id = adapter.data[position]?.id
            // Passing false skips the loading indicator. Because needRefresh stays false, the list
            // is not refetched, and the row is redrawn from local data below.
            read(arrayListOf(id), false)
            adapter.data[position]?.status = "1"
            adapter.notifyItemChanged(position);
            var intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                Constants.backendUrl + "resource/notice/h5?noticeId=${adapter.data[position]?.id}"
            )
            startActivity(intent)
        }
    }

    private fun refresh() {
        pageNo = 1
        noticeList()
    }

    private fun noticeList() {
        var params = HashMap<String, Any>()
        params.put("page", pageNo)
        params.put("size", Constants.PAGE_SIZE)
        params.put("typeList", arrayListOf("1", "2"))
        mViewModel.noticeList(params)
    }

    private fun read(noticeIdList: ArrayList<String?>?, isShowLoading: Boolean = true) {
        var params = HashMap<String, Any>()
        // A null or empty list omits the key entirely.
        if (noticeIdList.isNullOrEmpty().not()) {
            noticeIdList?.let {
                params.put("noticeIdList", it)
            }
        }
        params.put("typeList", arrayListOf("1", "2"))
        mViewModel.read(params, isShowLoading)
    }
}
