/*
 * Builds a stock-inbound form in which the user picks an inbound type, a supplier, a warehouse and
 * goods, then sets quantities, serial lists and unit prices for each goods row before submitting.
 * Rows live in the adapter's data. The three result launchers write picker results into that data,
 * and each edit ends with setBottomVisible so the summed quantity stays current. Serial numbers
 * are tracked in SNUtils, which is cleared on success, on the title-bar back button and on system
 * back. The warehouse list is requested once on start to preselect the first entry, and again when
 * the field is tapped to show a menu.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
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
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.WarehousingAddAdapter
import com.selvanex.maintenance.bean.MaterialDetailAddBean
import com.selvanex.maintenance.bean.WareHouseItemBean
import com.selvanex.maintenance.databinding.ActivityWarehousingAddBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.PositiveIntegerFilter
import com.selvanex.maintenance.utils.PriceLengthFilter
import com.selvanex.maintenance.utils.SNUtils
import com.selvanex.maintenance.viewmodel.WarehousingViewModel

/**
 * Observes two view-model results, one for the warehouse list and one for the inbound submission,
 * and keeps the selected supplier, warehouse and type ids in its fields until submit sends them.
 */
class WareHousingAddActivity : BaseActivity<ActivityWarehousingAddBinding, WarehousingViewModel>(R.layout.activity_warehousing_add) {
    private lateinit var adapter: WarehousingAddAdapter
    /**
     * The three launchers are assigned in initData; the handlers that call launch only run on
     * later clicks, after every launcher has been assigned.
     */
    private lateinit var getQrCode: ActivityResultLauncher<Intent>
    private lateinit var getGoods: ActivityResultLauncher<Intent>
    private lateinit var getSupplier: ActivityResultLauncher<Intent>
    /**
     * Set only from the supplier picker result; submit checks the displayed supplier text rather
     * than this field.
     */
    private var supplierId: String? = null
    private var wareHouseId: String? = null
    /**
     * Holds the menu index as text. The three menu entries give "0", "1" or "2", and "0" is sent
     * if no entry was picked.
     */
    private var typeId: String = "0"
    /**
     * Starts false so the first warehouse response only preselects. Tapping the field sets it to
     * true for good, so every later response opens the menu instead.
     */
    private var isShowDialog = false

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.wareHouse.observe(this) { it ->
            if (it.code == Constants.HTTP_SUCCESS) {
                // The menu lists names in server order, so the tapped index maps back to the id at
                // the same index.
                if (isShowDialog) {
                    BottomMenu.show("请选择仓库", it.data?.wareHouseList?.map { it.name }).setOnMenuItemClickListener { _, text, index ->
                        wareHouseId = it.data?.wareHouseList?.get(index)?.id
                        mBinding.stvWarehouse.setContent(text)
                        // Returning false lets the menu close after the pick.
                        false
                    }
                } else {
                    // Preselect the first warehouse when the list is loaded without user interaction
                    if (it.data?.wareHouseList.isNullOrEmpty().not()) {
                        wareHouseId = it.data?.wareHouseList?.get(0)?.id
                        mBinding.stvWarehouse.setContent(it.data?.wareHouseList?.get(0)?.name)
                    }
                }

            }
        }

