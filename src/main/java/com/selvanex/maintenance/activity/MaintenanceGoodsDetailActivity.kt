/*
 * Shows the full record of one maintenance item passed in through the intent, and lets the user
 * send that item on to acceptance. initParam must run before initData, because initData reads the
 * bean that initParam stores. Every field is then filled from that bean. Missing codes get
 * fallbacks, and the outbound status is chosen from three cases.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import com.google.gson.Gson
import com.xuexiang.xui.utils.SpanUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WareHouseItemBean
import com.selvanex.maintenance.databinding.ActivityMaintenanceGoodsDetailBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.color
import com.selvanex.maintenance.utils.copyToClipboard
import com.selvanex.maintenance.utils.getStatusOut
import com.selvanex.maintenance.utils.getStatusRes
import com.selvanex.maintenance.viewmodel.WarehousingViewModel

class MaintenanceGoodsDetailActivity :
    BaseActivity<ActivityMaintenanceGoodsDetailBinding, WarehousingViewModel>(
        R.layout.activity_maintenance_goods_detail
    ) {

    private var bean: WareHouseItemBean? = null

    override fun initParam() {
        super.initParam()

        // Precondition: the launching intent carries a WareHouseItemBean under "bean". The
        // non-null cast throws if the extra is absent or of another type.
        bean = (intent.getSerializableExtra("bean")) as WareHouseItemBean
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        // Marks this one item selected and wraps it in a list. The list goes as JSON under
        // "selected" to MaintenanceAcceptActivity, and then this screen closes, so pressing back
        // does not return here.
        mBinding.btnInspect.setOnClickListener {
            val data = Intent(this, MaintenanceAcceptActivity::class.java)
            val beans = arrayListOf<WareHouseItemBean>()
            bean?.isSelected = true
            bean?.let { it1 -> beans.add(it1) }
            data.putExtra("selected", Gson().toJson(beans))
            startActivity(data)
            finish()
        }
        bean?.let {
            mBinding.tvName.text = it.materialName
            mBinding.tvNumber.text = it.materialCode
            // A result of 0 from getStatusRes means this status has no icon, so the image is left
            // as the layout set it.
            if (it.status.getStatusRes() != 0)
                mBinding.tvStatus.setImageResource(
                    it.status.getStatusRes()
                )
            // The serial row gets its text and copy action only when a serial number exists. The
            // copy image is appended to the same spanned content.
            if (!it.sequencesNumber.isNullOrEmpty()) {
                mBinding.stvSn.setContent(
                    SpanUtils().append(
                        it.sequencesNumber.toString()
                    ).appendImage(R.mipmap.sn_copy).create()
                )
                mBinding.stvSn.setOnClickListener {
                    // Strips every "<img>" marker from the displayed content before copying, so
                    // only the serial text reaches the clipboard.
                    copyToClipboard(
                        mBinding.stvSn.content
                            .replace("<img>", "")
                    )
                }
            }
            mBinding.stvNumber.setContent(
                "${it.maintenanceCount}次"
            )
            mBinding.stvType.setContent(
                it.categoryName
            )
            mBinding.stvCustom.setContent(
                it.supplierName
            )
            mBinding.stvManager.setContent(
                it.businessManagerName
            )
            // Keeps only the first ten characters of inboundTime, so any non-null value here needs
            // at least ten characters.
            mBinding.stvTimeIn.setContent(
                it.inboundTime?.substring(
                    0,
                    10
                )
            )
            // Uses maintenanceCode, and falls back to maintenanceInboundCode only when
            // maintenanceCode is null.
            mBinding.stvCodeIn.setContent(
                if (it.maintenanceCode != null) it.maintenanceCode else
                    it.maintenanceInboundCode
            )
            mBinding.stvCycle.setContent(
                it.repairTime
            )
            mBinding.stvExpect.setContent(
                it.expectTime
            )
            mBinding.stvTime.setContent(
                it.createTime
            )
            // Divides periods by 30 to show months; for example, 90 gives 3个月.
            mBinding.stvWarranty.setContent(
                "${it.periods / 30}个月"
            )
            mBinding.stvWarrantyStart.setContent(
                it.startTime
            )
            mBinding.stvWarrantyEnd.setContent(
                it.endTime
            )
            mBinding.stvMaintenance.setContent(
                it.maintenanceEngineerName
            )
            // A null outbound time or code is shown as an empty string.
            mBinding.stvTimeOut.setContent(
                if (it.outboundTime != null) it.outboundTime else ""
            )
            mBinding.stvCodeOut.setContent(
                if (it.maintenanceOutboundCode != null)
                    it.maintenanceOutboundCode
                else ""
            )
            mBinding.stvStatusOut.getContentView()
                .setTextColor(
                    color(
                        this,
                        R.color.main_bg
                    )
                )
            // A null or empty outboundTime gives 未出库. Otherwise the label reads 已出库, and when
            // manner is present, the text that getStatusOut returns for it is appended in
            // brackets.
            if (it.outboundTime.isNullOrEmpty()) {
                mBinding.stvStatusOut.setContent("未出库")
            } else if (it.manner.isNullOrEmpty()) {
                mBinding.stvStatusOut.setContent("已出库")
            } else {
                mBinding.stvStatusOut.setContent(
                    "已出库(${it.manner.getStatusOut()})"
                )
            }
        }
    }
}
