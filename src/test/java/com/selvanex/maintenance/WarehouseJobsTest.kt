/*
 * Robolectric tests of warehouse work: browsing inbound records, creating one with quantities,
 * prices and SNs, querying stock, entering SNs with their checks, and tracing an SN. Most tests
 * log in as "admin", open a home shortcut and follow screens with Host.follow and Host.returnTo.
 * j55 and the unknown-serial test instead start their activity directly with an intent. Saved
 * results are read back with Host.api queries. The companion's inRow and typeInDialog are also
 * used by RepairJobsTest.
 */
package com.selvanex.maintenance

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvanex.maintenance.GoodsJobsTest.Companion.pastFastClickGuard
import com.selvanex.maintenance.activity.InventoryQueryActivity
import com.selvanex.maintenance.activity.ProviderSelectActivity
import com.selvanex.maintenance.activity.SNQueryActivity
import com.selvanex.maintenance.activity.SNSearchActivity
import com.selvanex.maintenance.activity.WareHousingAddActivity
import com.selvanex.maintenance.activity.WareHousingSelectGoodsActivity
import com.selvanex.maintenance.activity.WarehouseDetailActivity
import com.selvanex.maintenance.activity.WarehouseManagementActivity
import com.selvanex.maintenance.activity.WarehousingAddDeviceActivity
import com.selvanex.maintenance.utils.SNUtils
import com.selvanex.maintenance.widget.SuperTextView
import com.yzq.zxinglibrary.android.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** J52–J56: stock-in records (入库管理), a new stock-in with its SNs, inventory (库存查询) and SN tracking (设备号跟踪). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class WarehouseJobsTest {
    @Before
    fun setUp() {
        Host.reset()
        // Cleared because SNs left in SNUtils are refused as duplicates of another row, which j55
        // relies on by adding one itself.
        SNUtils.clear()
    }

    private fun inbounds(): Activity = Host.shortcut(Host.logIn("admin"), "入库管理").also {
        assertEquals(WarehouseManagementActivity::class.java, it.javaClass)
        Host.see(it, "RK0001")
    }

    @Test
    fun j52BrowseInboundRecordsAndViewOne() {
        // Recreated first, so the tabs and records must survive an activity restart.
        val list = Host.recreate(inbounds())
        Host.sees(list, "采购入库", "调拨入库", "华电设备供应商")
        Host.tapRow(list, "RK0001")
        val detail = Host.follow(list)
        assertEquals(WarehouseDetailActivity::class.java, detail.javaClass)
        Host.see(detail, "数量合计：80")
        Host.sees(detail, "采购入库", "华电设备供应商", "上海中心仓", "30kW充电模块", "成本单价(元)：2800")
        inRow(detail, "30kW充电模块", R.id.tv_sn)
        Host.sees(detail, "SN20240002")
    }

    @Test
    fun j53CreateAnInboundRecordWithQuantitiesPricesAndSns() {
        val list = inbounds()
        Host.tap(list, "新增入库")
        val add = Host.follow(list)
        assertEquals(WareHousingAddActivity::class.java, add.javaClass)
        Host.see(add, "上海中心仓")
        // The inbound type is the first field a submit requires.
        add.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请选择入库类型！", Host.toast())
        add.findViewById<View>(R.id.stv_type).performClick()
        Host.tapRow(add, "调拨入库")
        // The picked menu row is written into the SuperTextView's content.
        assertEquals("调拨入库", add.findViewById<SuperTextView>(R.id.stv_type).content)
        // supplier
        add.findViewById<View>(R.id.stv_custom).performClick()
        val provider = Host.follow(add)
        assertEquals(ProviderSelectActivity::class.java, provider.javaClass)
        Host.see(provider, "星联配件贸易")
        Host.tapRow(provider, "星联配件贸易")
        Host.returnTo(add, provider)
        // goods
        add.findViewById<View>(R.id.ll_add).performClick()
        val select = Host.follow(add)
        assertEquals(WareHousingSelectGoodsActivity::class.java, select.javaClass)
        Host.see(select, "16A空气开关")
        inRow(select, "30kW充电模块", R.id.tv_add)
        inRow(select, "16A空气开关", R.id.tv_add)
        // Adding two goods makes the selection total 2.
        Host.sees(select, "合计：2")
        select.findViewById<View>(R.id.tv_submit).performClick()
        Host.returnTo(add, select)
        // A tracked item without SNs blocks saving, and the toast names the item.
        Host.see(add, "录入SN设备号")
        pastFastClickGuard()
        add.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请录入 30kW充电模块 SN设备号！", Host.toast())
        // quantity and price of the plain item
        inRow(add, "16A空气开关", R.id.tv_add)
        typeInDialog(add, "4")
        inRow(add, "16A空气开关", R.id.tv_add_price)
        typeInDialog(add, "12.5")
        // Quantity 4, then price 12.5, then quantity 2: the saved line is 2 × 12.5 = 25.0, so the
        // total must be recomputed when the count changes after the price.
        inRow(add, "16A空气开关", R.id.tv_add)   // a new quantity on a priced line recomputes its total
        typeInDialog(add, "2")
        // SNs of the tracked item (J55)
        inRow(add, "30kW充电模块", R.id.tv_add)
        val sns = Host.follow(add)
        assertEquals(WarehousingAddDeviceActivity::class.java, sns.javaClass)
        typeSn(sns, "NEWSN0001")
        typeSn(sns, "NEWSN0002")
        sns.findViewById<View>(R.id.btn_submit).performClick()
        Host.returnTo(add, sns)
        // The two module SNs plus 2 switches make 4.
        Host.sees(add, "数量合计：4")
        pastFastClickGuard()
        add.findViewById<View>(R.id.tv_submit).performClick()
        Host.until("saved") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // Filtered by type 1, the query must return only the new record; single() fails otherwise.
        val row = (Host.api("material/material/inbound/queryMaterialInbound", mapOf("page" to 1, "size" to 10, "type" to 1))["materialInboundInfoList"] as List<*>)
            .single() as Map<*, *>
        assertEquals("星联配件贸易", row["supplierName"])
        val detail = Host.api("material/material/inbound/queryMaterialInboundDetail", mapOf("id" to row["id"]))
        val lines = (detail["materialInfoList"] as List<*>).map { it as Map<*, *> }.associateBy { it["materialName"] }
        assertEquals(listOf("NEWSN0001", "NEWSN0002"), lines["30kW充电模块"]!!["sequencesNumberList"])
        // num comes back as a number, while unitPrice and totalPrice come back as strings.
        assertEquals(listOf(2.0, "12.5", "25.0"), listOf("num", "unitPrice", "totalPrice").map { lines["16A空气开关"]!![it] })
        // With 2 switches added, warehouse 1 is expected to hold 22.
        assertEquals(22.0, stock("16A空气开关", "1"))
    }

    @Test
    fun j54CheckInventory() {
        val query = Host.shortcut(Host.logIn("admin"), "库存查询")
        assertEquals(InventoryQueryActivity::class.java, query.javaClass)
        Host.see(query, "扎带(100根)")
        Host.sees(query, "30kW充电模块", "50")
        query.findViewById<EditText>(R.id.et_search).setText("充电模块")
        query.findViewById<View>(R.id.iv_search).performClick()
        // The search runs on the iv_search tap and hides goods that do not match, such as
        // 扎带(100根).
        Host.until("search") { !Host.texts(query).contains("扎带(100根)") }
        // ll_stock reveals the module's SNs, SN20240003 among them.
        inRow(query, "30kW充电模块", R.id.ll_stock)
        Host.see(query, "SN20240003")
    }

    @Test
    fun j55CaptureSnsTypedAndScannedRefusingDuplicates() {
        // Registers an SN for another row so the cross-row duplicate check can fire.
        SNUtils.add("OTHERROW1")
        // The screen is given position 1, the preset SN KEPT00001, and fromWarehouseManagement
        // true, which hides the auto-SN button.
        val sns = Host.start(Intent(Host.context, WarehousingAddDeviceActivity::class.java)
            .putExtra("position", 1).putExtra("sn", arrayListOf("KEPT00001")).putExtra("fromWarehouseManagement", true))
        assertFalse(sns.findViewById<View>(R.id.tv_auto_sn).isShown)
        // AB12 is refused because its 4 characters fall below the 5 to 40 that the toast names.
        typeSn(sns, "AB12")
        assertEquals("只能录入英文字母大小写及数字，且长度在5~40之间！", Host.toast())
        typeSn(sns, "KEPT00001")
        assertEquals("设备号重复，请重新输入！", Host.toast())
        typeSn(sns, "OTHERROW1")
        assertEquals("此设备号与其他商品设备号重复，请重新输入！", Host.toast())
        // Characters other than letters and digits are dropped: NEW-00 1x becomes NEW001x, 7
        // characters, and is accepted.
        typeSn(sns, "NEW-00 1x")
        Host.sees(sns, "NEW001x")
        // scanned
        shadowOf(Host.context as android.app.Application).grantPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")
        sns.findViewById<View>(R.id.iv_scan).performClick()
        val scan = shadowOf(sns).nextStartedActivity
        assertEquals(CaptureActivity::class.java.name, scan.component!!.className)
        // The scanner's answer is fed back under codedContent, as a scanner result would be.
        shadowOf(sns).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("codedContent", "SCAN00001"))
        // After a scan, 結束 stops scanning; the count of 3 is the preset SN, the typed one and the
        // scanned one.
        Host.see(sns, "结束")
        Host.tap(sns, "结束")
        Host.sees(sns, "已录入数量：3")
        sns.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(sns).resultCode)
        // The result echoes position 1 and lists the SNs in entry order, starting with the preset
        // one.
        assertEquals(1, shadowOf(sns).resultIntent.getIntExtra("position", -1))
        assertEquals(listOf("KEPT00001", "NEW001x", "SCAN00001"), shadowOf(sns).resultIntent.getStringArrayListExtra("sn"))
    }

    @Test
    fun j56TrackADeviceSerialNumber() {
        val query = Host.shortcut(Host.logIn("admin"), "设备号跟踪")
        assertEquals(SNQueryActivity::class.java, query.javaClass)
        query.findViewById<View>(R.id.cl_search).performClick()
        val search = Host.follow(query)
        assertEquals(SNSearchActivity::class.java, search.javaClass)
        // No search tap follows: matches for the partial SN are expected to appear from the typed
        // text alone.
        search.findViewById<EditText>(R.id.et_search).setText("SN2024000")
        Host.see(search, "SN20240002")
        Host.tapRow(search, "SN20240002")
        Host.returnTo(query, search)
        Host.see(query, "RK0001")
        Host.sees(query, "30kW充电模块", "上海中心仓")
    }

    @Test
    fun j56UnknownSerialShowsNoData() {
        Host.logIn("admin")
        // Logged in first, then SNSearchActivity is started directly, without the query screen.
        val search = Host.start(Intent(Host.context, SNSearchActivity::class.java))
        search.findViewById<EditText>(R.id.et_search).setText("ZZZZ")
        Host.until("answer") { Host.toast() == "未查询到相关数据!" }
    }

    // ------------------------------------------------------------------ helpers

    private fun stock(name: String, warehouseId: String): Any? =
        (Host.api("material/material/hanger/queryMaterialHanger", mapOf("text" to name, "warehouseId" to warehouseId, "page" to 1, "size" to 10))["hangerInfoList"] as List<*>)
            .map { it as Map<*, *> }.single()["total"]

    /**
     * Types an SN and taps add, then idles so the toast or the list update is in place for the
     * next check.
     */
    private fun typeSn(a: Activity, sn: String) {
        a.findViewById<EditText>(R.id.et_code).setText(sn)
        a.findViewById<View>(R.id.tv_add).performClick()
        Host.idle()
    }

    /**
     * Shared helpers imported by RepairJobsTest as well.
     */
    companion object {
        /** Taps the view [id] in the list row that shows [label]. */
        fun inRow(a: Activity, label: String, id: Int) {
            var row: View = Host.see(a, label)
            // Climbs from the label to the RecyclerView's direct child, which is the row, so that
            // id is looked up only inside that row and the same id in other rows is never clicked.
            while (row.parent !is RecyclerView) row = row.parent as View
            row.findViewById<View>(id).performClick()
            Host.idle()
        }

        /** Types [value] into the open input dialog and confirms it. */
        fun typeInDialog(a: Activity, value: String) {
            // A lambda, so each call re-reads the window and finds the DialogX input only once it
            // is shown.
            val inputs = { Host.views(a.window.decorView).filterIsInstance<EditText>().filter { it.isShown && it.id == com.kongzue.dialogx.R.id.txt_input } }
            Host.until("input dialog") { inputs().isNotEmpty() }
            // The last shown input is filled, and the last visible 确定 below is tapped to match it.
            inputs().last().setText(value)
            Host.views(a.window.decorView).filterIsInstance<TextView>().last { it.isShown && it.text.toString() == "确定" }.performClick()
            Host.idle()
        }
    }
}
