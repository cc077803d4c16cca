/*
 * Builds a material outbound request for a work order: the user picks a warehouse and an outbound
 * time, adds material rows, sets each row's quantity, and submits. Warehouses come from
 * WarehousingViewModel. The first response fills in the first warehouse automatically, and later
 * responses open a picker. Rows come back as JSON from MaintenanceAddSelectGoodsActivity. Each
 * row's quantity is set in one of two ways: rows whose isHaveSn is "0" are counted from serial
 * numbers ticked in a bottom dialog, and the other rows are typed in a number dialog. Every change
 * to the rows goes through setBottomVisible so the remark area and the total stay current.
 */
package com.selvanex.maintenance.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener
import com.kongzue.dialogx.util.InputInfo
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.MaintenanceAddGoodsAdapter
import com.selvanex.maintenance.adapter.SNFilterAdapter
import com.selvanex.maintenance.bean.MaintenanceMaterialBean
import com.selvanex.maintenance.bean.SingleSNBean
import com.selvanex.maintenance.databinding.ActivityMaintenanceAddGoodsBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.PositiveIntegerFilter
import com.selvanex.maintenance.utils.color
import com.selvanex.maintenance.utils.getFormatTime
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import java.util.Calendar
import java.util.Date

class WorkOrderAddGoodsActivity :
    BaseActivity<ActivityMaintenanceAddGoodsBinding, WarehousingViewModel>(R.layout.activity_maintenance_add_goods) {
    /**
     * Read from the launching intent in initParam and sent unchanged as "orderCode" on submit.
     */
    private var orderCode: String? = null
    private var wareHouseId: String? = null
    /**
     * Registered in initData and launched by the add button to open the goods selection screen.
     */
    private lateinit var getGoods: ActivityResultLauncher<Intent>
    /**
     * Stays false for the first warehouse load so that the first entry is auto-selected. It is set
     * to true once the warehouse field is clicked, and it is never reset, so every later response
     * opens the menu.
     */
    private var isShowDialog = false
    /**
     * Holds the last picked time so the picker reopens on it. It starts at the current time, the
     * same moment shown in stvTime by initData.
     */
    private var selectDate = Calendar.getInstance()
    private lateinit var adapter: MaintenanceAddGoodsAdapter

    override fun initParam() {
        super.initParam()
        orderCode = intent.getStringExtra("orderCode")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Ignores responses without the success code. The warehouse field keeps its old text and
        // id in that case.
        mViewModel.wareHouse.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                if (isShowDialog){
                    val menu = BottomMenu.show("请选择仓库", it.data?.wareHouseList?.map { item->
                        item.name
                    })
                    // The menu index maps back into the same wareHouseList so the id and the
                    // displayed name stay paired.
                    menu.setOnMenuItemClickListener { dialog, text, index ->
                        wareHouseId = it.data?.wareHouseList?.get(index)?.id
                        mBinding.stvWarehouse.setContent(text)
                        return@setOnMenuItemClickListener false
                    }
                }else{
                    // On the automatic load, an empty or missing list leaves the field blank, so
                    // add and submit stay blocked until a warehouse is chosen.
                    if (!it.data?.wareHouseList.isNullOrEmpty()){
                        wareHouseId = it.data?.wareHouseList!![0].id
                        mBinding.stvWarehouse.setContent(it.data?.wareHouseList!![0].name)
                    }
                }
            }
        }

        // Shows the server message in every case but closes with RESULT_OK only on success, so a
        // failed submit leaves the form intact for retry.
        mViewModel.addOrderMaterialOutbound.observe(this) {
            ToastUtils.show(it.msg)
            if (it.code == Constants.HTTP_SUCCESS){
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        getWareHouse()
        mBinding.stvCustom.visibility = View.GONE
        mBinding.stvTime.setContent(Date().getFormatTime())
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = MaintenanceAddGoodsAdapter(R.layout.adapter_maintenance_add_goods_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // Only the delete icon and the quantity button produce child clicks.
        adapter.addChildClickViewIds(R.id.iv_delete,R.id.tv_add,)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_delete) {
                adapter.removeAt(position)
                adapter.notifyItemChanged(position)
                setBottomVisible()
            }else if (view.id == R.id.tv_add){
                // Rows whose isHaveSn is "0" get their quantity from serial-number selection. All
                // other rows take a typed number.
                if (adapter.data[position].isHaveSn == "0"){
                    showBottomDialog(position)
                }else{
                    // Pre-fills the dialog with the current amount, or leaves it blank when the
                    // amount is 0, so the user never has to erase a zero.
                    val content: String = if (adapter.data[position].maintenanceMaterialAmount == 0){
                        ""
                    }else{
                        adapter.data[position].maintenanceMaterialAmount.toString()
                    }
                    // In DialogX, returning true from the OK listener keeps the dialog open. This
                    // lets the empty and over-stock checks below ask for new input without losing
                    // the dialog.
                    InputDialog.show(adapter.data[position].materialName,"请输入数量", "确定", "取消")
                            .setOkButtonClickListener(OnInputDialogButtonClickListener { dialog, v, inputStr ->
                                if (inputStr.isNullOrEmpty()){
                                    ToastUtils.show("请输入数量！")
                                    return@OnInputDialogButtonClickListener true
                                }

                                val amount = inputStr.toString().toInt()
                                // Rejects amounts above the row's total. For example, with a total
                                // of 10, entering 12 shows the stock toast and keeps the dialog
                                // open, while entering 10 is accepted.
                                if (amount > adapter.data[position].total){
                                    ToastUtils.show("输入数量大于库存数，请重新输入！")
                                    return@OnInputDialogButtonClickListener true
                                }

                                if (inputStr.isNotEmpty()){
                                    adapter.data[position].maintenanceMaterialAmount = Integer.parseInt(inputStr)
                                    adapter.notifyItemChanged(position)
                                    setBottomVisible()
                                }
                                return@OnInputDialogButtonClickListener false
                            })
                            .setInputInfo(InputInfo().setInputType(InputType.TYPE_CLASS_NUMBER))
                            .setInputText(content).dialogView.findViewById<EditText>(com.kongzue.dialogx.R.id.txt_input).filters = arrayOf<InputFilter>(PositiveIntegerFilter())


                }

            }
        }
        // The selection screen returns the full chosen list as JSON under "selected". A non-empty
        // list replaces all rows. The bottom area is refreshed in both cases.
        getGoods = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                val dataIntent = it.data
                if (dataIntent != null) {
                    val selected = dataIntent.getStringExtra("selected")
                    val gson = Gson()
                    val selectList = gson.fromJson<List<MaintenanceMaterialBean>>(selected, object : TypeToken<List<MaintenanceMaterialBean>>() {}.type)
                    if (!selectList.isNullOrEmpty()){
                        adapter.setList(selectList)
                    }
                    setBottomVisible()
                }
            }
        }

        mBinding.titleBar.setLeftClickListener { finish() }
        // Sets the flag before reloading so the response opens the picker instead of
        // auto-selecting.
        mBinding.stvWarehouse.setOnClickListener {
            isShowDialog = true
            getWareHouse()
        }
        mBinding.stvTime.setOnClickListener {
            showTimePicker()
        }

        mBinding.etRemark.setHorizontallyScrolling(false)
        mBinding.etRemark.setMaxLines(Int.MAX_VALUE)
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Shows the remark length against 500. For example, 12 characters give "12/500".
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.length?.toString() ?: "0"
                mBinding.tvRemarkNum.text = "$length/500"
            }
        })
        // Needs a chosen warehouse because its id scopes the selection screen. The current rows
        // are sent as JSON alongside the id.
        mBinding.llAdd.setOnClickListener {
            if (mBinding.stvWarehouse.getContent().isEmpty()){
                ToastUtils.show("请选择出库仓库！")
                return@setOnClickListener
            }
            val intent = Intent(this, MaintenanceAddSelectGoodsActivity::class.java)
            val gson = Gson()
            val selectStr = gson.toJson(adapter.data)
            intent.putExtra("wareHouseId", wareHouseId)
            intent.putExtra("selected", selectStr)
            getGoods.launch(intent)
        }

        mBinding.tvSubmit.setOnClickListener {
            // Ignores rapid repeat taps so one tap sends at most one outbound request.
            if(FastClickUtils.isFastClick())
                return@setOnClickListener
            if (mBinding.stvWarehouse.getContent().isEmpty()){
                ToastUtils.show("请选择出库仓库！")
                return@setOnClickListener
            }
            if (adapter.data.size == 0){
                ToastUtils.show("请选择商品！")
                return@setOnClickListener
            }
            // Stops at the first row with amount 0 and shows a toast that matches how that row's
            // quantity is entered.
            var empty = false
            for (i in adapter.data){
                if (i.maintenanceMaterialAmount == 0){
                    if (i.isHaveSn == "0"){
                        ToastUtils.show("请选择 ${i.materialName} SN设备号！")
                    }else{
                        ToastUtils.show("请输入 ${i.materialName} 数量！")
                    }
                    empty = true
                    break
                }
            }
            if (empty) return@setOnClickListener

            // The request carries the order code, the displayed time string, the warehouse id, the
            // remark, the summed quantity and one entry list.
            val map = HashMap<String, Any?>()
            map["orderCode"] = orderCode
            map["materialOutboundDate"] = mBinding.stvTime.getContent()
            map["warehouseId"] = wareHouseId
            map["remark"] = mBinding.etRemark.text.toString()
            val list = ArrayList<HashMap<String,Any?>>()
            var total = 0
            // Rows whose isHaveSn is "0" add one entry per ticked serial number with amount 1.
            // Other rows add a single entry with their amount. For example, one row with 2 ticked
            // serials and one row with amount 5 give three entries and a total of 7.
            for (i in adapter.data){
                total += i.maintenanceMaterialAmount
                if (i.isHaveSn == "0"){
                    i.materialInfoList?.forEach { m ->
                        if (m.isSelected){
                            val outboundMaterial = HashMap<String,Any?>()
                            outboundMaterial["materialId"] = i.materialId
                            outboundMaterial["maintenanceMaterialSequenceNum"] = m.sequencesNumber
                            outboundMaterial["maintenanceMaterialAmount"] = 1
                            list.add(outboundMaterial)
                        }
                    }
                }else{
                    val outboundMaterial = HashMap<String,Any?>()
                    outboundMaterial["materialId"] = i.materialId
                    outboundMaterial["maintenanceMaterialAmount"] = i.maintenanceMaterialAmount
                    list.add(outboundMaterial)
                }
            }
            map["total"] = total
            map["outboundMaterialList"] = list

            mViewModel.addOrderMaterialOutbound(map)
        }
    }

    /**
     * Asks for page 1 with size 9999 so a single response holds the whole warehouse list used by
     * both the auto-select and the menu.
     */
    private fun getWareHouse(){
        val map = HashMap<String, Any?>()
        map["page"] = 1
        map["size"] = 9999
        mViewModel.getWareHouse(map)
    }

    /**
     * Shows the remark input, its label and the total bar only while rows exist, then recomputes
     * the total. It is called after every delete, amount change and selection result.
     */
    private fun setBottomVisible(){
        val hasRows = adapter.data.size > 0
        mBinding.tvRemark.visibility = if (hasRows) View.VISIBLE else View.GONE
        mBinding.flRemark.visibility = if (hasRows) View.VISIBLE else View.GONE
        mBinding.llTotal.visibility = if (hasRows) View.VISIBLE else View.GONE
        setTotal()
    }

    /**
     * Sums maintenanceMaterialAmount over all rows. For example, amounts 3, 0 and 4 give 7.
     */
    private fun setTotal(){
        var total = 0
        adapter.data.forEach {
            total += it.maintenanceMaterialAmount
        }
        mBinding.tvTotal.text = "数量合计：$total"
    }

    private fun showTimePicker() {
        val context: Context = this

        // The callback stores the chosen date for the next opening and writes its formatted text
        // into stvTime. That text is what gets submitted as materialOutboundDate.
        val pvTime: TimePickerView = TimePickerBuilder(this) { date: Date?, v: View? ->
            //选中事件回调
            val cal = Calendar.getInstance()
            cal.time = date
            selectDate = cal
            mBinding.stvTime.setContent(date?.getFormatTime()!!)
        }.setTitleText("请选择出库时间")
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleColor(context.color(R.color.text_black))
            .setTitleSize(15)
            .setSubCalSize(14)
            .setCancelColor(context.color(R.color.main_bg))
            .setSubmitColor(context.color(R.color.main_bg))
            .isCyclic(false)
            .setType(true, true, true, true, true, true)
            .setLabel("","","","","","")
            .isDialog(false) //是否显示为对话框样式
            .build()

        // Binds the picker's cancel button to dismiss, found by the XUI view id when it is
        // present.
        val cancel = pvTime.findViewById<View>(com.xuexiang.xui.R.id.btnCancel)
        cancel?.setOnClickListener{ pvTime.dismiss() }

        // Opens on the previously picked time rather than on the current time.
        pvTime.setDate(selectDate)
        pvTime.show()
    }

    /**
     * Lists the serial numbers of the row at position with their current tick state and lets the
     * user toggle them. Confirm writes the result back, while the reset button only closes.
     */
    private fun showBottomDialog(position: Int) {
        BottomDialog.show(object : OnBindView<BottomDialog?>(R.layout.dialog_sn) {
        override fun onBind(dialog: BottomDialog?, v: View?) {
            if (v == null) return
            val rvList = v.findViewById<RecyclerView>(R.id.rv_list)
            rvList.layoutManager = LinearLayoutManager(v.context)
            val snAdapter = SNFilterAdapter(R.layout.adapter_sn_filter_item)
            rvList.adapter = snAdapter
            // Copies each serial into a new SingleSNBean, so toggles change only these copies.
            // Closing with the reset button therefore leaves the row's stored selection as it was.
            val list = ArrayList<SingleSNBean>()
            adapter.data[position].materialInfoList?.forEach {
                list.add(SingleSNBean(it.sequencesNumber, "", it.isSelected))
            }
            snAdapter.setList(list)
            // Each tap flips one serial's tick and redraws only that item.
            snAdapter.setOnItemClickListener { adapter, view, position2 ->
                val item = adapter.data[position2] as SingleSNBean?
                if (item != null) {
                    item.isSelected = !item.isSelected
                }
                snAdapter.notifyItemChanged(position2)
            }

            val tvReset = v.findViewById<TextView>(R.id.tv_reset)
            tvReset.setOnClickListener {
                dialog?.dismiss()
            }

            // Confirm stores the edited list on the row and sets its amount to the ticked count.
            // For example, 3 ticks give an amount of 3. It then refreshes the row and the total.
            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
            tvConfirm.setOnClickListener {
                this@WorkOrderAddGoodsActivity.adapter.data[position].materialInfoList = list
                var selected = 0
                for (i in snAdapter.data){
                    if (i?.isSelected == true) selected++
                }
                this@WorkOrderAddGoodsActivity.adapter.data[position].maintenanceMaterialAmount = selected
                this@WorkOrderAddGoodsActivity.adapter.notifyItemChanged(position)
                setBottomVisible()
                dialog?.dismiss()
            }
        }

    }).setCancelButton("")
    }



}