        mViewModel.addMaterialInbound.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // Serials are released only after a successful save. A failed save keeps them and
                // the form, and the response message is shown as a toast in either case.
                SNUtils.clear()
                setResult(RESULT_OK)
                finish()
            }
            ToastUtils.show(it.msg)
        }
    }

    override fun initData() {
        super.initData()
        getWareHouse()
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = WarehousingAddAdapter(R.layout.adapter_warehousing_add_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.addChildClickViewIds(R.id.iv_delete, R.id.tv_add, R.id.tv_add_price)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    // Frees the deleted row's serials in SNUtils before the row goes, so they are
                    // no longer held as taken.
                    adapter.data[position].snList?.forEach {
                        SNUtils.remove(it.toString())
                    }
                    adapter.removeAt(position)
                    // Removing a row shifts later rows up, so they are rebound and their
                    // child-click positions match the data again.
                    adapter.notifyItemRangeChanged(position, adapter.data.size - position)
                    setBottomVisible()
                }
                R.id.tv_add -> {
                    // Rows with isHaveSn "0" get their count from scanned serials; every other row
                    // takes a typed quantity.
                    if (adapter.data[position].isHaveSn == "0") {
                        val intent = Intent(this, WarehousingAddDeviceActivity::class.java)
                            .putExtra("position", position)
                            .putExtra("sn", adapter.data[position].snList)
                            .putExtra("fromWarehouseManagement",true)
                        getQrCode.launch(intent)
                    } else {
                        // A zero quantity opens the dialog empty instead of prefilled with "0".
                        val content =
                            if (adapter.data[position].number == 0) "" else adapter.data[position].number.toString()
                        InputDialog.show(
                            adapter.data[position].name, "请输入数量", "确定", "取消"
                        ).setOkButtonClickListener { dialog, v, inputStr ->
                            if (!inputStr.isNullOrEmpty()) {
                                adapter.data[position].apply {
                                    // An empty input leaves the row unchanged. Otherwise the total
                                    // is recomputed only if a unit price was already set, for
                                    // example 5 × "3.2" gives "16.0".
                                    number = inputStr.toInt()
                                    unitPrice?.let { totalPrice = (it.toDouble() * number).toString() }
                                }
                                adapter.notifyItemChanged(position)
                                setBottomVisible()
                            }
                            false
                        }.setInputInfo(InputInfo().setInputType(2))
                            .setInputText(content).dialogView.findViewById<EditText>(com.kongzue.dialogx.R.id.txt_input).filters =
                            arrayOf(PositiveIntegerFilter())
                    }

                }
                R.id.tv_add_price -> {
                    InputDialog.show(
                        adapter.data[position].name, "请输入单价", "确定", "取消"
                    ).setOkButtonClickListener { dialog, v, inputStr ->
                        if (!inputStr.isNullOrEmpty()) {
                            adapter.data[position].unitPrice = inputStr
                            // Total is unit price times current quantity, for example "2.5" × 4
                            // gives "10.0". A later change of quantity recomputes it the same way.
                            adapter.data[position].totalPrice =
                                (inputStr.toDouble() * adapter.data[position].number).toString()
                            adapter.notifyItemChanged(position)
                            setBottomVisible()
                        }
                        false
                    }.setInputText(adapter.data[position].unitPrice).dialogView.findViewById<EditText>(com.kongzue.dialogx.R.id.txt_input).filters =
                        arrayOf(PriceLengthFilter())
                }
            }
        }

        getGoods = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.apply {
                    val data = getStringExtra("selected")
                    val type = object : TypeToken<List<WareHouseItemBean>>() {}.type
                    val gson = Gson()
                    // Picked goods arrive as JSON and replace all current rows through setList. An
                    // empty or null result keeps the existing rows.
                    val list = gson.fromJson<List<WareHouseItemBean>>(data, type)
                    if (list.isNullOrEmpty().not()) {
                        adapter.setList(list)
                    }
                    setBottomVisible()
                }
            }
        }
        getQrCode = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.apply {
                    // The row index travels out and back in the intent. A missing extra falls back
                    // to row 0, and a missing serial list counts as zero serials.
                    val position = getIntExtra("position", 0)
                    val sns = getStringArrayListExtra("sn") ?: arrayListOf<String>()
                    // Quantity equals the serial count, so 3 serials at unit price "2.0" give a
                    // total of "6.0".
                    adapter.data[position].number = sns.size
                    adapter.data[position].unitPrice?.let { adapter.data[position].totalPrice = (it.toDouble() * sns.size).toString() }
                    adapter.data[position].snList = sns
                    adapter.notifyItemChanged(position)
                    setBottomVisible()
                }
            }
        }

        getSupplier = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.apply {
                    supplierId = getStringExtra("id")
                    mBinding.stvCustom.setContent(getStringExtra("name"))
                }
            }
        }


        // Clears the serial store when the title-bar back button closes the screen, matching
        // onBackPressed.
        mBinding.titleBar.setLeftClickListener {
            SNUtils.clear()
            finish()
        }

        mBinding.stvType.setOnClickListener {
            val list = arrayListOf<CharSequence>("采购入库", "调拨入库" ,"厂家配货入库")
            BottomMenu.show("请选择入库类型", list).setOnMenuItemClickListener { dialog, text, index ->
                typeId = index.toString()
                mBinding.stvType.setContent(text)
                false
            }
        }

        mBinding.stvWarehouse.setOnClickListener {
            isShowDialog = true
            getWareHouse()
        }

        mBinding.stvCustom.setOnClickListener {
            val intent = Intent(this, ProviderSelectActivity::class.java)
            getSupplier.launch(intent)
        }

        mBinding.llAdd.setOnClickListener {
            // A warehouse is required before picking goods, because its id is passed to the goods
            // picker along with the current rows as JSON.
            if (mBinding.stvWarehouse.content.isNullOrEmpty()) {
                ToastUtils.show("请选择入库仓库！")
                return@setOnClickListener
            }
            val intent = Intent(this, WareHousingSelectGoodsActivity::class.java)
            val gson = Gson()
            val json = gson.toJson(adapter.data)
            intent.putExtra("selected", json)
            intent.putExtra("wareHouseId", wareHouseId)
            intent.putExtra("fromWarehouseManagement",true)
            getGoods.launch(intent)
        }

        mBinding.tvSubmit.setOnClickListener {
            // Ignores rapid repeat taps so one tap sends at most one submission.
            if (FastClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Checks run in order and stop at the first failure: type, supplier, warehouse, at
            // least one row, then a non-zero quantity on each row.
            if (mBinding.stvType.content.isNullOrEmpty()) {
                ToastUtils.show("请选择入库类型！")
                return@setOnClickListener
            }
            if (mBinding.stvCustom.content.isNullOrEmpty()) {
                ToastUtils.show("请选择供应商！")
                return@setOnClickListener
            }
            if (mBinding.stvWarehouse.content.isNullOrEmpty()) {
                ToastUtils.show("请选择入库仓库！")
                return@setOnClickListener
            }
            if (adapter.data.size == 0) {
                ToastUtils.show("请选择商品！")
                return@setOnClickListener
            }
            adapter.data.forEach {
                if (it.number == 0) {
                    if (it.isHaveSn == "0") {
                        ToastUtils.show("请录入 ${it.name} SN设备号！")
                    } else {
                        ToastUtils.show("请输入 ${it.name} 数量！")
                    }
                    // Exits the whole click handler, not just the forEach, so the toast names only
                    // the first row with a zero quantity.
                    return@setOnClickListener
                }
            }
            var number = 0
            val list =
                adapter.data.map {
                    // Sums quantities while mapping, so rows of 2 and 3 send a materialCount of 5.
                    // A missing unit price or total is sent as "0".
                    number += it.number
                    MaterialDetailAddBean(
                        it.id, it.number, it.unitPrice ?: "0", it.totalPrice ?: "0", it.snList
                    )
                }
            val map = HashMap<String, Any?>()
            map["supplierId"] = supplierId
            map["type"] = typeId
            map["warehouseId"] = wareHouseId
            map["materialCount"] = number
            map["materialDetailList"] = list
            mViewModel.addMaterialInbound(map)
        }


    }

    private fun getWareHouse() {
        val map = HashMap<String, Any>()
        // Asks for page 1 with size 9999, so a single response carries the whole warehouse list.
        map["page"] = 1
        map["size"] = 9999
        mViewModel.getWareHouse(map)
    }

    private fun setBottomVisible() {
        // The totals bar is hidden when there are no rows, and the sum is refreshed either way.
        val hasRows = adapter.data.size > 0
        mBinding.llTotal.visibility = if (hasRows) View.VISIBLE else View.GONE
        setTotal()
    }

    private fun setTotal() {
        var number = 0
        // Adds up every row's quantity, counting serial rows by their serial count.
        adapter.data.forEach {
            number += it.number
        }
        mBinding.tvTotal.text = "数量合计：$number"

    }

    override fun onBackPressed() {
        // Clears the serial store on system back so scanned serials do not carry over to the next
        // visit.
        SNUtils.clear()
        super.onBackPressed()
    }

}
