/*
 * Lets a user fill in, save as a local draft, or submit one inspection form whose terms are
 * grouped under subcategories. The form comes either from the server through InspectViewModel or
 * from the single MMKV draft stored under "InspectTermSubmit". Both paths write formList and hand
 * it to the node adapter. Saving serializes the identifiers plus formList into that draft key and
 * posts HomeInspectCacheEvent. Submitting first checks required terms against the adapter data,
 * then sends a multipart request of photo files plus a JSON body. On success it clears the draft
 * only if the draft has the same taskId, titleId and sourceId.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.InspectTaskFormNodeAdapter
import com.selvanex.maintenance.bean.InspectTaskSubBean
import com.selvanex.maintenance.bean.InspectTermSave
import com.selvanex.maintenance.bean.InspectTermSubmit
import com.selvanex.maintenance.bean.InspectionTerm
import com.selvanex.maintenance.databinding.ActivityInspectTaskFormBinding
import com.selvanex.maintenance.event.HomeInspectCacheEvent
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DataCleanManager
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.getFormatTime
import com.selvanex.maintenance.viewmodel.InspectViewModel
import com.selvanex.maintenance.widget.FocusLinearLayoutManager
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

//巡检表单填写
class InspectTaskFormActivity : BaseActivity<ActivityInspectTaskFormBinding, InspectViewModel>(R.layout.activity_inspect_task_form) {

    /**
     * Identifiers and labels below come from the launching intent, the server response or the
     * draft, and are copied into both the draft and the submit payload.
     */
    private var planName: String? = null
    private var planId: String? = null
    private var taskId: String? = null
    private var titleId: String? = null
    private var titleName: String? = null
    private var contractId: String? = null
    private var sourceId: String? = null
    private var sourceName: String? = null
    private var teamId: String? = null
    /**
     * When false the form is read-only: the adapter is built non-editable, the save and submit
     * buttons are hidden and a warning tip is shown after loading.
     */
    private var isUpdate = false
    /**
     * Defaults to true, so a launch without a "formCache" extra takes the draft path rather than
     * requesting the form from the server.
     */
    private var formCache = true
    /**
     * Holds the term total as text, kept only so it can be stored in the draft and shown again
     * when the draft is reopened.
     */
    private var number: String? = null
    /**
     * Set only when a submit is attempted, so a draft saved before any submit stores null here.
     */
    private var eventTime: String? = null
    /**
     * Shared by the server observer, the draft loader, save() and the upload step; the adapter is
     * given this same list.
     */
    private var formList: MutableList<InspectTaskSubBean>? = null
    private lateinit var adapter: InspectTaskFormNodeAdapter
    override fun initParam() {
        super.initParam()
        taskId = intent.getStringExtra("taskId")
        titleId = intent.getStringExtra("titleId")
        titleName = intent.getStringExtra("titleName")
        contractId = intent.getStringExtra("contractId")
        sourceId = intent.getStringExtra("sourceId")
        sourceName = intent.getStringExtra("sourceName")
        teamId = intent.getStringExtra("teamId")
        formCache = intent.getBooleanExtra("formCache", true)
        isUpdate = intent.getBooleanExtra("isUpdate", false)
        // A draft is always reopened as editable, overriding any "isUpdate" extra.
        if (formCache) {
            //缓存的情况一定是可编辑的
            isUpdate = true
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.inspectTaskItemTerm.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                planId = it.data?.planId
                mBinding.tvTitle.text = sourceName
                planName = it.data?.planName
                mBinding.tvPlan.text = planName.toString()
                // Both the stored number and the label show the raw total, unlike the draft path,
                // which adds a "检查项：" prefix.
                number = it.data?.total.toString()
                mBinding.tvNum.text = (it.data?.total).toString()
                formList = it.data?.categoryInfoList as MutableList<InspectTaskSubBean>?
                var index = 1
                formList?.forEach { subBean ->
                    subBean.inspectionTermList.forEach { inspection ->
                        inspection.subCategoryId = subBean.subCategoryId
                        inspection.subCategoryName = subBean.subCategoryName
                        inspection.sorted = index++
                    }
                }
                adapter.setList(formList)
                //若为查看状态
                if (!isUpdate) {
                    TipDialog.show("当前巡检项不可执行！", WaitDialog.TYPE.WARNING, 2000)
                }
            }
        }
        mViewModel.inspectTaskItemTermSubmit.observe(this) {
            // The button is disabled just before the request is sent and re-enabled here on any
            // response, successful or not.
            mBinding.btnSubmit.isClickable = true
            if (it.code == Constants.HTTP_SUCCESS) {
                //若缓存数据有当前任务，则删除缓存
                val mmkv = MMKV.defaultMMKV()
                val submitStr = mmkv.decodeString("InspectTermSubmit")
                val submit = Gson().fromJson<InspectTermSave>(
                    submitStr,
                    object : TypeToken<InspectTermSave>() {}.type
                )
                // Draft ownership is matched on taskId, titleId and sourceId. A draft belonging to
                // another task keeps its photos and data, and the home screen is only notified
                // when this task's draft is cleared.
                if (submit != null && submit.taskId == taskId && submit.titleId == titleId && submit.sourceId == sourceId) {
                    //清空照片缓存
                    DataCleanManager.deleteDir(java.io.File("$filesDir/Camera"))
                    //清空缓存数据
                    mmkv.encode("InspectTermSubmit", "")
                    EventBus.getDefault().post(HomeInspectCacheEvent(true))
                }
                //清空应用缓存
                DataCleanManager.clearAllCache(this)
                ToastUtils.show(it.msg)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        initDefaultData()
        //创建工单权限判断
        if (PermissionsUtils.hasPermission("system:work:add")) {
            // The "创建工单" action is added only when the user has the "system:work:add" permission.
            // It opens a work order for the same parking source and flags that it came from an
            // inspection form.
            mBinding.titleBar.addAction(object : TitleBar.TextAction("创建工单") {
                override fun performAction(view: View) {
                    startActivity(
                        Intent(
                            this@InspectTaskFormActivity,
                            WorkOrderAddActivity::class.java
                        ).apply {
                            putExtra("parkingId", sourceId)
                            putExtra("parkingName", sourceName)
                            putExtra(
                                "formInspect",
                                true
                            ) //是否从巡检表单进入
                        })
                }
            })
        }
        mBinding.titleBar.setLeftClickListener { finish() }
        //保存
        mBinding.btnSave.setOnClickListener {
            // Returns early when isFastClick reports true, so a quick second tap does not save
            // twice.
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            //读取本地草稿
            val json = MMKV.defaultMMKV().decodeString("InspectTermSubmit")
            val submit = Gson().fromJson<InspectTermSave>(
                json,
                object : TypeToken<InspectTermSave>() {}.type
            )
            // A missing key gives a null string, and a blank or unparsable draft gives a null
            // object; both are treated as having no draft.
            if (json == null || submit == null) {
                //无草稿缓存，直接保存
                save()
            } else {
                // Only one draft exists at a time. Saving over a draft with the same three ids
                // replaces it silently, while a different draft needs the user's confirmation
                // first.
                if (submit.taskId == taskId && submit.titleId == titleId && submit.sourceId == sourceId) {
                    //已有草稿，且草稿为本条记录 => 直接保存覆盖草稿
                    save()
                } else {
                    MessageDialog.show(
                        "保存提示",
                        "您已有一条草稿，若保存将覆盖上一条记录，是否继续？",
                        "继续保存", "取消"
                    )
                        .setOkButtonClickListener { _, _ ->
                            save()
                            // Returning false lets the dialog close after save(), which itself
                            // finishes the activity.
                            return@setOkButtonClickListener false
                        }
                }
            }

        }
        //提交
        mBinding.btnSubmit.setOnClickListener {
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            //判空
            inspectTaskItemTermSubmit()
        }
        // On the draft path the save and submit buttons keep their layout visibility, because a
        // draft is always editable.
        if (formCache) {
            //缓存数据，无需请求，直接读取并赋值
            setCacheData()
        } else {
            mBinding.btnSave.visibility = if (isUpdate) View.VISIBLE else View.GONE
            mBinding.btnSubmit.visibility = if (isUpdate) View.VISIBLE else View.GONE
            getInspectTaskItemTerm()
        }
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = FocusLinearLayoutManager(this)
        // isUpdate is read once here. Changing it later would not make the adapter editable or
        // read-only.
        adapter = InspectTaskFormNodeAdapter(this, isUpdate)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
    }

    /**
     * 读取缓存数据并赋值
     */
    private fun setCacheData() {
        val mmkv = MMKV.defaultMMKV()
        val submitStr = mmkv.decodeString("InspectTermSubmit")
        val submit = Gson().fromJson<InspectTermSave>(
            submitStr,
            object : TypeToken<InspectTermSave>() {}.type
        )
        // Every identifier is replaced by the draft's values, so intent extras other than
        // formCache and isUpdate have no effect on a reopened draft.
        taskId = submit.taskId
        titleId = submit.titleId
        titleName = submit.titleName
        contractId = submit.contractId
        sourceId = submit.sourceId
        planId = submit.planId
        sourceName = submit.sourceName
        planName = submit.planName
        teamId = submit.teamId
        mBinding.tvTitle.text = submit.sourceName ?: ""
        mBinding.tvPlan.text = "所属计划：" + (submit.planName ?: "")
        number = submit.number
        mBinding.tvNum.text = "检查项：" + submit.number
        formList = submit.termResultList
        adapter.setList(formList)
    }

    /**
     * 获取巡检项和巡检表单数据
     */
    private fun getInspectTaskItemTerm() {
        // Only titleId and taskId are sent. The response arrives through the inspectTaskItemTerm
        // observer, which fills formList and the adapter.
        val params: MutableMap<String, String?> = HashMap()
        params["titleId"] = titleId
        params["taskId"] = taskId
        mViewModel.getInspectTaskItemTerm(params)
    }

    /**
     * 提交巡检表单数据
     */
    private fun inspectTaskItemTermSubmit() {
        // Validation walks the adapter's flat node list, where a subcategory sits at index and its
        // terms are assumed to follow it directly. Example: a subcategory at index 3 with a blank
        // required third term (termIndex 2) scrolls to position 6. The first blank required term
        // aborts the whole submit.
        adapter.data.forEachIndexed { index, any ->
            if (any is InspectTaskSubBean) {
                any.inspectionTermList.forEachIndexed { termIndex, inspectionTerm ->
                    if (inspectionTerm.isRequired == 1) {
                        // Field types 1, 7 and 8 ask the user to choose, 2 and 6 to fill in, and 3
                        // to upload a photo. Other field types are never checked, even when
                        // required.
                        when (inspectionTerm.fieldType) {
                            1, 7, 8 -> {
                                if (inspectionTerm.result.isNullOrEmpty()) {
                                    ToastUtils.show(inspectionTerm.name + "为必填项，请选择巡检结果！")
                                    scrollToPosition(index + 1 + termIndex)
                                    return
                                }
                            }
                            2, 6 -> {
                                if (inspectionTerm.result.isNullOrEmpty()) {
                                    ToastUtils.show(inspectionTerm.name + "为必填项，请填写巡检结果！")
                                    scrollToPosition(index + 1 + termIndex)
                                    return
                                }
                            }
                            3 -> {//图片
                                if (inspectionTerm.result.isNullOrEmpty()) {
                                    ToastUtils.show(inspectionTerm.name + "为必填项，请上传照片！")
                                    scrollToPosition(index + 1 + termIndex)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Packaging reads formList rather than the adapter data, and adds every term, including
        // non-required and empty ones, to termResultList.
        val imgList = ArrayList<File>()
        val termResultList: ArrayList<InspectionTerm> = ArrayList()
        formList?.forEach { bean ->
            bean.inspectionTermList.forEach { term ->
                if (term.fieldType == 3) {
                    // A photo result is a comma-separated list of local paths. Empty segments,
                    // such as from a trailing comma, are skipped.
                    val resultImgArry = term.result?.split(",")
                    //增加所有图片的文件
                    resultImgArry?.forEachIndexed { i, url ->
                        if (url.isNotEmpty()) {
                            val path = "$filesDir/Camera/"
                            val file = File(path)
                            if (!file.exists()) {
                                file.mkdirs()
                            }
                            // Each photo is copied into filesDir/Camera as term id plus segment
                            // index, so term 42's first photo becomes "420.png". Existing files
                            // are overwritten, and the copies are what get uploaded.
                            imgList.add(
                                File(url).copyTo(
                                    File(path + term.id + i + ".png"),
                                    true
                                )
                            )
                        }
                    }
                }
                termResultList.add(term)
            }
        }
        mBinding.btnSubmit.isClickable = false
        // The timestamp is taken at submit time and is kept in the field, so a later save() stores
        // it in the draft.
        eventTime = Date().getFormatTime()
        val submit = InspectTermSubmit(
            titleId = titleId,
            taskId = taskId,
            planId = planId,
            planName = planName,
            sourceId = sourceId,
            sourceName = sourceName,
            contractId = contractId,
            teamId = teamId,
            userId = MMKV.defaultMMKV().decodeString("userId"),
            eventTime = eventTime,
            titleName,
            termResultList,
            sourceType = "2"
        )
        // Logs the whole payload, including userId and all term results.
        Logger.e(submit.toString())
        val parts: MutableList<MultipartBody.Part> = ArrayList()
        // A zero-byte placeholder is attached when there are no photos, so the "files" part is
        // always present at least once.
        if (imgList.isEmpty()) {
            //若无图片，则赋空图片
            val file = createEmptyFile()
            val requestBody: RequestBody =
                file.asRequestBody("multipart/form-data".toMediaType())
            parts.add(MultipartBody.Part.createFormData("files", file.name, requestBody))
        } else {
            imgList.forEach { file ->
                val requestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaType())
                parts.add(MultipartBody.Part.createFormData("files", file.name, requestBody))
            }
        }
        //表单数据以JSON请求体传递
        val body = Gson().toJson(submit)
            .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        // Photos and the JSON form body go out in one request, and the result comes back through
        // the inspectTaskItemTermSubmit observer.
        mViewModel.inspectTermSubmit(parts, body)
    }

    private fun scrollToPosition(position: Int) {
        // getViewByPosition only finds a view for a bound, on-screen row, so for an off-screen
        // term fromView is null and only the scroll happens.
        val fromView =
            adapter.getViewByPosition(position, R.id.ll_root)
        fromView?.requestFocus()
        val manager = mBinding.rvList.layoutManager as LinearLayoutManager
        // The scroll runs on the next animation frame, putting the row at the top with zero
        // offset. Focus is then dropped so the focused view does not pull the list back.
        manager.postOnAnimation {
            manager.scrollToPositionWithOffset(position, 0)
            fromView?.clearFocus()
        }
    }

    /**
     * 保存
     */
    private fun save() {
        val mmkv = MMKV.defaultMMKV()
        val userId = mmkv.decodeString("userId")
        // titleName, number and formList are passed by position after named arguments, so their
        // order must match the InspectTermSave constructor. A null formList is stored as an empty
        // list.
        val submit = InspectTermSave(
            titleId = titleId,
            taskId = taskId,
            planId = planId,
            planName = planName,
            sourceId = sourceId,
            sourceName = sourceName,
            contractId = contractId,
            teamId = teamId,
            userId = userId,
            eventTime = eventTime,
            titleName,
            number,
            formList ?: ArrayList(),
            sourceType = "2"
        )
        val submitStr = Gson().toJson(submit)
        // Overwrites whatever draft was stored. The caller decides beforehand whether that needs
        // the user's confirmation.
        mmkv.encode("InspectTermSubmit", submitStr)
        //更新首页缓存提示
        EventBus.getDefault().post(HomeInspectCacheEvent(true))
        ToastUtils.show("保存成功！")
        finish()
    }

    /**
     * 创建图片空文件
     */
    private fun createEmptyFile(): File {
        // The file lives in cacheDir and is created only if absent, so later submits reuse the
        // same empty file.
        val path = "$cacheDir/empty.png"
        val file = File(path)
        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }
}
