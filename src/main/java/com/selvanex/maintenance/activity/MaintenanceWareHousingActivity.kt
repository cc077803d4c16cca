/*
 * Collects a maintenance inbound form and submits it through WarehousingViewModel: warehouse,
 * supplier, optional business, goods with quantities or SN lists, warranty length, inbound date
 * and remark. initData sets up the goods list adapter, four activity-result launchers and the view
 * listeners, while initViewObservable handles the warehouse list and the submit response. The
 * periods field is shared by the +/- counter, its text field and the month menu. The adapter's
 * data list is the only store of chosen goods, and setBottomVisible recomputes the total after
 * each change. SNUtils is cleared on the title-bar back, the system back and a successful submit.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.util.InputInfo
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.WarehousingGoodsAdapter
import com.selvanex.maintenance.bean.MaterialDetailBean
import com.selvanex.maintenance.bean.WareHouseItemBean
import com.selvanex.maintenance.databinding.ActivityMaintenanceWareHousingBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.IntegerFilter
import com.selvanex.maintenance.utils.PositiveIntegerFilter
import com.selvanex.maintenance.utils.SNUtils
import com.selvanex.maintenance.utils.color
import com.selvanex.maintenance.utils.getCalendar
import com.selvanex.maintenance.utils.getFormatDay
import com.selvanex.maintenance.viewmodel.WarehousingViewModel

import java.util.Calendar
import java.util.Date
import java.util.HashMap

class MaintenanceWareHousingActivity :
    BaseActivity<ActivityMaintenanceWareHousingBinding, WarehousingViewModel>(R.layout.activity_maintenance_ware_housing) {

    /**
     * Opens BusinessSelectActivity; its "id" and "name" results fill businessId and the business
     * row.
     */
    private lateinit var getBusiness: ActivityResultLauncher<Intent>
    /**
     * Holds the chosen goods; its data list is read directly for totals, validation and the
     * submitted detail list.
     */
    private lateinit var adapter: WarehousingGoodsAdapter
    /**
     * Opens WareHousingSelectGoodsActivity and receives the full selection back as a JSON list.
     */
    private lateinit var getGoods: ActivityResultLauncher<Intent>
    /**
     * Opens WarehousingAddDeviceActivity for one row and receives that row's position and its SN
     * list.
     */
    private lateinit var getQrCode: ActivityResultLauncher<Intent>
    /**
     * Opens SupplierSelectActivity; its result supplies supplierId, deptId and the customer row
     * text.
     */
    private lateinit var getSupplier: ActivityResultLauncher<Intent>
    private var businessId: String? = null
    private var supplierId: String? = null
    /**
     * Set either by the first warehouse in the list or by the user's pick in the bottom menu.
     */
    private var wareHouseId: String? = null
    private var deptId: String? = null

    /**
     * Seeds the date picker with the date currently shown in stvTime.
     */
    private var selectDate: Calendar = Calendar.getInstance()
    /**
     * Warranty length in months, kept between 0 and 9999 by setNumber; zero blocks submit.
     */
    private var periods: Int = 0
    /**
     * Once a tap sets this to true it is never reset, so every later warehouse response opens the
     * menu.
     */
    private var isShowDialog = false

    override fun initViewObservable() {
        super.initViewObservable()
        // The same LiveData serves the automatic load in initData and the load triggered by
        // tapping the warehouse row.
        mViewModel.wareHouse.observe(this) { result ->
            if (result.code == Constants.HTTP_SUCCESS) {
                if (isShowDialog) {
                    // Menu indexes match wareHouseList indexes, so index maps straight back to the
                    // warehouse id.
                    BottomMenu.show("请选择仓库", result.data?.wareHouseList?.map { it.name })
                        .setOnMenuItemClickListener { _, text, index ->
                            val item = result.data?.wareHouseList?.get(index)
                            wareHouseId = item?.id
                            mBinding.stvWarehouse.setContent(text)
                            false
                        }
                } else if (!result.data?.wareHouseList.isNullOrEmpty()) {
                    // On the first load the first warehouse becomes the default, so the form
                    // starts with one selected.
                    wareHouseId = result.data?.wareHouseList?.get(0)?.id
                    mBinding.stvWarehouse.setContent(result.data?.wareHouseList?.get(0)?.name)
                }
            }
        }

        // The toast shows the server message on success and on failure; only success clears
        // SNUtils and closes the screen.
        mViewModel.addMaintenanceInbound.observe(this) { result ->
            if (result.code == Constants.HTTP_SUCCESS) {
                SNUtils.clear()
                finish()
            }
            ToastUtils.show(result.msg)
        }

    }


    override fun initData() {
        super.initData()

        // Starts the warehouse load while isShowDialog is still false, so the first result only
        // fills the default.
        getWareHouse()

        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = WarehousingGoodsAdapter(R.layout.adapter_warehousing_goods_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.addChildClickViewIds(R.id.iv_delete, R.id.tv_add)
        // Positions come from the adapter, so they index adapter.data directly.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_delete) {
                // Releases the deleted row's SNs from SNUtils before the row disappears.
                adapter.data[position].snList?.forEach { sn ->
                    SNUtils.remove(sn.toString())
                }
                adapter.removeAt(position)
                adapter.notifyItemChanged(position)
                setBottomVisible()
            } else if (view.id == R.id.tv_add) {
                // Clears focus so any pending edit in the repair-time field finishes before
                // another screen or dialog opens.
                mBinding.stvRecycle.getEditView().clearFocus()
                // isHaveSn "0" marks goods tracked by serial number, whose count comes from
                // scanned SNs; other goods take a typed quantity.
                if (adapter.data[position].isHaveSn == "0") {
                    val intent = Intent(this, WarehousingAddDeviceActivity::class.java)
                    // The position goes out and comes back in the result so getQrCode can update
                    // the same row.
                    intent.putExtra("position", position)
                    intent.putExtra("sn", adapter.data[position].snList)
                    getQrCode.launch(intent)
                } else {
                    InputDialog.show(
                        adapter.data[position].name,
                        "请输入数量",
                        "确定",
                        "取消"
                    )
                        .setOkButtonClickListener { _, _, text ->
                            if (!text.isNullOrEmpty()) {
                                // An empty input leaves the old number unchanged;
                                // PositiveIntegerFilter on the field limits what can be typed.
                                adapter.data[position].number = text.toString().toInt()
                                adapter.notifyItemChanged(position)
                                setBottomVisible()
                            }
                            false
                        }
                        .setInputInfo(InputInfo().setInputType(InputType.TYPE_CLASS_NUMBER))
                        .setInputText(if (adapter.data[position].number == 0) "" else adapter.data[position].number.toString())
                        .dialogView.findViewById<EditText>(com.kongzue.dialogx.R.id.txt_input).filters =
                        arrayOf(PositiveIntegerFilter())

                }
            }
        }
        getGoods =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                    // The picker gets the current list as JSON and returns the whole selection, so
                    // setList replaces rather than appends.
                    val stringList = it.data?.getStringExtra("selected")
                    val type = object : TypeToken<List<WareHouseItemBean>>() {}.type
                    val list: List<WareHouseItemBean>? = Gson().fromJson(stringList, type)
                    // An empty or null result keeps the previous list, while the bottom section is
                    // still refreshed.
                    if (!list.isNullOrEmpty()) {
                        adapter.setList(list)
                    }
                    setBottomVisible()
                }
            }

        getQrCode =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                    // A missing position falls back to 0, and a missing list to an empty one,
                    // which sets that row's number to 0.
                    val position = it.data?.getIntExtra("position", 0) ?: 0
                    val snList = it.data?.getStringArrayListExtra("sn") ?: arrayListOf()
                    // For SN-tracked goods the quantity is always the number of SNs; for example,
                    // three scanned SNs make number 3.
                    adapter.data[position].number = snList.size
                    adapter.data[position].snList = snList
                    adapter.notifyItemChanged(position)
                    setBottomVisible()
                }
            }

        getSupplier =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                    supplierId = it.data?.getStringExtra("id")
                    deptId = it.data?.getStringExtra("deptId")
                    mBinding.stvCustom.setContent(it.data?.getStringExtra("name"))
                }
            }
        getBusiness =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                    businessId = it.data?.getStringExtra("id")
                    mBinding.stvBusiness.setContent(it.data?.getStringExtra("name"))
                }
            }

        mBinding.titleBar.setLeftClickListener {
            SNUtils.clear()
            finish()
        }
        mBinding.stvWarehouse.setOnClickListener {
            isShowDialog = true
            getWareHouse()
        }

        mBinding.stvBusiness.setOnClickListener {
            getBusiness.launch(Intent(this, BusinessSelectActivity::class.java))
        }
        mBinding.stvCustom.setOnClickListener {
            getSupplier.launch(Intent(this, SupplierSelectActivity::class.java))
        }

        mBinding.tvIncrease.setOnClickListener {
            // tvIncrease lowers periods by one. setNumber clamps it first, and setText then runs
            // the watcher, which parses the same value again.
            periods -= 1
            setNumber()
            mBinding.etNumber.setText(periods.toString())
            mBinding.etNumber.setSelection(mBinding.etNumber.text.length)
        }

        // IntegerFilter limits what can be typed; the watcher below still rejects negative parsed
        // values.
        mBinding.etNumber.filters = arrayOf(IntegerFilter())

        mBinding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or negative text resets periods to 0 without calling setNumber, so the
                // button colours keep their last state.
                if (!s.isNullOrEmpty() && Integer.parseInt(s.toString()) >= 0) {
                    periods = Integer.parseInt(s.toString())
                    setNumber()
                } else {
                    periods = 0
                }
            }
        })

        mBinding.tvDecrease.setOnClickListener {
            // tvDecrease raises periods by one; at 9999 setNumber holds it at 9999.
            periods += 1
            setNumber()
            mBinding.etNumber.setText(periods.toString())
            mBinding.etNumber.setSelection(mBinding.etNumber.text.length)
        }

        mBinding.stvDay.setOnClickListener {
            BottomMenu.show(
                "请选择保修时长",
                arrayListOf<CharSequence>(
                    "1个月",
                    "2个月",
                    "3个月",
                    "4个月",
                    "5个月",
                    "6个月",
                    "7个月",
                    "8个月",
                    "9个月",
                    "10个月",
                    "11个月",
                    "12个月"
                )
            ).setOnMenuItemClickListener { _, text, index ->
                // months: the submit multiplies by 30 (days), as for the +/- counter
                periods = index + 1
                // Choosing a month overwrites periods, but the etNumber text is left as it was.
                mBinding.stvDay.setContent(text)
                false
            }
        }

        // The inbound date defaults to today in getFormatDay's format, which showTimePicker parses
        // back with getCalendar.
        mBinding.stvTime.setContent(Date().getFormatDay())

        mBinding.stvTime.setOnClickListener {
            showTimePicker()
        }

        mBinding.stvRecycle.getEditView().filters = arrayOf(PositiveIntegerFilter())

        mBinding.etRemark.setHorizontallyScrolling(false)
        // Turning off horizontal scrolling and lifting the line limit lets the remark wrap over
        // many lines.
        mBinding.etRemark.maxLines = Int.MAX_VALUE
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length?.toString() ?: "0"
                // Shows the current length against 500, for example "37/500"; the 500 is only
                // displayed here.
                mBinding.tvRemarkNum.text = "$length/500"
            }
        })

        mBinding.llAdd.setOnClickListener {
            mBinding.stvRecycle.getEditView().clearFocus()
            // A warehouse is required first because the goods picker receives wareHouseId.
            if (mBinding.stvWarehouse.getContent().isEmpty()) {
                ToastUtils.show("请选择入库仓库！")
                return@setOnClickListener
            }
            val intent = Intent(this, WareHousingSelectGoodsActivity::class.java)
            intent.putExtra("selected", Gson().toJson(adapter.data))
            intent.putExtra("wareHouseId", wareHouseId)
            getGoods.launch(intent)
        }
        mBinding.tvSubmit.setOnClickListener {
            // Ignores repeated taps that FastClickUtils counts as fast clicks, so one tap sends
            // one request.
            if (FastClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (mBinding.stvWarehouse.getContent().isEmpty()) {
                ToastUtils.show("请选择入库仓库！")
                return@setOnClickListener
            }
            if (mBinding.stvCustom.getContent().isEmpty()) {
                ToastUtils.show("请选择客户！")
                return@setOnClickListener
            }

            // periods is the month count; 0 means no warranty length was entered.
            if (periods == 0) {
                ToastUtils.show("请输入保修时长！")
                return@setOnClickListener
            }

            if (adapter.data.isEmpty()) {
                ToastUtils.show("请选择商品！")
                return@setOnClickListener
            }
            // Stops at the first row with number 0 and names that row, asking for SNs or a
            // quantity according to isHaveSn.
            adapter.data.forEach { item ->
                if (item.number == 0) {
                    if (item.isHaveSn == "0") {
                        ToastUtils.show("请录入 ${item.name} SN设备号！")
                    } else {
                        ToastUtils.show("请输入 ${item.name} 数量！")
                    }
                    return@setOnClickListener
                }
            }
            var number = 0
            val detailList = arrayListOf<MaterialDetailBean>()
            adapter.data.forEach {
                // materialCount is the sum of all row numbers; for example, rows of 2 and 5 send 7
                // with two detail entries.
                number += it.number
                detailList.add(MaterialDetailBean(it.id, it.number, it.snList))
            }
            val params = HashMap<String, Any?>()
            if (!businessId.isNullOrEmpty()) {
                // businessManagerId is sent only when a business was picked; the other ids are
                // always sent, even when null.
                params["businessManagerId"] = businessId
            }
            params["supplierId"] = supplierId
            params["deptId"] = deptId
            params["warehouseId"] = wareHouseId
            params["repairTime"] = mBinding.stvRecycle.getEdit()
            // The picked day becomes midnight; for example, a day D is sent as "D 00:00:00".
            params["inboundTime"] = "${mBinding.stvTime.getContent()} 00:00:00"
            params["materialCount"] = number
            params["remark"] = mBinding.etRemark.text.toString()
            // Months become days at 30 each, so 3 becomes 90 and the 9999 maximum becomes 299970.
            params["periods"] = periods * 30
            params["materialDetailList"] = detailList
            mViewModel.addMaintenanceInbound(params)
        }
    }

    /**
     * Clamps periods to 0..9999 and greys the button at each limit. For example, -1 becomes 0 with
     * tvIncrease light, and 10000 becomes 9999 with tvDecrease light. At exactly 9999 tvDecrease
     * is already light, because the test is > 9998.
     */
    private fun setNumber() {
        if (periods < 1) {
            periods = 0
            mBinding.tvIncrease.setTextColor(color(this@MaintenanceWareHousingActivity, R.color.text_light))
        } else {
            mBinding.tvIncrease.setTextColor(color(this@MaintenanceWareHousingActivity, R.color.text_black))
        }
        if (periods > 9998) {
            periods = 9999
            mBinding.tvDecrease.setTextColor(color(this@MaintenanceWareHousingActivity, R.color.text_light))
        } else {
            mBinding.tvDecrease.setTextColor(color(this@MaintenanceWareHousingActivity, R.color.text_black))
        }

    }

    /**
     * Requests page 1 with size 9999 so the whole warehouse list comes back in one response.
     */
    private fun getWareHouse() {
        val params = HashMap<String, Any>()
        params["page"] = 1
        params["size"] = 9999
        mViewModel.getWareHouse(params)
    }

    /**
     * The remark, remark count and total rows show only while at least one goods row exists; the
     * total is recomputed each time.
     */
    private fun setBottomVisible() {
        val isShow = adapter.data.size > 0
        mBinding.tvRemark.visibility = if (isShow) View.VISIBLE else View.GONE
        mBinding.flRemark.visibility = if (isShow) View.VISIBLE else View.GONE
        mBinding.llTotal.visibility = if (isShow) View.VISIBLE else View.GONE

        setTotal()
    }

    /**
     * Sums number over every row; rows still at 0 add nothing.
     */
    private fun setTotal() {
        var number = 0
        adapter.data.forEach {
            number += it.number
        }
        mBinding.tvTotal.text = "数量合计：$number"
    }

    private fun showTimePicker() {
        // Restarts the picker on the date already shown, so reopening it does not jump back to
        // today.
        if (mBinding.stvTime.getContent().isNotEmpty()) {
            selectDate = getCalendar(mBinding.stvTime.getContent())
        }
        val pvCustomTime = TimePickerBuilder(this) { date, _ ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            selectDate = calendar
            mBinding.stvTime.setContent(date.getFormatDay())

        }.setRangDate(null, Calendar.getInstance())
            .setTitleText("请选择入库时间")
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleColor(color(this@MaintenanceWareHousingActivity, R.color.text_black))
            .setTitleSize(15)
            .setSubCalSize(14)
            .setCancelColor(color(this@MaintenanceWareHousingActivity, R.color.main_bg))
            .setSubmitColor(color(this@MaintenanceWareHousingActivity, R.color.main_bg))
            .isCyclic(false)
            .setType(true, true, true, false, false, false)
            .setLabel("", "", "", "", "", "")
            .isDialog(false)
            .build()

        val btnCancel = pvCustomTime?.findViewById<View>(com.xuexiang.xui.R.id.btnCancel)
        // Cancel is rebound to dismiss the picker without changing selectDate or the shown date.
        btnCancel?.setOnClickListener { pvCustomTime.dismiss() }
        pvCustomTime?.setDate(selectDate)
        pvCustomTime?.show()
    }

    override fun onBackPressed() {
        // The system back clears SNUtils the same way the title-bar back does.
        SNUtils.clear()
        super.onBackPressed()
    }
}
