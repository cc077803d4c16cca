/*
 * Edits the goods-outbound part of one maintenance item and hands it back to the caller. initParam
 * reads the item bean and its list position from the intent. initData then fills the goods list,
 * the date and the remark from that bean and asks WarehousingViewModel for warehouses, whose
 * response is handled in initViewObservable. Rows come back as JSON from
 * MaintenanceAddSelectGoodsActivity; each row then gets either a typed quantity or a set of picked
 * serial numbers, which are also registered in SNUtils. On submit the fields are written into the
 * bean and returned with RESULT_OK.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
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
import com.kongzue.dialogx.util.InputInfo
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.MaintenanceAddGoodsAdapter
import com.selvanex.maintenance.adapter.SNFilterAdapter
import com.selvanex.maintenance.bean.MaintenanceDetailItemBean
import com.selvanex.maintenance.bean.MaintenanceMaterialBean
import com.selvanex.maintenance.bean.SingleSNBean
import com.selvanex.maintenance.databinding.ActivityMaintenanceAddGoodsBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.PositiveIntegerFilter
import com.selvanex.maintenance.utils.SNUtils
import com.selvanex.maintenance.utils.color
import com.selvanex.maintenance.utils.getFormatTime
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import java.util.Calendar
import java.util.Date

class MaintenanceAddGoodsActivity :
    BaseActivity<ActivityMaintenanceAddGoodsBinding, WarehousingViewModel>(R.layout.activity_maintenance_add_goods) {
    /**
     * Item being edited; its fields are overwritten in place on submit, and it is sent back under
     * the same "bean" key it arrived with.
     */
    private var bean: MaintenanceDetailItemBean? = null
    /**
     * Caller's index for the item, returned unchanged so the caller knows which entry to replace.
     */
    private var position = 0
    /**
     * Decides how a warehouse response is used: false fills a default silently, true shows the
     * picker menu.
     */
    private var isShowDialog = false
    /**
     * Last time picked in the time picker; it seeds the picker the next time it opens.
     */
    private var selectDate = Calendar.getInstance()
    /**
     * Id of the chosen warehouse; it is passed to the goods selection screen and stored in the
     * bean on submit.
     */
    private var wareHouseId: String? = null
    private lateinit var adapter: MaintenanceAddGoodsAdapter
    private lateinit var getGoods: ActivityResultLauncher<Intent>
    override fun initParam() {
        super.initParam()
        // The cast is non-null, so the caller must always supply the "bean" extra.
        bean = intent.getSerializableExtra("bean") as MaintenanceDetailItemBean
        position = intent.getIntExtra("position", 0)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.wareHouse.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // On the first load, isShowDialog is false, so the item's saved warehouse, or else
                // the first one, becomes the default. After the user taps the warehouse row it stays true, and each later
                // response opens the menu.
                if (isShowDialog) {
                    // Menu entries follow the order of wareHouseList, so the clicked index picks
                    // the matching id on the next lines.
                    BottomMenu.show("请选择仓库", it.data?.wareHouseList?.map { s -> s.name })
                        .setOnMenuItemClickListener { _, text, index ->
                            wareHouseId = it.data?.wareHouseList?.get(index)?.id
                            mBinding.stvWarehouse.setContent(text)
                            false
                        }
                } else {
                    if (it.data?.wareHouseList?.isNotEmpty() == true) {
                        // If the bean already names a warehouse, for example id "B", and the list
                        // holds it, that warehouse is preselected; otherwise entry 0 is used.
                        val house = it.data?.wareHouseList?.firstOrNull { w -> w.id == bean?.warehouseId }
                            ?: it.data?.wareHouseList?.get(0)
                        wareHouseId = house?.id
                        mBinding.stvWarehouse.setContent(house?.name)
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        getWareHouse()
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = MaintenanceAddGoodsAdapter(R.layout.adapter_maintenance_add_goods_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.addChildClickViewIds(R.id.iv_delete, R.id.tv_add)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    // Serial numbers chosen for this row are released from SNUtils before the row
                    // goes, so other rows can claim them again.
                    adapter.data[position].materialInfoList?.forEach {
                        if (it.isSelected) {
                            SNUtils.remove(it.sequencesNumber.toString())
                        }
                    }
                    adapter.removeAt(position)
                    adapter.notifyItemChanged(position)
                    setBottomVisible()
                }
                R.id.tv_add -> {
                    // Rows with isHaveSn "0" are counted by picking serial numbers; any other
                    // value gets a typed quantity.
                    if (adapter.data[position].isHaveSn == "0") showBottomDialog(position)
                    else {
                        InputDialog.show(
                            adapter.data[position].materialName,
                            "请输入数量", "确定", "取消"
                        )
                            .setOkButtonClickListener { _, _, msg ->
                                if (msg.isNullOrEmpty()) {
                                    ToastUtils.show("请输入数量！")
                                    return@setOkButtonClickListener true
                                }
                                val total = msg.toInt()
                                // Example: with 5 in stock, entering 7 is refused and the dialog
                                // stays open; entering 3 sets the row amount to 3.
                                if (total > adapter.data[position].total) {
                                    ToastUtils.show("输入数量大于库存数，请重新输入！")
                                    return@setOkButtonClickListener true
                                }
                                if (msg.isNotEmpty()) {
                                    adapter.data[position].maintenanceMaterialAmount =
                                        msg.toInt()
                                    adapter.notifyItemChanged(position)
                                    setBottomVisible()
                                }
                                // False lets the dialog close after a valid amount is saved.
                                false
                            }
                            .setInputInfo(
                                InputInfo()
                                    .setInputType(InputType.TYPE_CLASS_NUMBER)
                            )
                            .setInputText(if (adapter.data[position].maintenanceMaterialAmount == 0) "" else "${adapter.data[position].maintenanceMaterialAmount}")
                            .getDialogView().findViewById<EditText>(com.kongzue.dialogx.R.id.txt_input)
                            .filters = arrayOf<InputFilter>(PositiveIntegerFilter())
                    }
                }
            }
        }
        // The selection screen returns its rows as JSON under "selected". An empty or missing list
        // leaves the current rows untouched, but the totals are refreshed either way.
        getGoods =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        val selectedList = it.getStringExtra("selected")
                        val listType = object : TypeToken<List<MaintenanceMaterialBean>>() {}.type
                        val list: List<MaintenanceMaterialBean>? =
                            Gson().fromJson(selectedList, listType)
                        if (list?.isNotEmpty() == true) {
                            adapter.setList(list)
                        }
                        setBottomVisible()
                    }
                }
            }

        mBinding.titleBar.setLeftClickListener { finish() }
        mBinding.stvWarehouse.setOnClickListener {
            // The flag is set before fetching, so this and every later response opens the menu
            // instead of silently picking a default.
            isShowDialog = true
            getWareHouse()
        }
        mBinding.stvTime.setOnClickListener {
            showTimePicker()
        }
        // Lets the remark wrap across unlimited lines instead of scrolling sideways.
        mBinding.etRemark.setHorizontallyScrolling(false)
        mBinding.etRemark.maxLines = Integer.MAX_VALUE
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counter text, e.g. 12 typed characters give "12/500".
                val len = if (s != null) s.length.toString() else "0"
                mBinding.tvRemarkNum.text = "$len/500"
            }
        })
        mBinding.llAdd.setOnClickListener {
            // Goods are chosen per warehouse, so a warehouse must be shown before the selection
            // screen opens.
            if (mBinding.stvWarehouse.getContent().isEmpty()) {
                ToastUtils.show("请选择出库仓库！")
                return@setOnClickListener
            }
            val intent = Intent(this, MaintenanceAddSelectGoodsActivity::class.java)
            val gson = Gson()
            // The current rows are serialized and sent along, so the selection screen gets what is
            // already in the list.
            val selectList = gson.toJson(adapter.data)
            intent.putExtra("wareHouseId", wareHouseId)
            intent.putExtra("selected", selectList)
            getGoods.launch(intent)
        }
        mBinding.tvSubmit.setOnClickListener {
            // Ignores rapid repeat taps so the result is not set twice.
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            if (mBinding.stvWarehouse.getContent().isEmpty()) {
                ToastUtils.show("请选择出库仓库！")
                return@setOnClickListener
            }

            if (adapter.data.size == 0) {
                ToastUtils.show("请选择商品！")
                return@setOnClickListener
            }

            // Every row needs a nonzero amount. The first row that fails is named, with a
            // serial-number or quantity prompt chosen by isHaveSn.
            for (item in adapter.data) {
                if (item.maintenanceMaterialAmount == 0) {
                    if (item.isHaveSn == "0") {
                        ToastUtils.show("请选择 ${item.materialName} SN设备号！")
                    } else {
                        ToastUtils.show("请输入 ${item.materialName} 数量！")
                    }
                    return@setOnClickListener
                }
            }

            // Same sum as setTotal, e.g. rows with 2 and 3 give a total of 5 stored on the bean.
            var total: Int = 0
            adapter.data.forEach {
                total += it.maintenanceMaterialAmount
            }
            // Form values are copied into the bean; if bean is null, these writes are skipped.
            bean?.materialOutboundRemark = mBinding.etRemark.text.toString()
            bean?.materialOutboundDate = mBinding.stvTime.getContent()
            bean?.warehouseId = wareHouseId
            bean?.total = total
            bean?.maintenanceMaterialList = adapter.data
            val intent = Intent()
            // The edited bean and its original position go back to the caller.
            intent.putExtra("bean", bean)
            intent.putExtra("position", position)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Keeps the item's saved outbound date, or shows the current time formatted by
        // getFormatTime.
        mBinding.stvTime.setContent(
            bean?.materialOutboundDate ?: Date().getFormatTime()
        )
        mBinding.stvCustom.setContent(bean?.supplierName)
        mBinding.etRemark.setText(bean?.materialOutboundRemark)
        // Initial rows come from the item's saved material list.
        adapter.setList(bean?.maintenanceMaterialList)

        setBottomVisible()
    }

    private fun getWareHouse() {
        val param: MutableMap<String, Any> = HashMap()
        param["page"] = 1
        // A single request with page 1 and size 9999 is meant to fetch the whole warehouse list at
        // once.
        param["size"] = 9999
        mViewModel.getWareHouse(param)
    }

    /**
     * The remark and total areas show only when at least one row exists, and the total is
     * recomputed on every call.
     */
    private fun setBottomVisible() {
        val visible = adapter.data.size > 0
        mBinding.tvRemark.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.flRemark.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.llTotal.visibility = if (visible) View.VISIBLE else View.GONE
        setTotal()
    }

    private fun setTotal() {
        // Adds up the row amounts, e.g. rows of 1, 4 and 0 display "数量合计：5".
        var total: Int = 0
        adapter.data.forEach {
            total += it.maintenanceMaterialAmount
        }
        mBinding.tvTotal.text = "数量合计：" + total
    }

    /**
     * 选择时间
     */
    private fun showTimePicker() {
        // Declared lateinit so the cancel button wired below can reach the built picker.
        lateinit var mPvTime: TimePickerView
        mPvTime = TimePickerBuilder(this) { date, _ ->
            Calendar.getInstance().apply {
                time = date
                // The picked time is stored so the picker reopens at the last choice.
                selectDate = this
                mBinding.stvTime.setContent(date.getFormatTime())
            }
        }.setTitleText("请选择出库时间")
            .setCancelText("重置")
            .setSubmitText("确定")
            .setTitleColor(color(this, R.color.text_black))
            .setTitleSize(15)
            .setSubCalSize(14)
            .setCancelColor(color(this, R.color.main_bg))
            .setSubmitColor(color(this, R.color.main_bg))
            .isCyclic(false)
            .setType(true, true, true, true, true, true)
            .setLabel("", "", "", "", "", "")
            .isDialog(false)
            .build()
        // The cancel button, labelled "重置", only dismisses the picker and keeps the current time.
        val btnCancel = mPvTime.findViewById<View>(com.xuexiang.xui.R.id.btnCancel)
        btnCancel?.setOnClickListener { mPvTime.dismiss() }
        mPvTime.setDate(selectDate)
        mPvTime.show()
    }

    private fun showBottomDialog(position: Int) {
        BottomDialog.show(object : OnBindView<BottomDialog?>(R.layout.dialog_sn) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.apply {
                    val rvList = findViewById<RecyclerView>(R.id.rv_list)
                    rvList.layoutManager = LinearLayoutManager(v.context)
                    val snAdapter = SNFilterAdapter(R.layout.adapter_sn_filter_item)
                    rvList.adapter = snAdapter
                    // The dialog works on copies built from the row's items, so the row's own list
                    // is replaced only on confirm.
                    val snList: MutableList<SingleSNBean> = ArrayList()
                    adapter.data[position].materialInfoList?.forEach {
                        snList.add(SingleSNBean(it.sequencesNumber, "", it.isSelected))
                    }
                    snAdapter.setList(snList)
                    // Here position is the tapped serial number's index, shadowing the row
                    // position.
                    snAdapter.setOnItemClickListener { _, _, position ->
                        if (snAdapter.data[position]?.isSelected == false) {
                            // The number is claimed in SNUtils first and marked selected only if
                            // the claim succeeds; a refused claim is reported as already added
                            // elsewhere.
                            val isSucc = SNUtils.add(snAdapter.data[position]?.sequencesNumber.toString())
                            if (isSucc) snAdapter.data[position]?.isSelected = true
                            else {
                                ToastUtils.show("此设备号已添加，请重新选择！")
                                return@setOnItemClickListener
                            }
                        } else {
                            // Deselecting releases the number in SNUtils straight away.
                            SNUtils.remove(snAdapter.data[position]?.sequencesNumber.toString())
                            snAdapter.data[position]?.isSelected = false
                        }
                        snAdapter.notifyItemChanged(position)
                    }
                    findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                        // Reset undoes this dialog's SNUtils changes by comparing each copy with
                        // the row's original flag at the same index. A number newly selected here
                        // is removed, and one deselected here is added back. The row itself is
                        // left unchanged.
                        adapter.data[position].materialInfoList?.forEachIndexed { i, old ->
                            val sn = snList[i]
                            if (sn.isSelected && !old.isSelected) SNUtils.remove(sn.sequencesNumber.toString())
                            else if (!sn.isSelected && old.isSelected) SNUtils.add(sn.sequencesNumber.toString())
                        }
                        dialog?.dismiss()
                    }
                    findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        // Confirm stores the dialog's copies on the row. The row amount becomes
                        // the count of selected numbers, e.g. 3 chosen out of 5 gives 3.
                        adapter.data[position].materialInfoList = snList
                        var size = 0
                        snAdapter.data.forEach {
                            if (it?.isSelected == true) size++
                        }
                        adapter.data[position].maintenanceMaterialAmount = size
                        adapter.notifyItemChanged(position)
                        setBottomVisible()
                        dialog?.dismiss()
                    }
                }
            }
        }).setCancelButton("")
    }
}
