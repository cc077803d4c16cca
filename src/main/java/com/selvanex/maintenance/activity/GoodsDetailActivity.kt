/*
 * Displays one material's details, fetched by the id passed in the launching intent, and lets
 * users with edit permission open an edit screen. initParam reads the id. initData registers the
 * edit launcher, sets up navigation and makes the first fetch. The observer in initViewObservable
 * copies the returned fields into the form. When the edit screen returns RESULT_OK, the details
 * are fetched again and needRefresh is set, so leaving by the title bar or the back button then
 * reports RESULT_OK to the caller.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityGoodsDetailBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.setDelegate
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class GoodsDetailActivity : BaseActivity<ActivityGoodsDetailBinding, DeviceViewModel>(R.layout.activity_goods_detail) {
    private var id: String? = null
    private lateinit var update: ActivityResultLauncher<Intent>
    private var needRefresh = false

    override fun initParam() {
        super.initParam()
        id = intent.getStringExtra("id")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.queryMaterialDetail.observe(this) { response ->
            if (response.code == Constants.HTTP_SUCCESS) {
                response.data?.let { bean ->
                    mBinding.stvName.setContent(bean.name)
                    mBinding.stvCode.setContent(bean.code)
                    // The switch is checked only when isHaveSn equals the string "0"; any other
                    // value, including null, leaves it unchecked.
                    mBinding.stvSn.getSwitch().isChecked = bean.isHaveSn == "0"
                    mBinding.stvType.setContent(bean.categoryName)
                    mBinding.stvBrand.setContent(bean.brandName)
                    mBinding.stvModel.setContent(bean.modelName)
                    // Unit codes "0" through "3" map to fixed labels, and any other value,
                    // including null, shows an empty string.
                    mBinding.stvUnit.setContent(when (bean.unit) {
                        "0" -> "个"
                        "1" -> "台"
                        "2" -> "套"
                        "3" -> "根"
                        else -> ""
                    })
                    mBinding.stvSize.setContent(bean.size)
                    mBinding.stvWeight.setContent(bean.weight)
                    // The power section is hidden when outputPower is null or empty. In that case
                    // its five fields are not filled either, including current and voltages.
                    mBinding.llPower.visibility = if (bean.outputPower.isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (!bean.outputPower.isNullOrEmpty()){
                        mBinding.stvPower.setContent(bean.outputPower)
                        mBinding.stvElectric.setContent(bean.outputCurrent)
                        mBinding.stvDc.setContent(bean.dcOutputVoltage)
                        mBinding.stvAcInput.setContent(bean.acInputVoltage)
                        mBinding.stvDcInput.setContent(bean.dcInputVoltage)
                    }
                    mBinding.etRemark.setText(bean.description)
                    // The counter shows the description length against 500: a 12-character
                    // description gives "12/500" and a null description gives "0/500".
                    mBinding.tvRemarkNum.text = "${bean.description?.length ?: 0}/500"
                    mBinding.stvStockMinimum.setContent(bean.minNum)
                    mBinding.stvStockMaximum.setContent(bean.maxNum)
                    // A null or empty image list is replaced by a new empty list, so the photo
                    // layout is always given a non-null list.
                    if (bean.imageUrlsList.isNullOrEmpty()) {
                        mBinding.photoLayout.setData(ArrayList())
                    } else {
                        mBinding.photoLayout.setData(bean.imageUrlsList)
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // A successful edit reloads the details and marks that the caller should be told of the
        // change.
        update = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                needRefresh = true
                queryMaterialDetail()
            }
        }
        mBinding.titleBar.setLeftClickListener {
            if (needRefresh) {
                setResult(RESULT_OK)
            }
            finish()
        }
        // The edit action is added only when the user holds the "inventory:material:edit"
        // permission.
        if (PermissionsUtils.hasPermission("inventory:material:edit")) {
            mBinding.titleBar.addAction(object : TitleBar.TextAction("编辑商品") {
                override fun performAction(view: View) {
                    update.launch(Intent(this@GoodsDetailActivity, GoodsUpdateActivity::class.java).apply {
                        putExtra("id", id)
                    })
                }
            })
        }
        mBinding.photoLayout.setDelegate(this)
        queryMaterialDetail()
    }

    /**
     * Repeats the title bar's check so that both ways of leaving report an edit to the caller.
     */
    override fun onBackPressed() {
        if (needRefresh) {
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }

    private fun queryMaterialDetail() {
        // The map allows a null value because id comes straight from the intent extra and may be
        // absent.
        HashMap<String, String?>().apply {
            this["id"] = id
            mViewModel.queryMaterialDetail(this)
        }
    }
}
