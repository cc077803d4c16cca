/*
 * Robolectric tests for the message centre reached from the home screen: its unread counts, the
 * notice, work-order and inspection lists, and the push switch shared with the Mine tab. Each test
 * logs in through messages(), which opens the message row and lets 500 ms pass. Where the backend
 * decides a value, the test does not hard-code it. Instead, summary() and list() post directly to
 * the backend through Host.post, and the screen is compared with those answers. Navigation is
 * followed with Host.follow or by reading the next started intent from the activity's shadow.
 */
package com.selvanex.maintenance

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import com.selvanex.maintenance.activity.InspectTaskItemActivity
import com.selvanex.maintenance.activity.MessageInspectActivity
import com.selvanex.maintenance.activity.MessageNoticeActivity
import com.selvanex.maintenance.activity.MessageOrderActivity
import com.selvanex.maintenance.activity.MessageSettingActivity
import com.selvanex.maintenance.activity.WebViewActivity
import com.selvanex.maintenance.activity.WorkOrderDetailActivity
import com.selvanex.maintenance.widget.MessageView
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.actionbar.TitleBar
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J63–J67: the message centre, its three lists and the push setting. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    @Before
    fun setUp() = Host.reset()

    /**
     * Logs in as user (engineer by default), clicks the row labelled 消息 and lets 500 ms pass;
     * returns the home activity.
     */
    private fun messages(user: String = "engineer"): Activity {
        val home = Host.logIn(user)
        Host.clickRow(home, "消息")
        Host.pass(500)
        return home
    }

    @Test
    fun summaryShowsUnreadCountsAndMarkAllReadClearsThem() {
        // The admin is checked first: no 工单消息 entry appears for that role; messages() is then
        // called again for the engineer without a reset in between.
        val admin = messages("admin")
        assertFalse(Host.texts(admin).contains("工单消息"))
        val home = messages()
        // The expected count comes from the backend's own summary, so the title must read 消息(n)
        // with that same n; total > 0 keeps the check from passing trivially on 0.
        val total = summary().getInt("total")
        assertTrue(total > 0)
        Host.waitFor("summary") { Host.texts(home).contains("消息($total)") }
        Host.sees(home, "通知公告", "工单消息", "巡检消息", "系统升级通知")
        // The notice entry's badge must count exactly one unread message.
        assertEquals(1, home.findViewById<MessageView>(R.id.tv_notice_message).messageNum)
        // notifications are not allowed yet: the banner offers them and can be closed
        Host.sees(home, "开启消息通知，及时获取工单动态")
        home.findViewById<View>(R.id.iv_delete).performClick()
        assertFalse(Host.texts(home).contains("开启消息通知，及时获取工单动态"))

        // The clear action on the title bar asks for confirmation; once confirmed, both badges
        // must drop to 0 and the server's total must be 0, so the read state was sent to the
        // backend, not just redrawn.
        action(home, R.mipmap.message_clear).performClick()
        Host.tap(home, "确定")
        Host.waitFor("all read") { home.findViewById<MessageView>(R.id.tv_order_message).messageNum == 0 }
        assertEquals(0, home.findViewById<MessageView>(R.id.tv_notice_message).messageNum)
        assertEquals(0, summary().getInt("total"))
    }

    @Test
    fun openingANoticeMarksItReadAndShowsItsPage() {
        val home = messages()
        home.findViewById<View>(R.id.cl_notice).performClick()
        // Host.follow is used here because the list screen is needed as a live activity.
        val list = Host.follow(home)
        assertEquals(MessageNoticeActivity::class.java, list.javaClass)
        Host.waitFor("notices") { Host.texts(list).containsAll(listOf("系统升级通知", "安全生产月提醒")) }
        Host.clickRow(list, "系统升级通知")
        val web = Host.follow(list)
        assertEquals(WebViewActivity::class.java, web.javaClass)
        // The WebView's last loaded URL is fetched with a separate OkHttp call, so the check
        // covers the page the server serves, not what the WebView rendered.
        val url = shadowOf(Host.views(web.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(page.contains("本周六 22:00-24:00 系统升级维护"))
        // Reading is confirmed on the server: among types 1 and 2, the message with id 1 must
        // reach status 1; polled with waitFor because the update may not be done when the page
        // opens.
        Host.waitFor("read on the server") { list(listOf("1", "2")).first { it.getString("id") == "1" }.getString("status") == "1" }
    }

    @Test
    fun aWorkOrderMessageOpensItsOrder() {
        val home = messages()
        home.findViewById<View>(R.id.cl_order).performClick()
        val list = Host.follow(home)
        assertEquals(MessageOrderActivity::class.java, list.javaClass)
        // The first type-3 row from the backend is taken as the newest; its remark is a JSON
        // string whose orderCode must be passed to WorkOrderDetailActivity as the orderCode extra.
        val newest = list(listOf("3")).first()
        Host.waitFor("order messages") { Host.texts(list).contains(newest.getString("title")) }
        Host.clickRow(list, newest.getString("title"))
        // Only the started intent is checked; the detail screen itself is never created.
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(WorkOrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(JSONObject(newest.getString("remark")).getString("orderCode"), detail.getStringExtra("orderCode"))
    }

    @Test
    fun anInspectionMessageOpensItsTask() {
        val home = messages()
        Host.clickRow(home, "巡检消息")
        val list = Host.follow(home)
        assertEquals(MessageInspectActivity::class.java, list.javaClass)
        // Same pattern for type 4: the remark's inspectionTaskId must arrive as the id extra of
        // InspectTaskItemActivity.
        val newest = list(listOf("4")).first()
        Host.waitFor("inspection messages") { Host.texts(list).contains(newest.getString("title")) }
        Host.clickRow(list, newest.getString("title"))
        val task = shadowOf(list).nextStartedActivity
        assertEquals(InspectTaskItemActivity::class.java.name, task.component!!.className)
        assertEquals(JSONObject(newest.getString("remark")).getString("inspectionTaskId"), task.getStringExtra("id"))
    }

    @Test
    fun pushSwitchAgreesBetweenSettingsAndMine() {
        val home = messages()
        action(home, R.mipmap.message_set).performClick()
        val settings = Host.follow(home)
        assertEquals(MessageSettingActivity::class.java, settings.javaClass)
        val set = settings.findViewById<CompoundButton>(R.id.sb_set)
        assertTrue(set.isChecked)   // bound at login
        // Setting isChecked triggers the switch's change handling without a click, and the test
        // waits for the toast saying push is closed.
        set.isChecked = false
        Host.waitFor("unbound") { Host.toast() == "消息推送已关闭" }
        // Delivers RESULT_CANCELED by hand for home's start-for-result request, because the
        // settings screen is never finished here; after idling, the notice badge must have isPoint
        // set.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        Host.idle()
        assertTrue(home.findViewById<MessageView>(R.id.tv_notice_message).isPoint)

        Host.clickRow(home, "我的")
        // The Mine tab's own switch must already show the unbound state, and turning it on must
        // bind push again.
        val mineSwitch = home.findViewById<CompoundButton>(R.id.sb_status)
        assertFalse(mineSwitch.isChecked)
        mineSwitch.isChecked = true
        Host.waitFor("bound") { Host.toast() == "消息推送已开启" }
        // Recreating settings from its original intent shows the switch on again; message_set must
        // read false, which decodeBool also returns when the key is absent.
        assertTrue(Host.start(settings.intent).findViewById<CompoundButton>(R.id.sb_set).isChecked)
        assertFalse(MMKV.defaultMMKV().decodeBool("message_set"))
    }

    /**
     * Finds the visible view whose tag is a TitleBar.Action with the given drawable; isShown skips
     * matches on hidden screens, and first() throws when none matches.
     */
    private fun action(activity: Activity, drawable: Int): View =
        Host.views(activity.window.decorView).first { (it.tag as? TitleBar.Action)?.drawable == drawable && it.isShown }

    /**
     * Page 1 with size 10000 is asked for, and the data object is returned, whose total the tests
     * compare with the screen.
     */
    private fun summary(): JSONObject = Host.post("system/notice/queryMessageCenterHomepage", """{"page":1,"size":10000}""").getJSONObject("data")

    /**
     * Posts a typeList filter for page 1 of size 100 and turns the messageList array into a list,
     * keeping the server's order so first() means the server's first row.
     */
    private fun list(types: List<String>): List<JSONObject> {
        val rows = Host.post("system/notice/queryMessageByType", JSONObject(mapOf("page" to 1, "size" to 100, "typeList" to types)).toString()).getJSONObject("data")
            .getJSONArray("messageList")
        return (0 until rows.length()).map { rows.getJSONObject(it) }
    }
}
