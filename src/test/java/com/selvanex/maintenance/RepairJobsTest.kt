/*
 * Robolectric tests of the repair depot: registering faulty parts inbound, browsing the depot,
 * printing an SN label, accepting parts, filtering customers, and recording repair results with or
 * without spare parts. Each test logs in as "repair" and opens a home shortcut, then walks between
 * screens with Host.follow and Host.returnTo. Row buttons are reached through
 * WarehouseJobsTest.inRow, and quantities are typed through typeInDialog. Outcomes are checked
 * against the server with item, which looks a part up by SN. A repeated submit on the same screen
 * is preceded by GoodsJobsTest.pastFastClickGuard.
 */
package com.selvanex.maintenance

import android.app.Activity
import android.view.View
import com.selvanex.maintenance.GoodsJobsTest.Companion.pastFastClickGuard
import com.selvanex.maintenance.WarehouseJobsTest.Companion.inRow
import com.selvanex.maintenance.WarehouseJobsTest.Companion.typeInDialog
import com.selvanex.maintenance.activity.MaintenanceAddGoodsActivity
import com.selvanex.maintenance.activity.MaintenanceAddSelectGoodsActivity
import com.selvanex.maintenance.activity.MaintenanceAcceptActivity
import com.selvanex.maintenance.activity.MaintenanceDetailActivity
import com.selvanex.maintenance.activity.MaintenanceGoodsActivity
import com.selvanex.maintenance.activity.MaintenanceGoodsDetailActivity
import com.selvanex.maintenance.activity.MaintenanceListActivity
import com.selvanex.maintenance.activity.MaintenanceResultActivity
import com.selvanex.maintenance.activity.MaintenanceSelectGoodsActivity
import com.selvanex.maintenance.activity.MaintenanceWareHousingActivity
import com.selvanex.maintenance.activity.SupplierSelectActivity
import com.selvanex.maintenance.activity.WareHousingSelectGoodsActivity
import com.selvanex.maintenance.activity.WarehousingAddDeviceActivity
import com.selvanex.maintenance.utils.SNUtils
import com.selvanex.maintenance.widget.SuperTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J57–J62: the repair depot (维修入库 / 维修库 / 受理维修 / 维修管理). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RepairJobsTest {
    @Before
    fun setUp() {
        Host.reset()
        // SNUtils is cleared too, because SNs it still holds count as duplicates when new ones are
        // entered, as j55 shows.
        SNUtils.clear()
    }

    /**
     * Finds a depot item by SN through the repair inbound material query; single() fails unless
     * exactly one item matches.
     */
    private fun item(sn: String) =
        (Host.api("material/maintenance/inbound/queryMaintenanceInboundMaterial", mapOf("text" to sn, "page" to 1, "size" to 10))["maintenanceMaterialList"] as List<*>)
            .map { it as Map<*, *> }.single()

    /**
     * Idles after the click so the click's follow-up work has run before the next assertion.
     */
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick().also { Host.idle() }

    @Test
    fun j57RegisterFaultyPartsComingInForRepair() {
        val inbound = Host.shortcut(Host.logIn("repair"), "维修入库")
        assertEquals(MaintenanceWareHousingActivity::class.java, inbound.javaClass)
        Host.see(inbound, "上海中心仓")
        click(inbound, R.id.stv_custom)
        val customer = Host.follow(inbound)
        assertEquals(SupplierSelectActivity::class.java, customer.javaClass)
        Host.tapRow(customer, "西湖停车管理有限公司")
        Host.returnTo(inbound, customer)
        // A submit before the warranty length is entered must be refused with the 保修时长 toast.
        click(inbound, R.id.tv_submit)
        assertEquals("请输入保修时长！", Host.toast())
        // Warranty 7 is typed and the period 3个月 is picked; they are saved as repairTime 7 and
        // periods 90.
        inbound.findViewById<SuperTextView>(R.id.stv_recycle).editView.setText("7")
        click(inbound, R.id.stv_day)
        Host.tapRow(inbound, "3个月")
        click(inbound, R.id.ll_add)
        val goods = Host.follow(inbound)
        assertEquals(WareHousingSelectGoodsActivity::class.java, goods.javaClass)
        Host.see(goods, "直流充电枪")
        // Only SN-tracked goods are offered, so the plain 16A switch is absent.
        assertTrue(!Host.texts(goods).contains("16A空气开关")) // SN goods only
        inRow(goods, "直流充电枪", R.id.tv_add)
        click(goods, R.id.tv_submit)
        Host.returnTo(inbound, goods)
        inRow(inbound, "直流充电枪", R.id.tv_add)
        val sns = Host.follow(inbound)
        assertEquals(WarehousingAddDeviceActivity::class.java, sns.javaClass)
        // The auto-SN button is shown here, whereas j55, started with fromWarehouseManagement,
        // expects it hidden.
        assertTrue(sns.findViewById<View>(R.id.tv_auto_sn).isShown)
        sns.findViewById<android.widget.EditText>(R.id.et_code).setText("RPSN00001")
        click(sns, R.id.tv_add)
        click(sns, R.id.btn_submit)
        Host.returnTo(inbound, sns)
        // This is the second tap on tv_submit in this screen, so the guard is passed first.
        pastFastClickGuard()
        click(inbound, R.id.tv_submit)
        Host.until("saved") { inbound.isFinishing }
        val stored = item("RPSN00001")
        // A newly registered item has status 0, and the 3个月 period is stored as 90.
        assertEquals(listOf("西湖停车管理有限公司", "直流充电枪", "0", "7", 90.0),
            listOf("supplierName", "materialName", "status", "repairTime", "periods").map { stored[it] })
    }

    private fun depot(): Activity = Host.shortcut(Host.logIn("repair"), "维修库").also {
        assertEquals(MaintenanceGoodsActivity::class.java, it.javaClass)
        Host.see(it, "SN20239001")
    }

    @Test
    fun j58BrowseTheDepotAndViewAPart() {
        // The depot is recreated before the checks, so its tabs and rows must survive a restart of
        // the activity.
        val depot = Host.recreate(depot())
        Host.sees(depot, "全部", "待维修", "维修中", "良品", "废品", "SN20238001")
        Host.tapRow(depot, "SN20239001")
        val detail = Host.follow(depot)
        assertEquals(MaintenanceGoodsDetailActivity::class.java, detail.javaClass)
        Host.see(detail, "申城充电运营有限公司")
        Host.sees(detail, "30kW充电模块")
        // The warranty ends today plus 90 days, matching the 3个月 period.
        Host.sees(detail, "3个月", java.time.LocalDate.now().plusDays(90).toString())   // warranty end: inbound + 90 days
        click(detail, R.id.btn_inspect)
        // Only the launched intent is checked; the accept screen itself is not run.
        assertEquals(MaintenanceAcceptActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun j59PrintAnSnLabel() {
        val depot = depot()
        inRow(depot, "SN20239001", R.id.btn_print)
        Host.see(depot, "商品名称：30kW充电模块")
        // The confirm button is the last visible btn_print in the window, which sets it apart from
        // the row's button tapped above.
        Host.views(depot.window.decorView).last { it.id == R.id.btn_print && it.isShown }.performClick()
        Host.until("printed") { Host.toast() == "打印成功" }
        val printed = item("SN20239001")
        // After this one print, printCount reads 1 and labelUrl points to a PNG.
        assertEquals(1.0, printed["printCount"])
        assertTrue(printed["labelUrl"].toString().endsWith(".png"))
    }

    @Test
    fun j60AcceptPartsForRepair() {
        val accept = Host.shortcut(Host.logIn("repair"), "受理维修")
        assertEquals(MaintenanceAcceptActivity::class.java, accept.javaClass)
        click(accept, R.id.tv_submit)
        // Submitting with no goods selected is refused first.
        assertEquals("请选择商品！", Host.toast())
        click(accept, R.id.ll_add)
        val select = Host.follow(accept)
        assertEquals(MaintenanceSelectGoodsActivity::class.java, select.javaClass)
        inRow(select, "SN：SN20239002", R.id.tv_add)
        click(select, R.id.tv_submit)
        Host.returnTo(accept, select)
        Host.see(accept, "SN：SN20239002")
        pastFastClickGuard()
        click(accept, R.id.tv_submit)
        // Acceptance moves the item to status 1 and records 李维修 as its engineer.
        Host.until("accepted") { item("SN20239002")["status"] == "1" }
        assertEquals("李维修", item("SN20239002")["maintenanceEngineerName"])
    }

    private fun repairOrders(): Activity = Host.shortcut(Host.logIn("repair"), "维修管理").also {
        assertEquals(MaintenanceListActivity::class.java, it.javaClass)
        Host.see(it, "直流充电枪")
    }

    @Test
    fun j61BrowseRepairOrders() {
        val list = Host.recreate(repairOrders())
        Host.sees(list, "全部", "维修中", "维修完成", "处理")
        Host.tapRow(list, "直流充电枪")
        assertEquals(MaintenanceDetailActivity::class.java, Host.follow(list).javaClass)
    }

    @Test
    fun j57ResettingTheCustomerFilterDropsItsDepartment() {
        // Sets a department filter that hides 申城充电运营有限公司, then checks that 重置 brings both
        // companies back.
        val inbound = Host.shortcut(Host.logIn("repair"), "维修入库")
        click(inbound, R.id.stv_custom)
        val customer = Host.follow(inbound)
        Host.sees(customer, "申城充电运营有限公司", "西湖停车管理有限公司")
        click(customer, R.id.tv_filter)
        click(customer, R.id.stv_dept)
        // iv_go opens 华东分公司's children so that 杭州项目部 can be tapped.
        inRow(customer, "华东分公司", R.id.iv_go)
        Host.tapRow(customer, "杭州项目部")
        Host.tap(customer, "确定")
        Host.until("filtered") { "申城充电运营有限公司" !in Host.texts(customer) }
        click(customer, R.id.tv_filter)
        Host.tap(customer, "重置")
        Host.sees(customer, "申城充电运营有限公司", "西湖停车管理有限公司")
    }

    @Test
    fun j62RecordResultsAndSubmitARepairOrder() {
        val list = repairOrders()
        Host.tapRow(list, "直流充电枪")
        val detail = Host.follow(list)
        Host.see(detail, "提交结果")
        click(detail, R.id.btn_submit)
        // A submit is refused while a line has no result, and the toast names that line.
        assertEquals("直流充电枪 未提交维修结果！", Host.toast())
        inRow(detail, "直流充电枪", R.id.btn_result)
        val result = Host.follow(detail)
        assertEquals(MaintenanceResultActivity::class.java, result.javaClass)
        click(result, R.id.btn_submit)
        assertEquals("请选择维修结果!", Host.toast())
        click(result, R.id.stv_result)
        Host.tapRow(result, "已修复")
        click(result, R.id.stv_use)
        // Answering 否 to parts used lets the order be submitted with no parts added.
        Host.tapRow(result, "否")
        click(result, R.id.btn_submit)
        Host.returnTo(detail, result)
        pastFastClickGuard()
        click(detail, R.id.btn_submit)
        Host.until("submitted") { detail.isFinishing }
        // The detail closes with RESULT_OK, and the repaired part SN20238001 moves to status 2.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        assertEquals("2", item("SN20238001")["status"])
    }

    @Test
    fun j62ARepairThatUsesPartsTakesThemFromStock() {
        val list = repairOrders()
        Host.tapRow(list, "直流充电枪")
        val detail = Host.follow(list)
        inRow(detail, "直流充电枪", R.id.btn_result)
        val result = Host.follow(detail)
        click(result, R.id.stv_result)
        Host.tapRow(result, "已修复")
        click(result, R.id.stv_use)
        // Answering 是 makes parts required: the next submit is refused with 未添加配件 until some are
        // added.
        Host.tapRow(result, "是")
        click(result, R.id.btn_submit)
        Host.returnTo(detail, result)
        click(detail, R.id.btn_submit)
        assertEquals("直流充电枪 未添加配件！", Host.toast())
        inRow(detail, "直流充电枪", R.id.btn_add)
        val parts = Host.follow(detail)
        assertEquals(MaintenanceAddGoodsActivity::class.java, parts.javaClass)
        Host.see(parts, "上海中心仓")
        click(parts, R.id.ll_add)
        val pick = Host.follow(parts)
        assertEquals(MaintenanceAddSelectGoodsActivity::class.java, pick.javaClass)
        inRow(pick, "16A空气开关", R.id.tv_add)
        click(pick, R.id.tv_submit)
        Host.returnTo(parts, pick)
        inRow(parts, "16A空气开关", R.id.tv_add)
        // The quantity 2 goes into the dialog that the row's add button opens, and the total line
        // confirms it.
        typeInDialog(parts, "2")
        Host.see(parts, "数量合计：2")
        pastFastClickGuard()
        click(parts, R.id.tv_submit)
        Host.returnTo(detail, parts)
        pastFastClickGuard()
        click(detail, R.id.btn_submit)
        Host.until("submitted") { detail.isFinishing }
        val hanger = (Host.api("material/material/hanger/queryMaterialHanger", mapOf("text" to "16A空气开关", "warehouseId" to "1", "page" to 1, "size" to 10))["hangerInfoList"] as List<*>)
            .single() as Map<*, *>
        // Once the order using 2 switches is submitted, the switch's stock in warehouse 1 is
        // expected to be 18.
        assertEquals(18.0, hanger["total"])
    }
}
