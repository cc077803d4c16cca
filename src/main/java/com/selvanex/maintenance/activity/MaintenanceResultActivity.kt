package com.selvanex.maintenance.activity

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.FaultTypeAdapter
import com.selvanex.maintenance.bean.MaintenanceDetailItemBean
import com.selvanex.maintenance.bean.WarehouseDetailItemBean
import com.selvanex.maintenance.databinding.ActivityMaintenanceResultBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.MaxLengthFilter
import com.selvanex.maintenance.utils.copyToClipboard
import com.selvanex.maintenance.utils.getIsParts
import com.selvanex.maintenance.utils.getResult
import com.selvanex.maintenance.viewmodel.WarehousingViewModel

/**
 * Lets the user view or edit the result of one maintenance item and return it to the caller. The
 * item arrives in the launching intent. The pickers and the remark field write into it. Submit
 * sends it back with its original position.
 */
class MaintenanceResultActivity :
    BaseActivity<ActivityMaintenanceResultBinding, WarehousingViewModel>(R.layout.activity_maintenance_result) {

    /**
     * Holds the item being edited. The result, fault-type and parts pickers change it in place, so
     * the instance that is finally returned carries every choice made on this screen.
     */
    var bean:MaintenanceDetailItemBean? = null

    private var position:Int = 0
    private var status:String? = null

    override fun initParam() {
        super.initParam()
        // The caller must supply a "bean" extra of this exact type, because the cast here is
        // non-nullable.
        bean = intent.getSerializableExtra("bean") as MaintenanceDetailItemBean
        // Passed back unchanged with the result so the caller can tell which list entry was
        // edited; it defaults to 0 when absent.
        position = intent.getIntExtra("position",0)
        // Only the value "0" unlocks editing. Any other value, or a missing extra, leaves every
        // picker inert, disables the remark and hides the submit button.
        status = intent.getStringExtra("status")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each successful fault-type query opens a new bottom sheet listing the returned types.
        // Responses without the success code show nothing.
        mViewModel.queryFaultType.observe(this, Observer {

            if(it.code ==  Constants.HTTP_SUCCESS){
                BottomDialog.show(object : OnBindView<BottomDialog?>(R.layout.dialog_fault_type) {
                    override fun onBind(dialog: BottomDialog?,v: View?) {
                        v?.run {

                            findViewById<RecyclerView>(R.id.rv_list).run {
                                layoutManager = LinearLayoutManager(this@MaintenanceResultActivity)
                                val adapter = FaultTypeAdapter(R.layout.adapter_fault_type_item).also {
                                    setAdapter(it)
                                }
                                adapter.setList(it.data?.maintenanceFaultTypeList)
                                // Picking a row stores both the type id and its name on the item,
                                // shows the name, and closes the sheet.
                                adapter.setOnItemClickListener { adapter, view, i ->
                                    mBinding.stvType.content = (adapter.data[i] as WarehouseDetailItemBean).name ?: ""
                                    bean?.type = (adapter.data[i] as WarehouseDetailItemBean).id
                                    bean?.typeName = (adapter.data[i] as WarehouseDetailItemBean).name
                                    dialog?.dismiss()
                                }
                            }
                            findViewById<TextView>(R.id.tv_add).setOnClickListener {
                                // On empty input the ok listener returns true, and after sending
                                // the add request it returns false. That return value is how the
                                // listener tells the dialog whether to stay open.
                                InputDialog.show("添加故障类型","请输入故障类型","确定","取消")
                                    .setOkButtonClickListener { baseDialog, view, name ->
                                        if (name.isNullOrEmpty()) {
                                            ToastUtils.show("请输入故障类型！")
                                            return@setOkButtonClickListener true
                                        }
                                        val map = HashMap<String,Any>()
                                        map["name"] = name

                                        mViewModel.addFaultType(map)
                                        false}.dialogView.findViewById<EditText>(com.kongzue.dialogx.R.id.txt_input).filters = arrayOf<InputFilter>(MaxLengthFilter(50))
                                // The list sheet closes as soon as the input dialog opens. A
                                // successful add then re-queries, and the query observer opens a
                                // fresh sheet that includes the new type.
                                dialog?.dismiss()
                            }
                        }
                    }
                }).setCancelButton("取消").isAllowInterceptTouch = false
            }

        })
        // Chains add to query, so the list is always reloaded from the server rather than patched
        // locally.
        mViewModel.addFaultType.observe(this) {
            if(it.code == Constants.HTTP_SUCCESS){
                queryFaultType()
            }
        }

    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }

        mBinding.stvResult.setOnClickListener {
            if(status != "0")
                return@setOnClickListener
            // The stored code is not the menu index. Index 0 stores "0", index 1 stores "2" and
            // index 2 stores "3", so "1" is never written from here.
            BottomMenu.show("请选择维修结果",arrayListOf<CharSequence>("未修复","已修复","无法修复")).setOnMenuItemClickListener { dialog, text, index ->
                mBinding.stvResult.content = text.toString()
                if(index == 0)
                    bean?.result = "0"
                else
                    bean?.result = (index + 1).toString()
                false
            }
        }

        mBinding.stvType.setOnClickListener {
            if(status != "0")
                return@setOnClickListener
            queryFaultType()
        }

        mBinding.stvUse.setOnClickListener {
            if(status != "0")
                return@setOnClickListener
            BottomMenu.show("请选择是否用配件",arrayListOf<CharSequence>("否","是")).setOnMenuItemClickListener { dialog, text, index ->
                mBinding.stvUse.content = text.toString()
                // Stores "0" for the first option and "1" for the second.
                bean?.isParts = index.toString()
                false
            }
        }

        //设置文本框默认为多行模式
        mBinding.etRemark.setHorizontallyScrolling(false)
        mBinding.etRemark.maxLines = Int.MAX_VALUE
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter only displays the length against 500. Nothing in this listener
                // limits the input.
                mBinding.tvRemarkNum.text = "${s?.length ?: 0}/500"
            }
        })

        mBinding.btnSubmit.setOnClickListener {

            // Result and parts usage are required before submitting, but fault type is not.
            if(mBinding.stvResult.content.isEmpty()){
                ToastUtils.show("请选择维修结果!")
                return@setOnClickListener
            }else if(mBinding.stvUse.content.isEmpty()){
                ToastUtils.show("请选择是否用配件!")
                return@setOnClickListener
            }

            // The remark is copied into the item only at submit time, so backing out discards
            // edits to the remark while keeping the picker changes on the in-memory item.
            bean?.remark = mBinding.etRemark.text.toString()
            val intent = Intent().apply {
                putExtra("bean",bean)
                putExtra("position",position)
            }
            // The caller receives the mutated item and its original position.
            setResult(RESULT_OK,intent)
            finish()
        }

        // The text watcher is already attached at this point, so setting the stored remark also
        // fills in the counter.
        mBinding.etRemark.setText(bean?.remark)
        mBinding.tvName.text = bean?.materialName
        mBinding.tvSn.text = com.xuexiang.xui.utils.SpanUtils()
            .append(bean?.sequencesNumber ?: "")
            .appendImage(R.mipmap.sn_copy)
            .create()

        mBinding.tvSn.setOnClickListener {
            // Strips any "<img>" text from the label's string before copying it to the clipboard.
            copyToClipboard(mBinding.tvSn.text.toString().replace("<img>",""))
        }

        // The labels are rebuilt from the item's stored codes through the getResult and getIsParts
        // extensions.
        mBinding.stvResult.content = (bean?.result).getResult()

        // In edit mode a missing type name leaves the field blank so it can be picked. Read-only
        // mode shows a placeholder instead. An empty name is shown as is in both modes.
        if(status == "0")
            mBinding.stvType.content = bean?.typeName ?: ""
        else
            mBinding.stvType.content = bean?.typeName ?: "无"

        mBinding.stvUse.content = (bean?.isParts).getIsParts()
        mBinding.etRemark.isEnabled = status == "0"
        mBinding.btnSubmit.visibility = if(status == "0") View.VISIBLE else View.GONE

    }

    /**
     * Sends an empty parameter map. It is called when the type field is tapped and after each
     * successful add.
     */
    private fun queryFaultType() {
        val map = HashMap<String, Any>()
        mViewModel.queryFaultType(map)
    }


}
