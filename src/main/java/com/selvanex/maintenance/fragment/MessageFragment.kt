/*
 * Shows the message overview: unread counts and preview text for notice, order and inspection
 * rows, a banner asking for notification permission, and title-bar actions to mark all as read or
 * open message settings. homeMessages() asks the view model for data, and the homeMessages
 * observer fills the rows. read() also goes through the view model, and its success observer
 * zeroes the counters. The badge style comes from the MMKV key "message_set", read at start and
 * again whenever the settings screen returns.
 */
package com.selvanex.maintenance.fragment

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.MessageInspectActivity
import com.selvanex.maintenance.activity.MessageNoticeActivity
import com.selvanex.maintenance.activity.MessageOrderActivity
import com.selvanex.maintenance.activity.MessageSettingActivity
import com.selvanex.maintenance.databinding.FragmentMessageBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.viewmodel.MessageViewModel

class MessageFragment : BaseFragment<FragmentMessageBinding, MessageViewModel>(R.layout.fragment_message) {
    /**
     * Set once the user dismisses the permission banner and never reset, so the banner stays
     * hidden for the rest of this fragment's life even if permission is still missing.
     */
    private var isDelete = false

    private lateinit var setting: ActivityResultLauncher<Intent>

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from the permission page opened by btnOpen
        // updates the banner at once.
        val isGranted = XXPermissions.isGranted(requireContext(), "android.permission.POST_NOTIFICATIONS")
        mBinding.llTips.visibility = if (isGranted || isDelete) View.GONE else View.VISIBLE
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.homeMessages.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { bean ->
                    mBinding.titleBar.setTitle(if (bean.total == 0) "消息" else "消息(${bean.total})")
                    // Each entry is matched to one row by its type string: "5" to notice, "3" to
                    // order and "4" to inspection. Other types are ignored, and a row with no
                    // matching entry keeps its previous values.
                    bean.homepageInfoList.forEach { homepageCountBean ->
                        if (homepageCountBean.type == "5") {
                            mBinding.tvNoticeMessage.messageNum = homepageCountBean.count
                            // The notice row takes its preview from title, while the order and
                            // inspection rows below use context. A null or empty preview hides the
                            // line.
                            mBinding.tvNoticeContent.visibility = if (homepageCountBean.title.isNullOrEmpty()) View.GONE
                            else View.VISIBLE
                            mBinding.tvNoticeContent.text = homepageCountBean.title
                        }
                        if (homepageCountBean.type == "3") {
                            mBinding.tvOrderMessage.messageNum = homepageCountBean.count
                            mBinding.tvOrderContent.visibility = if (homepageCountBean.context.isNullOrEmpty()) View.GONE
                            else View.VISIBLE
                            mBinding.tvOrderContent.text = homepageCountBean.context
                        }
                        if (homepageCountBean.type == "4") {
                            mBinding.tvInspectMessage.messageNum = homepageCountBean.count
                            mBinding.tvInspectContent.visibility = if (homepageCountBean.context.isNullOrEmpty()) View.GONE
                            else View.VISIBLE
                            mBinding.tvInspectContent.text = homepageCountBean.context
                        }
                    }
                }
            }
        }

        mViewModel.read.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // The counters are zeroed locally instead of refetching, so the preview texts stay
                // as they were.
                clearMessage()
            }
        }
    }

    override fun initData() {
        super.initData()
        homeMessages()
        val mmkv = MMKV.defaultMMKV()
        setMessage(mmkv.decodeBool("message_set"))
        // The callback ignores the result code and simply rereads "message_set", so any change
        // saved on the settings screen shows up on return.
        setting = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
            setMessage(mmkv.decodeBool("message_set"))
        }

        mBinding.titleBar.addAction(clearAction)
        mBinding.titleBar.addAction(setAction)

        mBinding.btnOpen.setOnClickListener {
            XXPermissions.startPermissionActivity(this, "android.permission.POST_NOTIFICATIONS")
        }

        mBinding.ivDelete.setOnClickListener {
            isDelete = true
            mBinding.llTips.visibility = View.GONE
        }

        mBinding.refreshLayout.setOnRefreshListener {
            homeMessages()
            // No observer ends the refresh, so the indicator is closed here after a fixed 1000 ms
            // delay, whatever the response.
            mBinding.refreshLayout.finishRefresh(1000)
        }

        mBinding.clNotice.setOnClickListener {
            startActivity(Intent(requireContext(), MessageNoticeActivity::class.java))
        }

        mBinding.clOrder.setOnClickListener {
            startActivity(Intent(requireContext(), MessageOrderActivity::class.java))
        }

        mBinding.clInspect.setOnClickListener {
            startActivity(Intent(requireContext(), MessageInspectActivity::class.java))
        }

        mBinding.clOrder.visibility = if (PermissionsUtils.isEngineer()) View.VISIBLE else View.GONE
        mBinding.clInspect.visibility = if (PermissionsUtils.isEngineer()) View.VISIBLE else View.GONE
    }

    private val clearAction = object : TitleBar.ImageAction(R.mipmap.message_clear) {
        override fun performAction(view: View) {
            MessageDialog.show("提示", "确定标记全部已读？", "确定", "取消")
                .setOkButtonClickListener { _, _ ->
                    read()
                    // Returning false lets the dialog close normally after read() has been called.
                    false
                }
        }
    }

    private val setAction = object : TitleBar.ImageAction(R.mipmap.message_set) {
        override fun performAction(view: View) {
            setting.launch(Intent(requireContext(), MessageSettingActivity::class.java))
        }
    }

    private fun clearMessage() {
        mBinding.tvNoticeMessage.messageNum = 0
        mBinding.tvOrderMessage.messageNum = 0
        mBinding.tvInspectMessage.messageNum = 0
    }

    private fun setMessage(set: Boolean) {
        mBinding.tvNoticeMessage.isPoint = set
        mBinding.tvOrderMessage.isPoint = set
        mBinding.tvInspectMessage.isPoint = set
    }

    private fun homeMessages() {
        val map = HashMap<String, Any>()
        map["page"] = 1
        // Page 1 with a size of 10000 fetches the summary in a single request instead of paging
        // it.
        map["size"] = 10000
        mViewModel.homeMessages(map)
    }

    // Marks messages as read; without ids, all messages of the listed types are marked
    private fun read(noticeIdList: ArrayList<String>? = null, showDialog: Boolean = true) {
        val map = HashMap<String, Any>()
        // An empty list is treated like null, so it falls through to marking everything. The
        // non-null assertion holds because the check above excludes null.
        if (noticeIdList.isNullOrEmpty().not()) map["noticeIdList"] = noticeIdList!!
        map["typeList"] = arrayListOf("1", "2", "3", "4")
        mViewModel.read(map, showDialog)
    }
}
