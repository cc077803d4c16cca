package com.selvanex.maintenance

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.selvanex.maintenance.activity.GoodsAddActivity
import com.selvanex.maintenance.activity.GoodsDetailActivity
import com.selvanex.maintenance.activity.GoodsListActivity
import com.selvanex.maintenance.activity.GoodsUpdateActivity
import com.selvanex.maintenance.widget.SuperTextView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    @Before
    fun setUp() = Host.reset()

    private fun goodsList(): Activity = shortcut(Host.logIn("admin"), "商品信息").also {
        see(it, "30kW充电模块")
    }

    @Test
    fun j48BrowseTheCatalogueAndFilterByCategory() {
        val list = goodsList()
        assertEquals(GoodsListActivity::class.java, list.javaClass)
        Host.sees(list, "16A空气开关", "类别：充电模块", "型号：REG75050")
        Host.tap(list, "筛选")
        list.findViewById<View>(R.id.stv_type).performClick()
        see(list, "通用耗材")
        tapRow(list, "通用耗材")
        Host.tap(list, "确定")
        until("filtered") { !Host.texts(list).contains("30kW充电模块") }
        Host.sees(list, "16A空气开关", "扎带(100根)")
    }

    @Test
    fun j49ViewAGoodsItem() {
        val list = goodsList()
        tapRow(list, "30kW充电模块")
        val detail = Host.follow(list)
        assertEquals(GoodsDetailActivity::class.java, detail.javaClass)
        see(detail, "WL0001")
        Host.sees(detail, "充电模块", "英飞源", "REG75050", "个", "30kW", "编辑商品")
    }

    @Test
    fun j50AddAGoodsItemWithItsChecks() {
        val list = goodsList()
        Host.tap(list, "添加商品")
        val add = Host.follow(list)
        assertEquals(GoodsAddActivity::class.java, add.javaClass)
        stv(add, R.id.stv_name).editView.setText("60kW充电模块")
        add.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请选择商品类型！", Host.toast())
        stv(add, R.id.stv_type).performClick()
        see(add, "充电设备配件")
        tapRow(add, "充电设备配件")
        stv(add, R.id.stv_brand).performClick()
        see(add, "英飞源")
        tapRow(add, "英飞源")
        stv(add, R.id.stv_model).performClick()
        see(add, "GB-250A")
        tapRow(add, "GB-250A")
        stv(add, R.id.stv_unit).performClick()
        tapRow(add, "台")
        add.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请输入输出功率！", Host.toast())
        stv(add, R.id.stv_power).editView.setText("60kW")
        assertTrue(stv(add, R.id.stv_sn).getSwitch().isChecked)   // shown as an SN item, stored as one ("0")
        add.findViewById<View>(R.id.btn_submit).performClick()
        until("saved") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val stored = materials("60kW充电模块").single()
        assertEquals(listOf("充电设备配件", "英飞源", "GB-250A", "1", "60kW", "0"),
            listOf("categoryName", "brandName", "modelName", "unit", "outputPower", "isHaveSn").map { stored[it] })
    }

    @Test
    fun j51EditAGoodsItem() {
        val list = goodsList()
        tapRow(list, "16A空气开关")
        val detail = Host.follow(list)
        see(detail, "WL0003")
        Host.tap(detail, "编辑商品")
        val update = Host.follow(detail)
        assertEquals(GoodsUpdateActivity::class.java, update.javaClass)
        until("prefill") { stv(update, R.id.stv_name).edit == "16A空气开关" }
        assertEquals("德力西", stv(update, R.id.stv_brand).content)
        stv(update, R.id.stv_name).editView.setText("")
        update.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请输入商品名称！", Host.toast())
        stv(update, R.id.stv_name).editView.setText("32A空气开关")
        update.findViewById<View>(R.id.btn_submit).performClick()
        until("saved") { update.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(update).resultCode)
        assertEquals(listOf("WL0003", "1"), listOf("code", "isHaveSn").map { materials("32A空气开关").single()[it] })
        assertTrue(materials("16A空气开关").isEmpty())
    }

    // ------------------------------------------------------------------ helpers

    private fun stv(a: Activity, id: Int) = a.findViewById<SuperTextView>(id)

    private fun materials(text: String) =
        (api("material/material/v2/queryMaterial", mapOf("page" to 1, "size" to 99, "text" to text))["materialInfoList"] as List<*>)
            .map { it as Map<*, *> }

    companion object {
        /** Screens ignore a submit that follows another within 1.5 s (FastClickUtils, on the wall clock). */
        fun pastFastClickGuard() = Thread.sleep(1600)

        /** Runs the main looper, letting frames pass, until [done] holds. */
        fun until(what: String, done: () -> Boolean) = Host.waitFor(what) { Host.pass(50); done() }

        /** Waits until [a] shows [label]. */
        fun see(a: Activity, label: String): TextView {
            try {
                until(label) { find(a, label) != null }
            } catch (e: IllegalStateException) {
                error("no \"$label\" on ${a.javaClass.simpleName}: ${Host.texts(a)}")
            }
            return find(a, label)!!
        }

        /** The shown text view that reads [label] (an icon drawn after it aside). */
        private fun find(a: Activity, label: String) = Host.views(a.window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.toString().replace("<img>", "").trim() == label }

        /** Opens a home-grid shortcut the way a tap on its cell does, and returns the screen it starts. */
        fun shortcut(home: Activity, label: String): Activity {
            until("home grid") { Host.texts(home).contains(label) }
            tapRow(home, label)
            return Host.follow(home)
        }

        /** Taps the list row (RecyclerView or ListView) that shows [label]. */
        fun tapRow(a: Activity, label: String) {
            var c: View = see(a, label)
            while (c.parent is View) {
                val p = c.parent
                if (p is RecyclerView) break
                if (p is AdapterView<*>) {
                    // DialogX menus take an item click only after a touch on the list
                    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL))
                        p.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, c.x + 1, c.y + 1, 0))
                    val pos = p.getPositionForView(c)
                    p.performItemClick(c, pos, p.getItemIdAtPosition(pos))
                    Host.idle()
                    return
                }
                c = p as View
            }
            c.performClick()
            Host.idle()
        }

        /** Posts to the backend stand-in as [user] and returns the answer's data. */
        fun api(path: String, body: Map<String, Any?>, user: String = "admin"): Map<*, *> {
            val req = Request.Builder().url(Host.server.baseUrl() + path)
                .header("Authorization", "Bearer " + Host.server.tokenFor(user))
                .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
            val text = OkHttpClient().newCall(req).execute().use { it.body!!.string() }
            val res = Gson().fromJson(text, Map::class.java)
            assertEquals(text, 200.0, res["code"])
            return res["data"] as Map<*, *>
        }
    }
}
