/*
 * Robolectric tests that drive the parking-lot screens from start to finish: browsing the list by
 * city, opening a lot and its devices, adding a lot, and editing one. Each test logs in as "super"
 * and opens the 场站管理 shortcut through parkingList. It then moves from screen to screen with
 * Host.follow and hands results back with Host.returnTo. setUp sets the amap.location system
 * property, and the located city 上海市 is what j44 expects the list to start from; j46 replaces the
 * value before it opens the address picker and expects the new address there. After saving, tests
 * read the record back through the parking query as well as checking the screen.
 */
package com.selvanex.maintenance

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.selvanex.maintenance.activity.AddressSelectActivity
import com.selvanex.maintenance.activity.CityActivity
import com.selvanex.maintenance.activity.DeviceDetailActivity
import com.selvanex.maintenance.activity.ParkingAddActivity
import com.selvanex.maintenance.activity.ParkingDetailActivity
import com.selvanex.maintenance.activity.ParkingListActivity
import com.selvanex.maintenance.activity.ParkingUpdateActivity
import com.selvanex.maintenance.widget.SuperTextView
import com.tencent.mmkv.MMKV
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J44–J47: parking lots (场站管理). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ParkingJobsTest {
    @Before
    fun setUp() {
        Host.reset()
        // The comma-separated value holds a position, an address and the city 上海市; j44 expects the
        // list to open filtered to that city.
        System.setProperty("amap.location", "31.2304,121.4737,上海市黄浦区人民大道,上海市,310101")
        // Both location permissions are granted before any screen opens, because the list and the
        // city picker are expected to show the located city.
        shadowOf(Host.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() {
        // System properties are JVM-wide, so clearing this one keeps the location, including j46's
        // replacement, out of later tests.
        System.clearProperty("amap.location")
    }

    /** The parking-lot list, located in 上海市. */
    private fun parkingList(): Activity = Host.shortcut(Host.logIn("super"), "场站管理").also {
        // Returns only once a Shanghai lot is on screen, so callers start from a loaded list.
        Host.waitFor("parking lots") { Host.texts(it).contains("浦东软件园停车场") }
    }

    @Test
    fun j44BrowseParkingLotsByCity() {
        val list = parkingList()
        assertEquals(ParkingListActivity::class.java, list.javaClass)
        Host.sees(list, "上海市", "人民广场充电站", "申城充电运营有限公司", "王班长")
        // the located city filters the list once its answer arrives
        Host.waitFor("Shanghai only") { !Host.texts(list).contains("西湖文化广场停车场") }
        // Opens the city picker from the list's current city label, lets pick act there, then
        // checks the picker closed itself before returning its answer to the list.
        fun city(pick: (Activity) -> Unit) {
            // The label is whichever city is current: 上海市 on the first call, and 杭州市 on the
            // second, after the first call picked it.
            Host.tap(list, "上海市".takeIf { it in Host.texts(list) } ?: "杭州市")
            val cities = Host.follow(list)
            assertEquals(CityActivity::class.java, cities.javaClass)
            // Waits past the 定位中... placeholder so the located-city section is filled before pick
            // inspects the picker.
            Host.waitFor("cities") { Host.texts(cities).contains("杭州市") && !Host.texts(cities).contains("定位中...") }
            pick(cities)
            assertTrue(cities.isFinishing)
            Host.returnTo(list, cities)
        }
        city { cities ->
            Host.sees(cities, "H", "S", "上海市")   // pinyin index and the located city
            Host.tapRow(cities, "杭州市")
        }
        Host.waitFor("hangzhou") { Host.texts(list).contains("西湖文化广场停车场") }
        assertFalse(Host.texts(list).contains("人民广场充电站"))
        // The choice is kept in the default MMKV store under cityList, and the second visit to the
        // picker lists it under 历史访问.
        assertEquals("杭州市", MMKV.defaultMMKV().decodeString("cityList"))
        city { cities ->
            Host.sees(cities, "历史访问", "杭州市")
            // 全部 removes the city filter, so lots from both cities show again.
            Host.tap(cities, "全部")
        }
        Host.waitFor("all cities") { Host.texts(list).contains("人民广场充电站") }
        Host.sees(list, "全部", "西湖文化广场停车场")
    }

    @Test
    fun j45ViewAParkingLotWithItsDevices() {
        val list = parkingList()
        Host.tapRow(list, "人民广场充电站")
        val detail = Host.follow(list)
        assertEquals(ParkingDetailActivity::class.java, detail.javaClass)
        Host.waitFor("detail") { Host.texts(detail).contains("陈站长") }
        Host.sees(detail, "人民广场充电站", "上海市上海市黄浦区人民大道100号", "13900000000", "写字楼", "上海运维一组", "申城充电运营有限公司", "编辑场站")
        Host.tap(detail, "充电设施")
        Host.waitFor("piles") { Host.texts(detail).contains("桩编号:CP0002") }
        Host.sees(detail, "1号直流快充桩", "最大功率:120KW")
        // The piles tab must list only this lot's piles, so 超充桩A from another lot stays hidden.
        assertFalse(Host.texts(detail).contains("超充桩A"))
        Host.tap(detail, "停车设施")
        Host.waitFor("gates") { Host.texts(detail).contains("人民广场出口道闸") }
        Host.sees(detail, "车道类型:出口", "设备编号:BG0005")
        Host.tapRow(detail, "人民广场出口道闸")
        val device = Host.follow(detail)
        assertEquals(DeviceDetailActivity::class.java, device.javaClass)
        assertEquals("02000001", device.intent.getStringExtra("deviceTypeCode"))
        Host.sees(device, "人民广场出口道闸")
        Host.tap(device, "维修记录")   // its own orders only, none of a charging pile's
        Host.sees(device, "出口道闸抬杆异常")
        assertFalse(Host.texts(device).contains("2号桩屏幕更换"))
    }

    /**
     * The !! makes the test fail at once if the layout has no view with that id.
     */
    private fun stv(a: Activity, id: Int) = a.findViewById<SuperTextView>(id)!!

    /**
     * Taps 保存 and, when toast is non-null, asserts that it was the latest toast; null skips the
     * check for submissions expected to succeed and close the screen.
     */
    private fun submit(a: Activity, toast: String?) {
        Host.tap(a, "保存")
        if (toast != null) assertEquals(toast, Host.toast())
    }

    /** Opens the picker [id] starts, lets [pick] choose there, and hands the answer back. */
    private fun choose(a: Activity, id: Int, pick: (Activity) -> Unit) {
        stv(a, id).performClick()
        val picker = Host.follow(a)
        pick(picker)
        // The picker must be finishing before returnTo, because only then does it have an answer
        // to hand back to a.
        Host.waitFor("picked") { picker.isFinishing }
        Host.returnTo(a, picker)
    }

    /**
     * Builds a pick step for supplier pickers: it waits for the named company to load, then taps
     * its row.
     */
    private fun supplier(name: String): (Activity) -> Unit = { picker ->
        Host.waitFor("suppliers") { Host.texts(picker).contains(name) }
        Host.tapRow(picker, name)
    }

    @Test
    fun j46AddAParkingLotWithItsChecks() {
        val list = parkingList()
        Host.tap(list, "添加场站")
        val add = Host.follow(list)
        assertEquals(ParkingAddActivity::class.java, add.javaClass)
        // Each submit reports the first missing field, in the order name, build site, customer,
        // address, so the fields are filled one at a time to reach each toast.
        submit(add, "请输入场站名称！")
        stv(add, R.id.stv_name).editView.setText("莘庄地铁站停车场")
        submit(add, "请选择建设场所！")
        // The build site opens a menu inside the same screen rather than a new activity, so its
        // row is tapped on add itself.
        stv(add, R.id.stv_build).performClick()
        Host.waitFor("menu") { Host.texts(add).contains("交通枢纽") }
        Host.tapRow(add, "交通枢纽")
        submit(add, "请选择所属客户！")
        choose(add, R.id.stv_custom, supplier("西湖停车管理有限公司"))
        choose(add, R.id.stv_charge, supplier("申城充电运营有限公司"))
        submit(add, "请选择详细地址！")
        // Set before the map picker opens, so the picker shows the Minhang address that is
        // asserted below and on the saved record.
        System.setProperty("amap.location", "31.1115,121.3850,上海市闵行区莘庄地铁站南广场,上海市,310112")
        choose(add, R.id.stv_address) { map ->
            assertEquals(AddressSelectActivity::class.java, map.javaClass)
            Host.waitFor("address") { Host.texts(map).contains("上海市闵行区莘庄地铁站南广场") }
            map.findViewById<View>(R.id.tv_confirm)!!.performClick()
        }
        Host.sees(add, "西湖停车管理有限公司", "申城充电运营有限公司", "上海市闵行区莘庄地铁站南广场")
        // The charging-space count is refused as soon as it is typed: 30 against a total of 20
        // raises the toast without any submit, and 8 is then accepted.
        stv(add, R.id.stv_parking_lot_num).editView.setText("20")
        stv(add, R.id.stv__charge_parking_lot_num).editView.setText("30")
        assertEquals("充电泊位数不能大于总泊位数！", Host.toast())
        stv(add, R.id.stv__charge_parking_lot_num).editView.setText("8")
        // Only the byte equality of the uploaded file and the downloaded file matters later, not
        // what the bytes are.
        val photo = File.createTempFile("lot", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        addPhoto(add, photo)
        submit(add, null)
        Host.waitFor("saved") { add.isFinishing }
        Host.returnTo(list, add)
        Host.waitFor("listed") { Host.texts(list).contains("莘庄地铁站停车场") }
        val lot = parking("莘庄地铁站停车场")
        // Expected stored fields are constructionSite 3 for 交通枢纽, customer supplier 2, charge
        // supplier 1, areaName 闵行区 with the address minus its 上海市闵行区 prefix, area code 310112
        // alongside city 310100 and province 310000, and spaces 20 and 8.
        assertEquals(listOf("3", "2", "1", "闵行区", "310112", "310100", "310000", "莘庄地铁站南广场", "20", "8"),
            listOf("constructionSite", "parkingSupplierId", "chargeSupplierId", "areaName", "areaCode", "cityCode", "provinceCode", "address",
                "chargingParkingLotTotalAll", "chargingParkingLotTotal").map { lot[it] })
        val image = (lot["imageUrlsList"] as List<*>).single() as String
        // Downloads the stored image URL and compares it byte for byte, so the check covers the
        // file's contents and not only its presence in the record.
        assertEquals(photo.readBytes().toList(), OkHttpClient().newCall(Request.Builder().url(image).build()).execute().body!!.bytes().toList())
    }

    /** Taps the photo grid's add cell and picks [photo] in the album (PictureSelector hands back its choice). */
    private fun addPhoto(a: Activity, photo: File) {
        // Camera and media permissions are granted first, so the tap on the add cell is not held
        // up by a permission request.
        shadowOf(Host.context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val grid = Host.views(a.findViewById(R.id.photo_layout)!!).filterIsInstance<RecyclerView>().first()
        // The add cell is the grid's last child.
        grid.getChildAt(grid.childCount - 1).performClick()
        Host.idle()
        // The album is skipped: a result holding the temp file is passed straight to the
        // selector's static listener, which the earlier tap and idle must already have set.
        PictureSelectionConfig.listener.onResult(arrayListOf(LocalMedia().apply { path = photo.path }))
        Host.idle()
    }

    @Test
    fun j47EditAParkingLot() {
        val list = parkingList()
        Host.tapRow(list, "人民广场充电站")
        val detail = Host.follow(list)
        Host.waitFor("detail") { Host.texts(detail).contains("陈站长") }
        Host.tap(detail, "编辑场站")
        val edit = Host.follow(detail)
        assertEquals(ParkingUpdateActivity::class.java, edit.javaClass)
        // Edits are made only after the name field shows the loaded value, so the loaded data
        // cannot overwrite them.
        Host.waitFor("prefilled") { stv(edit, R.id.stv_name).edit == "人民广场充电站" }
        Host.sees(edit, "写字楼", "申城充电运营有限公司", "陈站长", "60")
        stv(edit, R.id.stv_name).editView.setText("")
        submit(edit, "请输入场站名称！")
        stv(edit, R.id.stv_name).editView.setText("人民广场超级充电站")
        // 70 is refused against the prefilled total of 60, and 12 is then accepted.
        stv(edit, R.id.stv__charge_parking_lot_num).editView.setText("70")
        assertEquals("充电泊位数不能大于总泊位数！", Host.toast())
        stv(edit, R.id.stv__charge_parking_lot_num).editView.setText("12")
        choose(edit, R.id.stv_custom, supplier("西湖停车管理有限公司"))
        submit(edit, null)
        Host.waitFor("saved") { edit.isFinishing }
        Host.returnTo(detail, edit)
        Host.waitFor("detail refreshed") { Host.texts(detail).contains("人民广场超级充电站") }
        Host.sees(detail, "西湖停车管理有限公司", "12")
        val lot = parking("人民广场超级充电站")
        // The record keeps id 1, constructionSite 0, its address and teamId 1, while the customer
        // becomes 2 and the charging count 12.
        assertEquals(listOf("1", "0", "2", "12", "60", "人民大道100号", "1"),
            listOf("id", "constructionSite", "parkingSupplierId", "chargingParkingLotTotal", "chargingParkingLotTotalAll", "address", "teamId").map { lot[it] })
    }

    /**
     * Looks a lot up by name as super; single() fails unless exactly one lot matches.
     */
    private fun parking(name: String) = (Host.api("parking/app/parking/queryParking", mapOf("page" to 1, "size" to 10, "name" to name), "super")["parkingList"] as List<*>)
        .single() as Map<*, *>
}
