/*
 * Drives the goods catalogue screens end to end: it logs in as admin, opens the catalogue from the
 * home grid, and then browses, filters, views, adds and edits goods by tapping through the UI with
 * the Host helpers. The add and edit tests do not trust the screen alone. They read the saved
 * material back through the backend's queryMaterial endpoint to check which fields were stored,
 * and in what coded form. Each test begins from Host.reset, so the server data and the app's
 * singletons never carry over between tests.
 */
package com.selvanex.maintenance

import android.app.Activity
import android.view.View
import com.selvanex.maintenance.activity.GoodsAddActivity
import com.selvanex.maintenance.activity.GoodsDetailActivity
import com.selvanex.maintenance.activity.GoodsListActivity
import com.selvanex.maintenance.activity.GoodsUpdateActivity
import com.selvanex.maintenance.widget.SuperTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** J48–J51: the goods catalogue (商品信息): browse, view, add, edit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class GoodsJobsTest {
    /**
     * Host.reset clears the backend and the app's token, the FastClickUtils timestamp and the
     * EventBus default instance, so one test's login or taps cannot leak into the next.
     */
    @Before
    fun setUp() = Host.reset()

    /**
     * Waiting for a row known to be in the seed data means callers only get the list once its
     * first page has come back from the backend, so later row taps find something to hit.
     */
    private fun goodsList(): Activity = Host.shortcut(Host.logIn("admin"), "商品信息").also {
        Host.see(it, "30kW充电模块")
    }

    /**
     * The filter panel is opened with the 筛选 text. The category chooser inside it is reached by
     * its view id, a category row is picked and then confirmed, and afterwards only goods of that
     * category may remain.
     */
    @Test
    fun j48BrowseTheCatalogueAndFilterByCategory() {
        val list = goodsList()
        assertEquals(GoodsListActivity::class.java, list.javaClass)
        Host.sees(list, "16A空气开关", "类别：充电模块", "型号：REG75050")
        Host.tap(list, "筛选")
        list.findViewById<View>(R.id.stv_type).performClick()
        Host.see(list, "通用耗材")
        Host.tapRow(list, "通用耗材")
        Host.tap(list, "确定")
        // This first waits for the charging-module row to disappear, which shows the filtered
        // reload has arrived. Checking the expected rows straight away could pass against the old,
        // unfiltered list.
        Host.until("filtered") { !Host.texts(list).contains("30kW充电模块") }
        Host.sees(list, "16A空气开关", "扎带(100根)")
    }

    /**
     * Opening a row must start GoodsDetailActivity and show that item's code, category, brand,
     * model, unit, power and the edit action.
     */
    @Test
    fun j49ViewAGoodsItem() {
        val list = goodsList()
        Host.tapRow(list, "30kW充电模块")
        val detail = Host.follow(list)
        assertEquals(GoodsDetailActivity::class.java, detail.javaClass)
        // see() polls until the code appears, so the detail request has finished before sees()
        // checks the other fields in one go.
        Host.see(detail, "WL0001")
        Host.sees(detail, "充电模块", "英飞源", "REG75050", "个", "30kW", "编辑商品")
    }

    /**
     * Submitting with missing fields shows one toast at a time in a fixed order (type before
     * output power). A full submit then finishes with RESULT_OK and stores exactly one material
     * under the new name.
     */
    @Test
    fun j50AddAGoodsItemWithItsChecks() {
        val list = goodsList()
        Host.tap(list, "添加商品")
        val add = Host.follow(list)
        assertEquals(GoodsAddActivity::class.java, add.javaClass)
        stv(add, R.id.stv_name).editView.setText("60kW充电模块")
        add.findViewById<View>(R.id.btn_submit).performClick()
        // Only the name is filled in, so the type check is the first one that fails.
        assertEquals("请选择商品类型！", Host.toast())
        stv(add, R.id.stv_type).performClick()
        Host.see(add, "充电设备配件")
        Host.tapRow(add, "充电设备配件")
        stv(add, R.id.stv_brand).performClick()
        Host.see(add, "英飞源")
        Host.tapRow(add, "英飞源")
        stv(add, R.id.stv_model).performClick()
        Host.see(add, "GB-250A")
        Host.tapRow(add, "GB-250A")
        stv(add, R.id.stv_unit).performClick()
        Host.tapRow(add, "台")
        add.findViewById<View>(R.id.btn_submit).performClick()
        // Type, brand, model and unit are now set, so the next check reached is output power.
        assertEquals("请输入输出功率！", Host.toast())
        stv(add, R.id.stv_power).editView.setText("60kW")
        assertTrue(stv(add, R.id.stv_sn).getSwitch().isChecked)   // shown as an SN item, stored as one ("0")
        add.findViewById<View>(R.id.btn_submit).performClick()
        Host.until("saved") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val stored = materials("60kW充电模块").single()
        // The six stored values are compared in key order. For example, the unit row 台 must come
        // back as unit "1", and the checked SN switch must come back as isHaveSn "0".
        assertEquals(listOf("充电设备配件", "英飞源", "GB-250A", "1", "60kW", "0"),
            listOf("categoryName", "brandName", "modelName", "unit", "outputPower", "isHaveSn").map { stored[it] })
    }

    /**
     * Editing keeps the item's code and replaces its name. An emptied name is refused with a toast
     * before anything is sent.
     */
    @Test
    fun j51EditAGoodsItem() {
        val list = goodsList()
        Host.tapRow(list, "16A空气开关")
        val detail = Host.follow(list)
        Host.see(detail, "WL0003")
        Host.tap(detail, "编辑商品")
        val update = Host.follow(detail)
        assertEquals(GoodsUpdateActivity::class.java, update.javaClass)
        // The update screen fills its fields after a backend call, so the test waits for the old
        // name before it clears it.
        Host.until("prefill") { stv(update, R.id.stv_name).edit == "16A空气开关" }
        assertEquals("德力西", stv(update, R.id.stv_brand).content)
        stv(update, R.id.stv_name).editView.setText("")
        update.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请输入商品名称！", Host.toast())
        stv(update, R.id.stv_name).editView.setText("32A空气开关")
        update.findViewById<View>(R.id.btn_submit).performClick()
        Host.until("saved") { update.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(update).resultCode)
        // WL0003 must survive the rename, which shows the edit changed the existing record rather
        // than adding a new one.
        assertEquals(listOf("WL0003", "1"), listOf("code", "isHaveSn").map { materials("32A空气开关").single()[it] })
        // A search by the old name must now find nothing. If the screen had saved a copy, the old
        // record would still match.
        assertTrue(materials("16A空气开关").isEmpty())
    }

    // ------------------------------------------------------------------ helpers

    private fun stv(a: Activity, id: Int) = a.findViewById<SuperTextView>(id)

    /**
     * Queries materials as admin (the default user of Host.api), asking for page 1 with up to 99
     * rows that match text, and unpacks materialInfoList into maps keyed by field name.
     */
    private fun materials(text: String) =
        (Host.api("material/material/v2/queryMaterial", mapOf("page" to 1, "size" to 99, "text" to text))["materialInfoList"] as List<*>)
            .map { it as Map<*, *> }

    /**
     * pastFastClickGuard sleeps 1600 ms, 100 ms past the 1.5 s window. It uses Thread.sleep
     * because the guard reads the wall clock, and advancing the looper with Host.pass would not
     * move that clock.
     */
    companion object {
        /** Screens ignore a submit that follows another within 1.5 s (FastClickUtils, on the wall clock). */
        fun pastFastClickGuard() = Thread.sleep(1600)
    }
}
