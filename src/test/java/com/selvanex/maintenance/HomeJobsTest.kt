/*
 * Exercises the engineer's home screen and what reaches it from outside. It covers push
 * notifications that open an order or task, the offer to download a newly published version, the
 * rest/work status switch and its prompt, scan results routed by role, and the counters and
 * shortcuts. Tests seed the backend either through Host.post with the app's own token or through a
 * multipart upload as admin. They then drive HomeActivity and check one of two things: the Intent
 * it started, read from the Robolectric shadow, or backend state read back through memberStatus.
 * The scan helper fakes the scanner's result, and engineerInfo reads the loaded profile straight
 * from HomeFragment's view model.
 */
package com.selvanex.maintenance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.alibaba.sdk.android.push.MessageReceiver
import com.selvanex.maintenance.activity.DeviceDetailActivity
import com.selvanex.maintenance.activity.HomeActivity
import com.selvanex.maintenance.activity.InspectRecordActivity
import com.selvanex.maintenance.activity.InspectTaskActivity
import com.selvanex.maintenance.activity.InspectTaskItemActivity
import com.selvanex.maintenance.activity.MaintenanceGoodsDetailActivity
import com.selvanex.maintenance.activity.PopupPushActivity
import com.selvanex.maintenance.activity.StartActivity
import com.selvanex.maintenance.activity.WorkOrderDetailActivity
import com.selvanex.maintenance.fragment.HomeFragment
import com.selvanex.maintenance.fragment.WorkFragment
import com.yzq.zxinglibrary.android.CaptureActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J5, J6, J8, J9, J10: push, the update check and the engineer's home screen. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * A fresh backend and app state for each test. The login and member status changed here must
     * not reach the next test.
     */
    @Before
    fun setUp() = Host.reset()

    /**
     * Read through a getter so each use gets the application of the current Robolectric sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A push opened from the notification tray goes to the work order with its code. A push opened
     * through the vendor popup is passed via the start screen to Home, which opens the inspection
     * task only once.
     */
    @Test
    fun anOpenedPushNotificationOpensTheOrderOrTheTask() {
        Host.logIn("engineer")
        // setPackage makes the broadcast explicit, so it reaches the app's own MessageReceiver.
        // type "opened" with messageType "1" selects the work-order route.
        app.sendBroadcast(Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.packageName).putExtra("type", "opened")
            .putExtra("extraMap", """{"messageType":"1","orderCode":"GD001"}"""))
        Host.idle()
        val order = shadowOf(app).nextStartedActivity
        assertEquals(WorkOrderDetailActivity::class.java.name, order.component!!.className)
        assertEquals("GD001", order.getStringExtra("orderCode"))
        // The receiver starts the screen from a non-activity context, where Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(order.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // vendor channel: the popup screen hands over to the start screen, and Home opens the task
        val popup = Host.start(Intent(app, PopupPushActivity::class.java)
            .putExtra(AndroidPopupActivity.EXTRA_EXT_MAP, """{"messageType":"2","inspectionTaskId":"7"}"""))
        assertEquals(StartActivity::class.java.name, shadowOf(popup).nextStartedActivity.component!!.className)
        val home = Host.start(Intent(app, HomeActivity::class.java))
        val task = shadowOf(home).nextStartedActivity
        assertEquals(InspectTaskItemActivity::class.java.name, task.component!!.className)
        assertEquals("7", task.getStringExtra("id"))
        // A second HomeActivity starts nothing, so the pending task id is used up by the first
        // Home launch.
        assertEquals(null, shadowOf(Host.start(Intent(app, HomeActivity::class.java))).nextStartedActivity)
    }

    /**
     * Publishes version 1.1.0 (number 2) with a 50,000-byte package. After login, Home must offer
     * it and, once accepted, write exactly those bytes to Download/update.apk.
     */
    @Test
    fun aNewerPublishedVersionIsOfferedAndDownloaded() {
        // Each byte is its index mod 251. For example, index 250 holds 250 and index 251 holds 0
        // again, so the byte comparison catches a shifted or truncated download.
        val apk = ByteArray(50_000) { (it % 251).toByte() }
        publish("1.1.0", 2, "修复已知问题", apk)
        // The shadow package manager reports that installs may be requested, so after downloading
        // the flow goes on to the install step. The test detects that step by Home finishing.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val home = Host.logIn("engineer")
        Host.waitFor("update offer") { Host.texts(home).contains("发现新版本") }
        Host.sees(home, "1.1.0", "修复已知问题")
        Host.tap(home, "立即更新")
        Host.waitFor("download and install") { home.isFinishing }
        assertArrayEquals(apk, File(home.getExternalFilesDir("Download"), "update.apk").readBytes())
    }

    /**
     * Tapping the status icon asks for confirmation and then sets the engineer to rest (status 0).
     * A later Home launch offers to start work, and accepting sets status 1 on the backend.
     */
    @Test
    fun goingToRestAndThePromptToStartWork() {
        val home = Host.logIn("engineer")
        // Both conditions are needed: the status icon only acts once the engineer profile has
        // loaded, and the profile must show the engineer on duty.
        Host.waitFor("engineer info") { engineerInfo(home)?.memberStatus == 1 && home.findViewById<View>(R.id.iv_status).isShown }
        home.findViewById<View>(R.id.iv_status).performClick()
        Host.sees(home, "确认开启【休息】状态吗？休息状态系统将不再向您派单!")
        Host.tap(home, "确认")
        // memberStatus asks the backend, so this passes only after the confirm tap's request has
        // actually been stored.
        Host.waitFor("rest") { memberStatus() == 0 }

        val again = Host.start(Intent(app, HomeActivity::class.java))
        Host.waitFor("work prompt") { Host.texts(again).contains("您当前处于休息状态，是否开始上班？") }
        Host.tap(again, "上班")
        Host.waitFor("on duty") { memberStatus() == 1 }
    }

    /**
     * The engineer is put on rest directly through the backend, without the UI. After 不再提醒 and
     * 知道了, the status must stay 0, and the next Home launch must not prompt again.
     */
    @Test
    fun theWorkPromptCanBeSilenced() {
        Host.logIn("engineer")
        Host.post("team/member/updateMember", """{"userId":"1","status":0}""")
        val home = Host.start(Intent(app, HomeActivity::class.java))
        Host.waitFor("work prompt") { Host.texts(home).contains("您当前处于休息状态，是否开始上班？") }
        Host.tap(home, "不再提醒")
        Host.tap(home, "知道了")
        assertEquals(0, memberStatus())
        val again = Host.start(Intent(app, HomeActivity::class.java))
        // It waits for the profile to load, because the prompt is only decided after that.
        // Checking for its absence any earlier would pass trivially.
        Host.waitFor("engineer info") { engineerInfo(again) != null }
        assertFalse(Host.texts(again).contains("您当前处于休息状态，是否开始上班？"))
    }

    /**
     * A device QR link opens DeviceDetailActivity with its id and type code. A link from another
     * host is refused with a toast quoting it. A bare serial number is refused for an engineer but
     * opens the part for a repair user, and admin gets no scan icon at all.
     */
    @Test
    fun scanningOpensTheDeviceOrThePartOrRefusesOtherCodes() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val engineer = Host.logIn("engineer")
        val device = scan(engineer, "http://127.0.0.1/device?id=1&wcb=0&typeCode=01000001")
        assertEquals(DeviceDetailActivity::class.java.name, device.component!!.className)
        assertEquals("1", device.getStringExtra("id"))
        assertEquals("01000001", device.getStringExtra("deviceTypeCode"))
        scan(engineer, "https://example.com/x?id=1")
        assertEquals("非维常保设备码：https://example.com/x?id=1", Host.toast())
        scan(engineer, "SN20238001")
        assertEquals("暂无权限！", Host.toast())

        val repair = Host.logIn("repair")
        // The repair user's serial lookup needs a backend answer first, so the scan waits until
        // Home has actually started something.
        val part = scan(repair, "SN20238001") { shadowOf(repair).peekNextStartedActivity() != null }
        assertEquals(MaintenanceGoodsDetailActivity::class.java.name, part.component!!.className)
        assertTrue(part.extras!!.get("bean").toString().contains("SN20238001"))
        assertFalse(Host.logIn("admin").findViewById<View>(R.id.iv_scan).isShown)   // not for non-engineers
    }

    /**
     * For an engineer, the in-progress counter switches to WorkFragment on its sixth page (index
     * 5). The today's-inspection group and the records shortcut start their lists, and only the
     * repair user sees 受理维修.
     */
    @Test
    fun countersAndShortcutsOpenTheirLists() {
        val home = Host.logIn("engineer")
        assertFalse(Host.texts(home).contains("受理维修"))   // maintenance engineers only
        Host.clickRow(home, "处理中")
        val work = (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<WorkFragment>().single()
        assertTrue(work.isVisible)
        // Host.views flattens the fragment's whole view tree, and the first ViewPager found is the
        // one whose page the counter selected.
        assertEquals(5, Host.views(work.requireView()).filterIsInstance<ViewPager>().first().currentItem)

        Host.clickRow(home, "工作台")
        home.findViewById<View>(R.id.inspect_today_group).performClick()
        val tasks = shadowOf(home).nextStartedActivity
        assertEquals(InspectTaskActivity::class.java.name, tasks.component!!.className)
        // The default of -1 makes a missing extra fail here, rather than pass as page 0.
        assertEquals(0, tasks.getIntExtra("position", -1))
        Host.clickRow(home, "巡检记录")
        assertEquals(InspectRecordActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        Host.sees(Host.logIn("repair"), "受理维修")
    }

    /** Taps the scan icon and hands the scanner's answer back; returns what Home started then (or null). */
    private fun scan(home: Activity, code: String, until: () -> Boolean = { true }): Intent {
        // Tapping the scan icon must launch CaptureActivity before any result can be fed back.
        home.findViewById<View>(R.id.iv_scan).performClick()
        val scanner = shadowOf(home).nextStartedActivity
        assertEquals(CaptureActivity::class.java.name, scanner.component!!.className)
        // The code is handed back under codedContent with RESULT_OK, as if the scanner had read
        // it.
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("codedContent", code))
        // With the default condition { true }, waitFor only idles the looper once. Callers whose
        // result depends on the backend pass a condition of their own.
        Host.waitFor("scan of $code", done = until)
        // When Home started nothing (the toast-only cases), this returns an empty Intent rather
        // than null, so callers can ignore the result.
        return shadowOf(home).nextStartedActivity ?: Intent()
    }

    /**
     * This is null until the profile request has answered. single() fails if Home holds anything
     * other than exactly one HomeFragment.
     */
    private fun engineerInfo(home: Activity) = (home as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<HomeFragment>().single().mViewModel.engineerInfo.value?.data

    /**
     * Reads the backend's stored memberStatus for user 1 with the app's logged-in token, so it
     * reflects what the screens actually sent.
     */
    private fun memberStatus(): Int =
        Host.post("resource/engineer/queryEngineerDetail", """{"userId":"1"}""").getJSONObject("data").getInt("memberStatus")

    /**
     * Uploads a version as admin in the multipart form that addAppVersion takes. The fields are
     * name, number, release notes, isForced "0" and the package file.
     */
    private fun publish(name: String, number: Int, content: String, apk: ByteArray) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("versionName", name)
            .addFormDataPart("versionNumber", number.toString()).addFormDataPart("content", content).addFormDataPart("isForced", "0")
            .addFormDataPart("file", "app.apk", apk.toRequestBody("application/vnd.android.package-archive".toMediaType())).build()
        val request = Request.Builder().url(Host.server.baseUrl() + "system/helpCenter/addAppVersion")
            .header("Authorization", Host.server.tokenFor("admin")!!).post(body).build()
        // The upload counts as accepted only when the JSON answer's code is 200.
        assertEquals(200, JSONObject(OkHttpClient().newCall(request).execute().body!!.string()).getInt("code"))
    }
}
