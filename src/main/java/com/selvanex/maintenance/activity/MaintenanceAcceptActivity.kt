/*
 * Accepts repaired goods: the user builds a list of goods items, sees the department and user
 * labels, adds a remark, and submits the item ids through the view model, closing the screen on
 * success. The list first comes from the "selected" JSON extra of the launching intent. Tapping
 * add sends the current list as JSON to MaintenanceSelectGoodsActivity and replaces the list with
 * the JSON it returns. After every list change, setBottomVisible shows the remark and total rows
 * only while the list has items and refreshes the count.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.MaintenanceGoodsAdapter
import com.selvanex.maintenance.bean.WareHouseItemBean
import com.selvanex.maintenance.databinding.ActivityMaintenanceAcceptBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import java.lang.reflect.Type

/**
 * 维修 验收
 */
class MaintenanceAcceptActivity :
    BaseActivity<ActivityMaintenanceAcceptBinding, WarehousingViewModel>(R.layout.activity_maintenance_accept) {
    private lateinit var adapter: MaintenanceGoodsAdapter
    /**
     * Filled from wareHouse results, either the entry picked in the bottom menu or the first
     * entry.
     */
    private var wareHouseId: String? = null
    /**
     * Chooses how wareHouse results are used: true shows a picker menu, false takes the first
     * department.
     */
    private var isShowDialog = false
    private lateinit var getGoods: ActivityResultLauncher<Intent>
    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.wareHouse.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                if (isShowDialog) {
                    val list = it.data?.wareHouseList?.map { item -> item.name }
                    BottomMenu.show(
                        "请选择受理部门", list
                    ).setOnMenuItemClickListener { dialog, text, index ->
                        wareHouseId = it.data?.wareHouseList?.get(index)?.id
                        mBinding.stvWarehouse.setContent(text)
                        false
                    }
                } else if (!it.data?.wareHouseList.isNullOrEmpty()) {
                    // The first department replaces the deptName label that initData set from
                    // MMKV.
                    wareHouseId = it.data?.wareHouseList?.get(0)?.id
                    mBinding.stvWarehouse.setContent(it.data?.wareHouseList?.get(0)?.name)
                }

            }
        }
        mViewModel.acceptMaintenance.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                finish()
            }
            // Toasts the server message on success and on failure alike.
            ToastUtils.show(it.msg)
        }
    }

    override fun initData() {
        super.initData()
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = MaintenanceGoodsAdapter(R.layout.adapter_maintenance_goods_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.addChildClickViewIds(R.id.iv_delete, R.id.tv_add)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    this.adapter.removeAt(position)
                    this.adapter.notifyItemChanged(position)
                    // Hides the remark and total rows once the last item is deleted, and updates
                    // the count.
                    setBottomVisible()
                }
            }
        }

        // registerForActivityResult must run before the activity reaches STARTED, which is why it
        // is called in initData.
        getGoods = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                val selected = it.data?.getStringExtra("selected")
                val type: Type = object : TypeToken<List<WareHouseItemBean>?>() {}.type
                val list: List<WareHouseItemBean>? =
                    Gson().fromJson(selected, type)
                // An empty or missing result keeps the current list. For example, returning "[]"
                // leaves three shown items in place.
                if (!list.isNullOrEmpty())
                    this.adapter.setList(list)
                setBottomVisible()
            }
        }
        //返回
        mBinding.titleBar.setLeftClickListener { finish() }
        val mmkv = MMKV.defaultMMKV()
        mBinding.stvUser.setContent(mmkv.decodeString("userName"))
        mBinding.stvWarehouse.setContent(mmkv.decodeString("deptName"))
        mBinding.etRemark.setHorizontallyScrolling(false)
//不限制输入行数
        mBinding.etRemark.setMaxLines(Int.MAX_VALUE)
        //开启编辑监听
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only displays the length against 500 (for example "12/500") and does not limit
                // input.
                mBinding.tvRemarkNum.text = "${s?.length ?: 0}/500"
            }
        })
        //去添加
        mBinding.llAdd.setOnClickListener {
            val intent = Intent(this, MaintenanceSelectGoodsActivity::class.java)
            val gson = Gson()
            // Passes the already chosen items so the picker receives the current selection.
            val json = gson.toJson(adapter.data)
            intent.putExtra("selected", json)
            getGoods.launch(intent)
        }
        //提交
        mBinding.tvSubmit.setOnClickListener {
            // Ignores rapid repeat taps so one acceptance is not submitted twice.
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            // Checks the department label text, not wareHouseId.
            if (mBinding.stvWarehouse.getContent().isNullOrEmpty()) {
                ToastUtils.show("请选择归属部门！")
                return@setOnClickListener
            }
            if (adapter.data.size == 0) {
                ToastUtils.show("请选择商品！")
                return@setOnClickListener
            }

            // Collects only the item ids, in adapter order. A null id is still added.
            val id: ArrayList<String?> = arrayListOf()
            for (s in adapter.data) {
                id.add(s.id)
            }
            val map: HashMap<String, Any> = hashMapOf()
            // The department and engineer ids come from MMKV, not from the on-screen labels.
            map.put("deptId", mmkv.decodeString("deptId"))
            map.put("maintenanceEngineerId", mmkv.decodeString("userId"))
            map.put("remark", mBinding.etRemark.text.toString())
            map.put("maintenanceInboundDetailInfoIdList", id)
            mViewModel.acceptMaintenance(map)
        }
        // Parsed the same way as the picker result. A missing extra makes Gson return null, so the
        // list stays empty.
        val type: Type = object : TypeToken<List<WareHouseItemBean>?>() {}.type
        val list: List<WareHouseItemBean>? =
            Gson().fromJson(intent.getStringExtra("selected"), type)
        if (!list.isNullOrEmpty())
            this.adapter.setList(list)
        setBottomVisible()
    }

    private fun setBottomVisible() {
        // For example, 0 items gives GONE and 2 items gives VISIBLE for all three rows.
        val bottomVisibility = if (adapter.data.size > 0) View.VISIBLE else View.GONE
        mBinding.tvRemark.visibility = bottomVisibility
        mBinding.flRemark.visibility = bottomVisibility
        mBinding.llTotal.visibility = bottomVisibility
        setTotal()
    }

    private fun setTotal() {
        // Counts list rows. For example, 3 items shows "数量合计：3".
        mBinding.tvTotal.text = "数量合计：" + adapter.data.size
    }
}
