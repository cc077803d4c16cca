/*
 * Robolectric tests that drive the device archive screens end to end through the Host helpers.
 * Each test logs in, opens the device list from its shortcut, taps rows, tabs and buttons, and
 * checks the texts on screen. Results of started activities are handed back by hand with
 * receiveResult or Host.returnTo. Stored data is checked again through Host.api. Host.reset runs
 * before each test, and the album save is observed through a fake MediaStore provider.
 */
package com.selvanex.maintenance

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selvanex.maintenance.activity.DeviceAddActivity
import com.selvanex.maintenance.activity.DeviceDetailActivity
import com.selvanex.maintenance.activity.DeviceListActivity
import com.selvanex.maintenance.activity.WorkOrderAddActivity
import com.selvanex.maintenance.fragment.BarrierGateAddFragment
import com.selvanex.maintenance.fragment.ChargingPileAddFragment
import com.selvanex.maintenance.widget.SuperTextView
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver

/** J38–J43: the device archive (设备档案). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceJobsTest {
    @Before
    fun setUp() {
        Host.reset()
    }

    /**
     * Logs in as the given user, super by default, opens the device archive shortcut and waits
     * until the first pile row is loaded, so later taps find their rows.
     */
    private fun deviceList(user: String = "super"): Activity = Host.shortcut(Host.logIn(user), "设备档案").also {
        Host.waitFor("piles") { Host.texts(it).contains("1号直流快充桩") }
    }

    @Test
    fun j38BrowseDevicesSearchAndSwitchToBarrierGates() {
        val list = deviceList()
        assertEquals(DeviceListActivity::class.java, list.javaClass)
        Host.sees(list, "CP0002", "超充桩A", "西湖快充桩", "人民广场充电站")
        // The type menu narrows the piles to one terminal type, and the search then narrows them
        // further by name.
        list.findViewById<View>(R.id.dfv_type)!!.performClick()
        Host.waitFor("menu") { Host.texts(list).contains("直流快充") }
        Host.tapRow(list, "直流快充")
        Host.waitFor("type filter") { !Host.texts(list).contains("2号交流慢充桩") }
        Host.sees(list, "1号直流快充桩", "西湖快充桩")
        list.findViewById<TextView>(R.id.et_search).text = "西湖"
        list.findViewById<View>(R.id.iv_search).performClick()
        Host.waitFor("search") { !Host.texts(list).contains("1号直流快充桩") }
        Host.sees(list, "西湖快充桩")
        // The parking facilities tab lists barrier gates, and the detail opened from a gate
        // carries its type code as an extra.
        Host.tap(list, "停车设施")
        Host.waitFor("gates") { Host.texts(list).contains("人民广场出口道闸") }
        Host.tapRow(list, "西湖入口道闸")
        val detail = Host.follow(list)
        assertEquals(DeviceDetailActivity::class.java, detail.javaClass)
        assertEquals("02000001", detail.intent.getStringExtra("deviceTypeCode"))
    }

    /** The device list, then the detail of the row showing [name]. */
    private fun detail(name: String): Activity {
        val list = deviceList()
        Host.tapRow(list, name)
        return Host.follow(list).also { d -> Host.waitFor("detail") { Host.texts(d).contains(name) } }
    }

    @Test
    fun j39DetailWithRepairHistoryAndPartReplacements() {
        // single() fails the test unless device 3 has exactly one order. One part is then booked
        // out against that order, so the part replacement tab has a row.
        val code = (Host.api("business/order/appOrderListByDeviceId", mapOf("deviceId" to "3"), "super")["orderMessageList"] as List<*>)
            .map { (it as Map<*, *>)["orderCode"] as String }.single()
        Host.api("material/material/outbound/addOrderMaterialOutbound", mapOf("orderCode" to code, "warehouseId" to "1",
            "outboundMaterialList" to listOf(mapOf("materialId" to "1", "maintenanceMaterialAmount" to 1, "maintenanceMaterialSequenceNum" to "SN20240001"))), "super")
        // Recreated, as on rotation, so the detail is checked after its state is rebuilt.
        val detail = Host.recreate(detail("超充桩A"))
        assertEquals(DeviceDetailActivity::class.java, detail.javaClass)
        Host.sees(detail, "CP0003", "超充", "浦东软件园停车场", "直流超充", "480", "1号枪", "CP0003-2", "上海运维一组", "王班长", "HT2023-03")
        Host.tap(detail, "维修记录")
        Host.waitFor("repairs") { Host.texts(detail).contains("超充桩A 枪头过热") }
        Host.sees(detail, code, "处理中")
        Host.tap(detail, "物料更换")
        Host.waitFor("parts") { Host.texts(detail).contains("30kW充电模块(WL0001)") }
        Host.sees(detail, code)
    }

    @Test
    fun j40ShowAndSaveTheQrCode() {
        val detail = detail("1号直流快充桩")
        Host.tap(detail, "二维码")
        Host.waitFor("qr dialog") { Host.texts(detail).contains("编号：CP0001") }
        Host.sees(detail, "长按二维码保存到相册")
        // The fake album takes the MediaStore authority, and anything written to its entry URI
        // lands in album.bytes.
        val album = Album()
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, album)
        shadowOf(detail.contentResolver).registerOutputStream(Album.ENTRY, album.bytes)
        detail.findViewById<View>(R.id.iv_qrcode)!!.performLongClick()
        Host.waitFor("saved") { Host.toast() != null }
        assertEquals("保存成功，请到系统相册查看！", Host.toast())
        // Saving also closes the QR dialog.
        assertFalse(Host.texts(detail).contains("编号：CP0001"))
        assertEquals("image/jpeg", album.values!!.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), album.bytes.toByteArray().take(2))   // a JPEG
    }

    private fun accessories(): Activity = detail("1号直流快充桩").also { d ->
        Host.tap(d, "设备配件")
        Host.waitFor("accessories") { Host.texts(d).contains("配件用量：2") }
    }

    /**
     * The stored accessory configs of device 1, read back to confirm what the screens saved.
     */
    private fun configs() = (Host.api("device/deviceConfig/list", mapOf("page" to 1, "size" to 10, "deviceId" to "1"), "super")["deviceConfigInfoList"] as List<*>)
        .map { it as Map<*, *> }

    @Test
    fun j41AddAccessoriesFromTheGoods() {
        val detail = accessories()
        Host.sees(detail, "30kW充电模块", "配件编号：WL0001")
        detail.findViewById<View>(R.id.iv_add)!!.performClick()
        val select = Host.follow(detail)
        Host.waitFor("goods") { Host.texts(select).contains("编号：WL0003") }
        Host.tap(select, "确定")
        // Confirming with nothing chosen only shows the toast and keeps the screen open.
        assertEquals("请选择商品！", Host.toast())
        Host.tapRow(select, "16A空气开关")
        Host.tap(select, "＋")
        Host.sees(select, "合计：1")
        Host.tap(select, "确定")
        Host.waitFor("added") { select.isFinishing }
        // The selection screen's result is delivered to the detail by hand, and the detail then
        // reloads its list.
        shadowOf(detail).receiveResult(select.intent, shadowOf(select).resultCode, null)
        Host.waitFor("list") { Host.texts(detail).contains("16A空气开关") }
        Host.sees(detail, "30kW充电模块", "配件编号：WL0003")
        // Pairs of material id and stored amount; numbers come back as Double, hence 2.0.
        assertEquals(listOf("1" to 2.0, "3" to 2.0), configs().map { it["materialInfoId"] to it["number"] })
    }

    @Test
    fun j41EditAndRemoveAnAccessory() {
        val detail = accessories()
        // Opens the more menu and clicks the item with that text in the most recent popup window.
        fun menu(item: String) {
            detail.findViewById<View>(R.id.iv_more)!!.performClick()
            val popup = shadowOf(Host.context as android.app.Application).latestPopupWindow
            Host.views(popup.contentView).filterIsInstance<TextView>().first { it.text == item }.performClick()
            Host.idle()
        }
        menu("修改")
        Host.waitFor("edit sheet") { Host.texts(detail).contains("修改配件") }
        Host.tap(detail, "＋")
        detail.findViewById<TextView>(R.id.et_sn)!!.text = "SN20231000"
        Host.tap(detail, "确定")
        Host.waitFor("saved") { Host.texts(detail).contains("配件用量：3") }
        // One press of plus raised the amount from 2 to 3, and the serial number was saved with
        // it.
        assertEquals(listOf(3.0 to "SN20231000"), configs().map { it["number"] to it["sequenceNumber"] })
        menu("删除")
        Host.waitFor("confirm") { Host.texts(detail).contains("确认") }
        Host.tap(detail, "确认")
        Host.waitFor("removed") { !Host.texts(detail).contains("30kW充电模块") }
        // The removal is checked against the stored configs, not only against the screen.
        assertTrue(configs().isEmpty())
    }

    /**
     * Only shown views count, and index picks among repeated ids: a gun row reuses stv_name and
     * stv_code, so index 1 reaches the gun's field.
     */
    private fun stv(root: View, id: Int, index: Int = 0) =
        Host.views(root).filter { it.id == id && it.isShown }[index] as SuperTextView

    /** Opens the menu of [id] and picks [item]. */
    private fun pick(a: Activity, root: View, id: Int, item: String) {
        stv(root, id).performClick()
        Host.waitFor(item) { Host.texts(a).contains(item) }
        Host.tapRow(a, item)
    }

    /** Picks a parking lot through ParkingSelectActivity and hands its answer back to [a]. */
    private fun pickParking(a: Activity, root: View, name: String) {
        stv(root, R.id.stv_parking).performClick()
        val select = Host.follow(a)
        Host.waitFor("parking lots") { Host.texts(select).contains(name) }
        Host.tapRow(select, name)
        Host.waitFor("parking picked") { select.isFinishing }
        Host.returnTo(a, select)
    }

    /**
     * A null toast means the submit should pass validation; the caller then waits for the screen
     * to finish.
     */
    private fun submit(root: View, toast: String?) {
        root.findViewById<View>(R.id.btn_submit).performClick()
        Host.idle()
        if (toast != null) assertEquals(toast, Host.toast())
    }

    /** The add screen's page for one device kind. */
    private fun page(add: Activity, kind: Class<*>): View =
        (add as FragmentActivity).supportFragmentManager.fragments.first { kind.isInstance(it) }.requireView()

    @Test
    fun j42AddAChargingPileWithGunsAndItsChecks() {
        val list = deviceList()
        Host.tap(list, "添加设备")
        val opened = Host.follow(list)
        val typed = page(opened, ChargingPileAddFragment::class.java)
        stv(typed, R.id.stv_code).editView.setText("CP0100")
        stv(typed, R.id.stv_name).editView.setText("新建快充桩")
        // turned once, the form comes back with each field's own text
        val add = Host.recreate(opened)
        assertEquals(DeviceAddActivity::class.java, add.javaClass)
        val pile = page(add, ChargingPileAddFragment::class.java)
        assertEquals(listOf("CP0100", "新建快充桩"), listOf(R.id.stv_code, R.id.stv_name).map { stv(pile, it).edit })
        // Each submit shows the message for the first missing field, and filling that field moves
        // it on to the next: type, power, station, then gun code.
        submit(pile, "请选择终端类型!")
        pick(add, pile, R.id.stv_type, "直流快充")
        submit(pile, "请输入充电最大功率!")
        stv(pile, R.id.stv_power).editView.setText("240")
        submit(pile, "请选择所属场站!")
        pickParking(add, pile, "浦东软件园停车场")
        // Picking the station also fills in its team and address.
        Host.sees(add, "浦东软件园停车场", "上海运维一组", "郭守敬路498号")
        Host.tap(add, "+ 添加充电枪")
        stv(pile, R.id.stv_name, 1).editView.setText("A枪")
        submit(pile, "请输入充电枪编号!")
        stv(pile, R.id.stv_code, 1).editView.setText("CP0100-1")
        submit(pile, null)
        Host.waitFor("added") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The add screen's result goes back to the list, which then shows the new pile.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        Host.waitFor("list") { Host.texts(list).contains("新建快充桩") }
        val stored = (Host.api("device/app/device/chargingPile/queryChargingPile", mapOf("page" to 1, "size" to 10, "text" to "CP0100"), "super")["chargingPileList"] as List<*>)
            .single() as Map<*, *>
        // terminalType comes back as the number 1.0, while maxPower and parkingId are strings.
        assertEquals(listOf("新建快充桩", 1.0, "240", "2"), listOf(stored["name"], stored["terminalType"], stored["maxPower"], stored["parkingId"]))
        assertEquals(listOf("A枪" to "CP0100-1"), (stored["gunList"] as List<*>).map { (it as Map<*, *>)["gunName"] to it["gunSequencesNumber"] })
    }

    @Test
    fun j42AddABarrierGateWithItsChecks() {
        val list = deviceList()
        Host.tap(list, "添加设备")
        val add = Host.follow(list)
        Host.tap(add, "停车设施")
        val gate = page(add, BarrierGateAddFragment::class.java)
        submit(gate, "请输入设备名称!")
        stv(gate, R.id.stv_name).editView.setText("软件园出口道闸")
        submit(gate, "请选择所属场站!")
        pickParking(add, gate, "浦东软件园停车场")
        submit(gate, "请选择车道类型!")
        pick(add, gate, R.id.stv_type, "出口")
        submit(gate, "请输入相机SN码!")
        stv(gate, R.id.stv_sn).editView.setText("CAM0100")
        // Answering yes for a support camera makes its SN required, and the next submit checks for
        // it.
        stv(gate, R.id.stv_support_camera).findViewById<View>(R.id.rb_yes).performClick()
        submit(gate, "请输入辅相机SN码!")
        stv(gate, R.id.stv_support_sn).editView.setText("CAM0101")
        submit(gate, null)
        Host.waitFor("added") { add.isFinishing }
        // The result carries the same barrier gate type code that j38 finds on the gate's detail.
        assertEquals("02000001", shadowOf(add).resultIntent.getStringExtra("deviceTypeCode"))
        val stored = (Host.api("device/device/barrierGate/queryBarrierGate", mapOf("page" to 1, "size" to 10, "name" to "软件园"), "super")["barrierGateList"] as List<*>)
            .single() as Map<*, *>
        // Exit is stored as lane type 0, and the support camera answer as 1.
        assertEquals(listOf("2", "0", "CAM0100", "1", "CAM0101"),
            listOf(stored["parkingId"], stored["laneType"], stored["cameraSequencesNumber"], stored["isHaveSupportCamera"], stored["supportCameraSequencesNumber"]))
    }

    @Test
    fun j43ReportAFaultOpensTheWorkOrderFormWithTheDevice() {
        val detail = detail("1号直流快充桩")
        Host.tap(detail, "报修")
        val form = Host.follow(detail)
        assertEquals(WorkOrderAddActivity::class.java, form.javaClass)
        Host.waitFor("form") { Host.texts(form).contains("上海运维一组") }
        Host.sees(form, "人民广场充电站", "1号直流快充桩", "CP0001", "充电设施", "申城充电运营有限公司")
    }

    @Test
    fun reportIsOfferedOnlyForDevicesOfTheUsersTeam() {
        // The report button must be missing for this pile, while the QR button still shows.
        val detail = detail("西湖快充桩")
        assertFalse(Host.texts(detail).contains("报修"))
        Host.sees(detail, "二维码")
    }

    /** The system album as seen by the app: one entry is inserted, its bytes written, then published. */
    private class Album : ContentProvider() {
        val bytes = ByteArrayOutputStream()
        var values: ContentValues? = null
        /**
         * Keeps a copy of the inserted values for the MIME type check and always returns ENTRY.
         */
        override fun insert(uri: Uri, v: ContentValues?): Uri = ENTRY.also { values = ContentValues(v) }
        /**
         * Reports one updated row for the publish step.
         */
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 1
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * The same URI is registered as the output stream target, so the image written to the
             * inserted entry ends up in bytes.
             */
            val ENTRY: Uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
        }
    }

}
