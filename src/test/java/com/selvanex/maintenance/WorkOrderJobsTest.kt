/*
 * Drives the app's work-order screens end to end under Robolectric and checks each result against
 * the backend through its HTTP API. Each test logs a user in through Host, opens a screen, taps
 * and types the way a user would, and then reads the order's detail or history back from the
 * server. startTracked, open and close keep each screen's ActivityController and the screen that
 * opened it, so that a picker's result is handed back before the opener resumes. newOrder and
 * advance set up orders through the API, so a test can begin at the state it needs. setUp resets
 * Host before every test, and tearDown clears any fixed location.
 */
package com.selvanex.maintenance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.yzq.zxinglibrary.android.CaptureActivity
import com.selvanex.maintenance.activity.CameraActivity
import com.selvanex.maintenance.activity.DispatchingActivity
import com.selvanex.maintenance.activity.ParkingSelectActivity
import com.selvanex.maintenance.activity.SignInActivity
import com.selvanex.maintenance.activity.StartProcessingActivity
import com.selvanex.maintenance.activity.SubmitReceiptActivity
import com.selvanex.maintenance.activity.SupplierSelectActivity
import com.selvanex.maintenance.activity.TimeoutSelectActivity
import com.selvanex.maintenance.activity.WorkOrderAddActivity
import com.selvanex.maintenance.activity.WorkOrderAddGoodsActivity
import com.selvanex.maintenance.activity.WorkOrderDetailActivity
import com.selvanex.maintenance.activity.WorkOrderModifyActivity
import com.selvanex.maintenance.activity.WorkOrderProcessActivity
import com.selvanex.maintenance.activity.ProcessRecordActivity
import com.selvanex.maintenance.activity.ReassignActivity
import com.selvanex.maintenance.activity.VideoPlayActivity
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import android.widget.AdapterView
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Work-order jobs J12-J28, each from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class WorkOrderJobsTest {
    /**
     * Resets Host so that every test starts from the same backend data, then grants the camera,
     * audio and location permissions so that no screen stops at a permission prompt.
     */
    @Before
    fun setUp() {
        Host.reset()
        shadowOf(Host.context as android.app.Application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Removes the fixed location that j19SignInOnSite sets, so the next test falls back to the
     * default fix; signingInNeedsTheStationWithinTheConfiguredDistance depends on that default.
     */
    @After
    fun tearDown() {
        System.clearProperty("amap.location")
    }

    // ------------------------------------------------------------------ helpers

    private val gson = Gson()
    /**
     * A single client is reused for every direct request in the test.
     */
    private val http = OkHttpClient()

    /**
     * Posts the body synchronously to the server's path with a bearer token for the given user,
     * and parses the reply as an untyped map. Gson turns JSON numbers in such a map into Double,
     * which is why the callers convert numbers with `as Number` and then toInt(). The `!!` makes a
     * reply with no body fail at once. Tests use this for multipart requests that carry form
     * fields or files.
     */
    @Suppress("UNCHECKED_CAST")
    private fun call(user: String, path: String, body: okhttp3.RequestBody): Map<String, Any?> {
        val req = Request.Builder().url(Host.server.baseUrl() + path).post(body)
            .header("Authorization", "Bearer " + Host.server.tokenFor(user)).build()
        return gson.fromJson(http.newCall(req).execute().body!!.string(), Map::class.java) as Map<String, Any?>
    }

    private fun order(code: String) = Host.api("business/order/getOrderDetail", mapOf("orderCode" to code))

    /**
     * The tests read entry 0 just after an action and expect to find that action's fields there,
     * so they rely on the newest history entry coming first.
     */
    @Suppress("UNCHECKED_CAST")
    private fun history(code: String) =
        Host.api("business/order/getOrderHistory", mapOf("orderCode" to code))["orderHistoryList"] as List<Map<String, Any?>>

    /**
     * Searches the order list by title with a page size of 100 and takes the one match. single()
     * throws if no order or more than one order matches, so each title used with this helper must
     * pick out exactly one order.
     */
    @Suppress("UNCHECKED_CAST")
    private fun codeOf(title: String) = (Host.api("business/order/orderList", mapOf("page" to 1, "size" to 100, "searchValue" to title))["orderMessageList"]
        as List<Map<String, Any?>>).single()["orderCode"] as String

    /**
     * The status arrives as a Gson Double, so it is converted to Int before tests compare it with
     * literals such as 4.
     */
    private fun status(code: String) = (order(code)["status"] as Number).toInt()

    /** A new order at 人民广场充电站 (team 1) with these template minutes per step. */
    private fun newOrder(title: String, times: Map<String, String> = emptyMap()): String {
        // The caller's times map is added after the fixed fields, so any key it repeats replaces
        // the default: passing emergentLevel "0" overrides the "2", and assigningTime "0.01" adds
        // a step limit.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        (mapOf("orderTitle" to title, "orderType" to "0", "parkingLotId" to "1", "maintainerGroupId" to "1", "emergentLevel" to "2") + times)
            .forEach { (k, v) -> form.addFormDataPart(k, v) }
        // The order is created as admin, and the reply's data field holds the new order code that
        // is returned.
        val res = call("admin", "business/order/addOrder", form.build())
        return res["data"] as String
    }

    /** Moves an order along the state machine through the API, as engineer (user 1). */
    private fun advance(code: String, to: Int) {
        // The status is read again before each step, so the steps run one after another. For
        // example, a call from 0 with to = 3 runs setOwner (to 1), setAssignee (to 2) and
        // signReach (to 3), then skips startWork because to is below 4.
        if (status(code) == 0 && to >= 1) Host.api("business/order/setOwner", mapOf("orderCode" to code, "workUserIds" to listOf("1"), "workUserNames" to listOf("张工")))
        if (status(code) == 1 && to >= 2) Host.api("business/order/setAssignee", mapOf("orderCode" to code, "flag" to 0), "engineer")
        if (status(code) == 2 && to >= 3) Host.api("business/order/signReach", mapOf("orderCode" to code, "address" to "现场"), "engineer")
        // startWork is sent as multipart because it must carry a file part, so it goes through
        // call rather than Host.api.
        if (status(code) == 3 && to >= 4) call("engineer", "business/order/startWork", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("orderCode", code).addFormDataPart("files", "a.jpg", "jpg".toByteArray().toRequestBody()).build())
        // Also fails when the target is lower than the current status, because no step moves an
        // order backwards.
        assertEquals(to, status(code))
    }

    /** Taps the row, menu item or tab that shows [label] (the listener sits on a parent of the text). */
    private fun tapItem(activity: Activity, label: String) {
        // Uses the first shown TextView whose text matches exactly. On failure the message lists
        // every visible text, so a mislabelled step is easy to spot.
        var v: View = Host.views(activity.window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.toString() == label } ?: error("no \"$label\": ${Host.texts(activity)}")
        // Climbs from the text view towards the root. The climb stops at the first view with a
        // click listener, at the root, or at a list that owns the row, whichever it reaches first.
        while (true) {
            val p = v.parent
            if (v.hasOnClickListeners() || p !is View) { v.performClick(); break }
            if (p is AdapterView<*>) {
                // a finger first touches the list (DialogX's menu checks where the touch began)
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL))
                    // The cancel ends the gesture without producing a click, so the item click
                    // below is the only thing that delivers the selection. The offset of 1 keeps
                    // the touch point inside the row.
                    p.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, v.x + 1, v.y + 1, 0))
                // The row's adapter position comes from the list itself, so this also works for
                // rows that have been scrolled or recycled.
                p.performItemClick(v, p.getPositionForView(v), 0)
                break
            }
            v = p
        }
        // Runs the work the click posted, such as dialog dismissal or a started request, before
        // the test checks anything.
        Host.idle()
    }

    /**
     * Fails with a NullPointerException if this screen has no view with that id.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        Host.idle()
    }

    /** Types into the last shown text field (a dialog's field lies above the screen's). */
    private fun type(activity: Activity, text: String) {
        Host.views(activity.window.decorView).filterIsInstance<EditText>().last { it.isShown }.setText(text)
        Host.idle()
    }

    /** Lets the app's and DialogX's real-time double-tap guards and the dialog animations pass. */
    private fun settle() {
        // Sleeps in real time because the guards measure wall-clock time, which Robolectric's
        // looper does not advance. Host.pass then covers the animation delays.
        Thread.sleep(1600)
        Host.pass(1000)
    }

    /** Picks [label] in the menu sheet just opened. */
    private fun menu(activity: Activity, label: String) {
        // A shorter wait than settle is enough here, since the sheet was opened only moments
        // before.
        Thread.sleep(150)
        Host.pass(1000)
        tapItem(activity, label)
    }

    /**
     * Settles first so that the double-tap guard does not swallow this click after the previous
     * one, then returns the latest toast. The tests use it to check each validation message in
     * turn.
     */
    private fun toastAfter(activity: Activity, id: Int): String? {
        settle()
        click(activity, id)
        return Host.toast()
    }

    /** Opens the order's detail as [user], the way the list does. */
    private fun detail(code: String, user: String = "engineer"): Activity {
        // Logs in before the screen starts, so the screen loads its data as that user.
        Host.logIn(user)
        // The detail screen is started through startTracked, so close can later hand the result of
        // an action screen back to it.
        val d = startTracked(Intent(Host.context, WorkOrderDetailActivity::class.java).putExtra("orderCode", code))
        Host.waitFor("detail of $code") { Host.texts(d).contains(code) }
        return d
    }

    /**
     * Both maps belong to the test instance. controllers drives the lifecycle of each screen, and
     * openedBy records which screen and intent started a child, so close knows where its result
     * goes.
     */
    private val controllers = HashMap<Activity, ActivityController<Activity>>()
    private val openedBy = HashMap<Activity, Pair<Activity, Intent>>()

    /** Starts a screen, keeping its controller so that it can be left and resumed like on a device. */
    private fun startTracked(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val c = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        Host.idle()
        controllers[c.get()] = c
        return c.get()
    }

    /** Starts the screen [from] asked for. */
    private fun open(from: Activity): Activity {
        // nextStartedActivity consumes the pending intent, so each started screen can be opened
        // only once.
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        return startTracked(intent).also { openedBy[it] = from to intent }
    }

    /** Hands [screen]'s result back to the screen that opened it, and returns there. */
    private fun close(screen: Activity) {
        // Both `!!` fail if the screen was not started through open. The steps mirror a device:
        // destroy the child, pause the opener, deliver the result, then resume the opener, so a
        // screen that reloads on resume already has the result.
        val (from, intent) = openedBy.remove(screen)!!
        controllers.remove(screen)!!.pause().stop().destroy()
        controllers[from]?.pause()
        shadowOf(from).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        controllers[from]?.resume()
        Host.idle()
    }

    /**
     * Turns Host.waitFor's timeout into a message that names the screen and lists its visible
     * texts.
     */
    private fun waitText(activity: Activity, label: String) =
        try { Host.waitFor(label) { Host.texts(activity).contains(label) } } catch (e: IllegalStateException) {
            error("no \"$label\" on ${activity.javaClass.simpleName}: ${Host.texts(activity)}")
        }

    /** Follows the screen [from] started, taps [label] there and hands its result back. */
    private fun pick(from: Activity, label: String): Activity {
        val picker = open(from)
        waitText(picker, label)
        tapItem(picker, label)
        Host.waitFor("$label picked") { picker.isFinishing }   // some pickers ask the backend first
        close(picker)
        // Returns the picker so that the caller can assert which picker screen was opened.
        return picker
    }

    /** Answers the CameraActivity [from] started with a photo file. */
    private fun photo(from: Activity) {
        // Fails if the screen did not start CameraActivity. A nanoTime file name keeps repeated
        // photos in one test apart.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, intent.component!!.className)
        val file = File(Host.context.filesDir, "p${System.nanoTime()}.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        // Answers as CameraActivity would, with RESULT_OK and an intent carrying the path and
        // cameraType extras.
        shadowOf(from).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("path", file.path).putExtra("cameraType", 257))
        Host.idle()
    }

    /** Opens the action screen the detail's button with this label starts. */
    private fun action(detail: Activity, label: String, cls: Class<*>): Activity {
        // Peeking leaves the intent in place, so open() can still consume it after the class has
        // been checked.
        Host.tap(detail, label)
        val intent = shadowOf(detail).peekNextStartedActivity()
        assertEquals(cls.name, intent.component!!.className)
        return open(detail)
    }

    // ------------------------------------------------------------------ jobs

    @Test
    fun j12BrowseSearchAndFilter() {
        // Clicking the view with id device brings up the list; its tab counters and rows are
        // awaited before the search starts.
        val home = Host.logIn("engineer")
        home.findViewById<View>(R.id.device)!!.performClick()
        Host.waitFor("counts and list") {
            Host.texts(home).containsAll(listOf("待接单(1)", "待指派(1)", "处理中(1)", "已完成(1)", "1号桩无法启动充电", "出口道闸抬杆异常"))
        }
        // search
        home.findViewById<EditText>(R.id.et_search)!!.setText("道闸")
        click(home, R.id.iv_search)
        // The search narrows the tab counters as well as the rows, so 待指派 falls to 0 while the 道闸
        // order stays.
        Host.waitFor("search") { !Host.texts(home).contains("1号桩无法启动充电") && Host.texts(home).contains("待指派(0)") }
        Host.sees(home, "出口道闸抬杆异常")
        // filter: urgency 紧急 only (the 道闸 order is 一般)
        home.findViewById<EditText>(R.id.et_search)!!.setText("")
        click(home, R.id.tv_filter)
        tapItem(home, "紧急")
        Host.tap(home, "确定")
        Host.waitFor("filter") { Host.texts(home).contains("1号桩无法启动充电") && !Host.texts(home).contains("出口道闸抬杆异常") }
        Host.waitFor("counts") { Host.texts(home).contains("待接单(0)") }
    }

    @Test
    fun theListLoadsTenOrdersAPage() {
        // Adds 8 orders to the 4 that j12's counters show, 12 in all, so the first page holds 10
        // rows and loading more adds the last 2.
        repeat(8) { newOrder("批量工单$it") }
        val home = Host.logIn("engineer") as androidx.fragment.app.FragmentActivity
        home.findViewById<View>(R.id.device)!!.performClick()
        Host.waitFor("counts") { Host.texts(home).contains("待指派(9)") }
        // Looks through the child fragments of every top-level fragment for the list whose type is
        // -1. single() fails unless exactly one list matches.
        val all = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<com.selvanex.maintenance.fragment.WorkOrderListFragment>().single { it.type == -1 }
        val rows = all.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)!!
        Host.waitFor("first page") { rows.adapter!!.itemCount == 10 }
        all.requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout)!!.autoLoadMore()
        // Moves time on each poll, so the load-more request and its reply can complete.
        Host.waitFor("second page") { Host.pass(500); rows.adapter!!.itemCount == 12 }
    }

    @Test
    fun j13CreateAnOrder() {
        // Each toastAfter below checks the next missing field in the order the screen validates
        // them.
        val home = Host.logIn("engineer")
        click(home, R.id.iv_add)
        val add = open(home)
        assertEquals(WorkOrderAddActivity::class.java, add.javaClass)
        assertEquals("请选择场站！", toastAfter(add, R.id.btn_submit))
        // Tapping the station row before a customer is chosen gives the customer prompt, so the
        // customer must be picked first.
        assertEquals("请选择客户！", toastAfter(add, R.id.stv_parking))
        click(add, R.id.stv_maintenance)
        assertEquals(SupplierSelectActivity::class.java, pick(add, "申城充电运营有限公司").javaClass)
        // Picking a customer loads a default template, which the timeout picker then replaces.
        Host.waitFor("template") { Host.texts(add).contains("标准时效模板") }
        click(add, R.id.tv_out_time)
        assertEquals(TimeoutSelectActivity::class.java, pick(add, "杭州时效模板").javaClass)
        Host.sees(add, "杭州时效模板")
        click(add, R.id.stv_parking)
        assertEquals(ParkingSelectActivity::class.java, pick(add, "人民广场充电站").javaClass)
        // Picking the station fills in its team, which later shows up as maintainerGroupId "1".
        Host.waitFor("the station's team") { Host.texts(add).contains("上海运维一组") }
        assertEquals("请选择工单类型！", toastAfter(add, R.id.btn_submit))
        click(add, R.id.stv_type)
        menu(add, "故障处理")
        Host.pass(1000)
        assertEquals("请输入工单主题！", toastAfter(add, R.id.btn_submit))
        // The title is an EditText inside the stv_title row, so the test reaches it through that
        // row's views.
        add.findViewById<View>(R.id.stv_title)!!.let { Host.views(it).filterIsInstance<EditText>().first().setText("新建测试工单") }
        settle()
        click(add, R.id.btn_submit)
        Host.waitFor("created") { add.isFinishing }
        val o = order(codeOf("新建测试工单"))
        assertEquals("1", o["parkingLotId"])
        assertEquals("1", o["maintainerGroupId"])
        assertEquals("杭州时效模板", o["templateName"])
        // assigningTime comes from the chosen template, not from the default one.
        assertEquals("60", o["assigningTime"])
    }

    @Test
    fun j13CreateFromAScannedDeviceWithAPhoto() {
        val home = Host.logIn("engineer")
        click(home, R.id.iv_add)
        val add = open(home)
        // Only this test grants image reading, because only this test attaches a photo while
        // creating an order.
        shadowOf(Host.context as android.app.Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        click(add, R.id.tv_qrcode)
        val scan = shadowOf(add).nextStartedActivity
        assertEquals(CaptureActivity::class.java.name, scan.component!!.className)
        // The scanned content carries id=1, which becomes the order's deviceId and fills in the
        // device, station and team.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("codedContent", "https://app.example/device?id=1&wcb=0&typeCode=01000001"))
        Host.waitFor("device") { Host.texts(add).containsAll(listOf("1号直流快充桩", "人民广场充电站", "上海运维一组")) }
        click(add, R.id.stv_type)
        menu(add, "设备损坏处理")
        add.findViewById<View>(R.id.stv_title)!!.let { Host.views(it).filterIsInstance<EditText>().first().setText("扫码报修") }
        // The "+" tile opens a menu, and its 拍照 entry starts CameraActivity.
        tapItem(add, "+")
        menu(add, "拍照")
        photo(add)
        settle()
        click(add, R.id.btn_submit)
        Host.waitFor("created") { add.isFinishing }
        val o = order(codeOf("扫码报修"))
        assertEquals("1", o["deviceId"])
        assertEquals("1", o["parkingLotId"])
        assertEquals("1", o["orderType"])
        assertEquals(1, (o["fileUrls"] as List<*>).size)
    }

    @Test
    fun j14DetailWithItsTabs() {
        val d = detail(codeOf("2号桩屏幕更换"))
        Host.waitFor("detail") { Host.texts(d).containsAll(listOf("已完成", "详细信息", "工单配件", "回执信息", "屏幕碎裂")) }
        tapItem(d, "回执信息")
        Host.waitFor("receipt") { Host.texts(d).containsAll(listOf("已解决", "已更换屏幕，测试正常", "充电设备损坏")) }
    }

    @Test
    fun j16DispatchToMembers() {
        val code = codeOf("1号桩无法启动充电")
        val d = detail(code)
        // action() checks that the 派工 button starts DispatchingActivity before the screen is
        // opened.
        val dispatch = action(d, "派工", DispatchingActivity::class.java)
        waitText(dispatch, "超级用户")
        // Submitting with no member selected only gives a toast and leaves the order as it is.
        assertEquals("请选择处理人！", toastAfter(dispatch, R.id.btn_main))
        tapItem(dispatch, "超级用户")
        settle()
        click(dispatch, R.id.btn_main)
        Host.waitFor("dispatched") { dispatch.isFinishing }
        assertEquals(1, status(code))
        // The order's handler list now holds only the id of the member picked on the screen.
        assertEquals(listOf("5"), order(code)["maintainerIdList"])
        // The detail reloads once the result is handed back, and then shows the new status.
        close(dispatch)
        Host.waitFor("reloaded") { Host.texts(d).contains("待接单") }
    }

    @Test
    fun j17Accept() {
        val code = codeOf("出口道闸抬杆异常")
        val d = detail(code)
        // Accepting through the confirm dialog moves the order to status 2, and the detail then
        // offers sign-in.
        Host.tap(d, "接单")
        Host.tap(d, "确认")
        Host.waitFor("accepted") { Host.texts(d).contains("签到") }
        assertEquals(2, status(code))
    }

    @Test
    fun j18RejectWithReason() {
        val code = codeOf("出口道闸抬杆异常")
        val d = detail(code)
        // btn_red opens the reject dialog. Confirming with an empty reason gives a toast and keeps
        // the dialog open.
        click(d, R.id.btn_red)
        Host.tap(d, "确认")
        assertEquals("请填写拒绝原因!", Host.toast())
        type(d, "不在服务范围")
        Host.tap(d, "确认")
        Host.waitFor("rejected") { status(code) == 0 }
        assertEquals("不在服务范围", history(code)[0]["remark"])
    }

    @Test
    fun j19SignInOnSite() {
        val code = codeOf("出口道闸抬杆异常")
        // Sign-in is offered only from status 2.
        advance(code, 2)
        // The amap.location property fixes the position the app receives. tearDown removes it
        // afterwards.
        System.setProperty("amap.location", "31.2310,121.4740,上海市黄浦区人民大道120号,上海市")
        val d = detail(code)
        val sign = action(d, "签到", SignInActivity::class.java)
        // The sign button becomes enabled once a fix inside the allowed distance has arrived.
        Host.waitFor("fix") { sign.findViewById<View>(R.id.btn_sign)!!.isEnabled }
        Host.sees(sign, "距离目的地1公里可签到")
        click(sign, R.id.btn_sign)
        Host.waitFor("signed") { sign.isFinishing }
        assertEquals(3, status(code))
        // The address part of the fixed location is stored as the sign-in address.
        assertEquals("上海市黄浦区人民大道120号", order(code)["signAddress"])
    }

    @Test
    fun signingInNeedsTheStationWithinTheConfiguredDistance() {
        val code = codeOf("出口道闸抬杆异常")
        advance(code, 2)
        // the stand-in's default fix is in Hefei, far from the Shanghai station
        val d = detail(code)
        val sign = action(d, "签到", SignInActivity::class.java)
        // Waits for the success toast, so the disabled button is checked after the fix has been
        // applied.
        Host.waitFor("fix") { Host.toast() == "定位成功！" }
        Host.pass(1000)
        assertFalse(sign.findViewById<View>(R.id.btn_sign)!!.isEnabled)
        click(sign, R.id.btn_sign)
        // The click on a disabled button does nothing, so the screen stays open and the order
        // stays at 2.
        assertFalse(sign.isFinishing)
        assertEquals(2, status(code))
    }

    @Test
    fun j20StartProcessing() {
        val code = codeOf("出口道闸抬杆异常")
        advance(code, 3)
        val d = detail(code)
        val start = action(d, "开始处理", StartProcessingActivity::class.java)
        // Submitting with no attachment gives a toast. One photo is enough for the order to reach
        // status 4.
        assertEquals("请拍摄故障照片或视频!", toastAfter(start, R.id.btn_main))
        tapItem(start, "+")
        menu(start, "拍照")
        photo(start)
        settle()
        click(start, R.id.btn_main)
        Host.waitFor("started") { start.isFinishing }
        assertEquals(4, status(code))
        // The uploaded photo appears on the newest history entry.
        assertEquals(1, (history(code)[0]["fileUrls"] as List<*>).size)
    }

    @Test
    fun j22ReceiptResolved() {
        val code = codeOf("超充桩A 枪头过热")
        val d = detail(code)
        val receipt = action(d, "提交回执", SubmitReceiptActivity::class.java)
        assertEquals("请选择处理结果！", toastAfter(receipt, R.id.btn_submit))
        click(receipt, R.id.ll_result)
        menu(receipt, "已解决")
        // The receipt records the current position; the default fix is in 合肥.
        Host.waitFor("fix") { receipt.findViewById<TextView>(R.id.tv_address)!!.text.contains("合肥") }
        click(receipt, R.id.ll_reason)
        menu(receipt, "电源故障")
        assertEquals("请上传完成照片或视频！", toastAfter(receipt, R.id.btn_submit))
        tapItem(receipt, "+")
        menu(receipt, "拍照")
        photo(receipt)
        settle()
        click(receipt, R.id.btn_submit)
        Host.waitFor("done") { receipt.isFinishing }
        // A resolved receipt moves the order to status 5 and stores the chosen fault label in the
        // history.
        assertEquals(5, status(code))
        assertEquals("电源故障", history(code)[0]["faultLabel"])
    }

    @Test
    fun j23ReceiptUnresolved() {
        val code = codeOf("超充桩A 枪头过热")
        val d = detail(code)
        val receipt = action(d, "提交回执", SubmitReceiptActivity::class.java)
        click(receipt, R.id.ll_result)
        menu(receipt, "未解决")
        // An unresolved result asks for a reason instead of a fault label and an attachment.
        assertEquals("请输入未解决原因！", toastAfter(receipt, R.id.btn_submit))
        receipt.findViewById<EditText>(R.id.et_unresolved)!!.setText("缺少配件")
        settle()
        click(receipt, R.id.btn_submit)
        Host.waitFor("submitted") { receipt.isFinishing }
        // An unresolved receipt sends the order back to status 0 with comment "8".
        assertEquals(0, status(code))
        assertEquals("8", order(code)["comment"])
        close(receipt)
        // After the result is handed back, the reloaded detail shows the unresolved warning.
        Host.waitFor("reloaded") { Host.texts(d).contains("⚠工单未解决，请尽快处理！") }
    }

    @Test
    fun j24Suspend() {
        val code = codeOf("超充桩A 枪头过热")
        val d = detail(code)
        click(d, R.id.tv_more)
        // Suspending needs a reason; an empty one only gives a toast.
        menu(d, "挂单")
        Host.tap(d, "确认")
        assertEquals("请填写挂单原因!", Host.toast())
        type(d, "等待配件")
        Host.tap(d, "确认")
        Host.waitFor("suspended") { Host.texts(d).contains("继续处理") }
        // The suspended order is at status 9, and the detail offers 继续处理.
        assertEquals(9, status(code))
        assertEquals("等待配件", history(code)[0]["reason"])
    }

    @Test
    fun j25Resume() {
        val code = codeOf("超充桩A 枪头过热")
        // Suspends through the API first, so the test starts with 继续处理 on screen.
        Host.api("business/order/suspendOrder", mapOf("orderCode" to code, "flag" to "true", "reason" to "等待配件"), "engineer")
        val d = detail(code)
        Host.tap(d, "继续处理")
        Host.sees(d, "确认继续处理该工单？")
        Host.tap(d, "确认")
        Host.waitFor("resumed") { Host.texts(d).contains("提交回执") }
        // Resuming brings the order back to status 4, where 提交回执 is offered again.
        assertEquals(4, status(code))
    }

    @Test
    fun j26Cancel() {
        val code = codeOf("1号桩无法启动充电")
        val d = detail(code)
        click(d, R.id.tv_more)
        menu(d, "撤单")
        Host.tap(d, "确认")
        assertEquals("请填写撤单原因!", Host.toast())
        type(d, "重复报修")
        Host.tap(d, "确认")
        Host.waitFor("cancelled") { Host.texts(d).contains("已撤销") }
        // Cancelling moves the order to 6 and records user 1, the engineer, as the one who
        // cancelled it.
        assertEquals(6, status(code))
        assertEquals("1", order(code)["cancelUserId"])
    }

    // ------------------------------------------------------------------ the timeout branch

    @Test
    fun anOverdueDispatchAsksForAReason() {
        // With a 0.01-minute limit, which is 0.6 s, the 1500 ms sleep leaves the order overdue for
        // dispatch before the detail opens.
        val code = newOrder("超时待派工单", mapOf("assigningTime" to "0.01"))
        Thread.sleep(1500)
        val d = detail(code)
        val dispatch = action(d, "派工", DispatchingActivity::class.java)
        // Because the order is already overdue, the screen shows the timeout-reason row as soon as
        // it opens.
        assertTrue(dispatch.findViewById<View>(R.id.ll_timeout)!!.isShown)
        waitText(dispatch, "张工")
        tapItem(dispatch, "张工")
        // Gives the member selection time to settle before the toast is checked.
        Host.pass(1000)
        assertEquals("请选择超时原因！", toastAfter(dispatch, R.id.btn_main))
        click(dispatch, R.id.tv_reason)
        menu(dispatch, "距离较远")
        settle()
        click(dispatch, R.id.btn_main)
        Host.waitFor("dispatched") { dispatch.isFinishing }
        assertEquals(1, status(code))
        // The chosen timeout reason is stored on the dispatch history entry.
        assertEquals("距离较远", history(code)[0]["timeoutReason"])
    }

    @Test
    fun theServersTimeoutAnswerSwitchesTheScreenToTimeoutMode() {
        val code = newOrder("超时待派工单", mapOf("assigningTime" to "0.01"))
        Thread.sleep(1500)
        Host.logIn("engineer")
        // Starts the screen directly with timeOut false, so it opens out of timeout mode even
        // though the order is overdue.
        val dispatch = startTracked(Intent(Host.context, DispatchingActivity::class.java)
            .putExtra("orderCode", code).putExtra("teamId", "1").putExtra("timeOut", false))
        assertFalse(dispatch.findViewById<View>(R.id.ll_timeout)!!.isShown)
        waitText(dispatch, "张工")
        tapItem(dispatch, "张工")
        settle()
        click(dispatch, R.id.btn_main)
        // The server's timeout reply turns on the timeout row, and the order stays at 0.
        Host.waitFor("timeout answer") { dispatch.findViewById<View>(R.id.ll_timeout)!!.isShown }
        assertEquals(0, status(code))
    }

    @Test
    fun anOverdueAcceptAsksForAReason() {
        val code = newOrder("超时待接单工单", mapOf("receiveTime" to "0.01"))
        // The order must be at status 1 to be accepted. The sleep then lets the receive limit of
        // 0.6 s pass.
        advance(code, 1)
        Thread.sleep(1500)
        val d = detail(code)
        Host.tap(d, "接单")
        // The overdue accept dialog shows a placeholder for the timeout reason, and it must be
        // filled before confirming.
        Host.sees(d, "[请选择超时原因]")
        Host.tap(d, "确认")
        assertEquals("请选择超时原因!", Host.toast())
        click(d, R.id.tv_reason)
        menu(d, "工单量较大")
        Host.tap(d, "确认")
        Host.waitFor("accepted") { status(code) == 2 }
        assertEquals("工单量较大", history(code)[0]["timeoutReason"])
    }

    @Test
    fun theListAsksEachOrderForItsOwnReasons() {
        // Creates two overdue orders at status 1 and names their codes first and second.
        val (first, second) = listOf("超时待接单一", "超时待接单二").map { newOrder(it, mapOf("receiveTime" to "0.01")).also { c -> advance(c, 1) } }
        Thread.sleep(1500)
        val home = Host.logIn("engineer")
        home.findViewById<View>(R.id.device)!!.performClick()
        waitText(home, "超时待接单二")
        // Rejects the first order from its own row, giving both a reason and a timeout reason.
        tapInRow(home, "超时待接单一", R.id.btn_reject)
        // Picks the reason field by its id, since the timeout field may also be shown.
        Host.views(home.window.decorView).filterIsInstance<EditText>().last { it.isShown && it.id == R.id.et_content }.setText("不在服务范围")
        click(home, R.id.tv_reason)
        menu(home, "工单量较大")
        // tapDialog is used because the screen beneath may show the same 确认 label.
        tapDialog(home, "确认")
        Host.waitFor("rejected") { status(first) == 0 }
        // the next order's dialogs start empty: neither the reason nor the timeout reason carries over
        settle()
        tapInRow(home, "超时待接单二", R.id.btn_confirm)
        tapDialog(home, "确认")
        assertEquals("请选择超时原因!", Host.toast())
        // Cancelling dismisses the accept dialog, so the reject dialog can be checked on its own.
        tapDialog(home, "取消")
        settle()
        tapInRow(home, "超时待接单二", R.id.btn_reject)
        tapDialog(home, "确认")
        assertEquals("请填写拒绝原因!", Host.toast())
        // Neither empty dialog changed the second order, which stays at status 1.
        assertEquals(1, status(second))
    }

    @Test
    fun j15Progress() {
        val d = detail(codeOf("2号桩屏幕更换"))
        // Tapping the progress area starts WorkOrderProcessActivity, which lists the order's
        // history.
        click(d, R.id.cl_process)
        val p = open(d)
        assertEquals(WorkOrderProcessActivity::class.java, p.javaClass)
        waitText(p, "完成了工单")
        Host.waitFor("history") { Host.texts(p).containsAll(listOf("新增了工单", "已派单", "已接单")) }
    }

    @Test
    fun j21ProcessRecord() {
        // An emergentLevel of "0" replaces the default "2". With that level the detail offers 过程记录
        // once the order is at status 4.
        val code = newOrder("应急处理工单", mapOf("emergentLevel" to "0"))
        // Moves the order through all four steps to status 4.
        advance(code, 4)
        val d = detail(code)
        val record = action(d, "过程记录", ProcessRecordActivity::class.java)
        assertEquals("请拍摄处理过程照片或视频!", toastAfter(record, R.id.btn_main))
        tapItem(record, "+")
        menu(record, "拍照")
        photo(record)
        settle()
        click(record, R.id.btn_main)
        Host.waitFor("recorded") { record.isFinishing }
        // Recording a step leaves the order at flag 0 and adds a history entry with status 5.
        assertEquals(0, (order(code)["flag"] as Number).toInt())
        assertEquals(5, (history(code)[0]["status"] as Number).toInt())
        close(record)
        Host.waitFor("reloaded") { Host.texts(d).contains("提交回执") }
    }

    @Test
    fun j28PlayAVideoAttachment() {
        val code = codeOf("超充桩A 枪头过热")
        // Completes the order through the API with a video file, so the receipt tab has a video to
        // play. The request data travels as a JSON string in its own form part.
        call("engineer", "business/order/complateOrderFile", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("complateOrderReqDTO", gson.toJson(mapOf("flag" to 0, "orderCode" to code, "faultType" to 1, "message" to "好了", "address" to "现场")))
            .addFormDataPart("files", "v.mp4", "mp4".toByteArray().toRequestBody()).build())
        val url = (history(code)[0]["fileUrls"] as List<*>)[0] as String
        // Registers the URL with Robolectric's media player, with a duration of 3000 ms and no
        // preparation delay. The player only knows data sources registered this way.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 0))
        val d = detail(code)
        tapItem(d, "回执信息")
        click(d, R.id.fl_video)
        val video = open(d)
        assertEquals(VideoPlayActivity::class.java, video.javaClass)
        // The player screen receives the attachment's URL unchanged.
        assertEquals(url, video.intent.getStringExtra("url"))
    }

    /** Taps the dialog's button with this label (the screen below may show the same label). */
    private fun tapDialog(activity: Activity, label: String) {
        // Takes the last matching view because dialog views come after the screen's own views in
        // the traversal.
        Host.views(activity.window.decorView).filterIsInstance<TextView>().last { it.isShown && it.text.toString() == label }.performClick()
        Host.idle()
    }

    /** Taps the view with this id inside the list row that shows [label]. */
    private fun tapInRow(activity: Activity, label: String, id: Int) {
        var v: View = Host.views(activity.window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.toString() == label } ?: error("no \"$label\": ${Host.texts(activity)}")
        // Climbs to the row root directly under the RecyclerView, so the id is looked up only
        // within that row. Text outside any list fails the cast at the root.
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        v.findViewById<View>(id)!!.performClick()
        Host.idle()
    }

    @Test
    fun j27PartsOutOfStockForAnOrder() {
        val code = codeOf("超充桩A 枪头过热")
        val d = detail(code)
        // btn_add opens the screen for adding parts to the order.
        click(d, R.id.btn_add)
        val goods = open(d)
        assertEquals(WorkOrderAddGoodsActivity::class.java, goods.javaClass)
        waitText(goods, "上海中心仓")
        // Submitting with no goods selected gives a toast.
        assertEquals("请选择商品！", toastAfter(goods, R.id.tv_submit))
        click(goods, R.id.ll_add)
        val select = open(goods)
        waitText(select, "16A空气开关")
        // tv_add in the picker row selects the item, and tv_submit finishes the picker with the
        // selection.
        tapInRow(select, "16A空气开关", R.id.tv_add)
        click(select, R.id.tv_submit)
        close(select)
        waitText(goods, "16A空气开关")
        // tv_add in the order's row opens the quantity dialog.
        tapInRow(goods, "16A空气开关", R.id.tv_add)
        settle()
        // 30 is over the stock and is refused with a toast; 2 is then accepted.
        type(goods, "30")
        tapDialog(goods, "确定")
        assertEquals("输入数量大于库存数，请重新输入！", Host.toast())
        type(goods, "2")
        tapDialog(goods, "确定")
        settle()
        click(goods, R.id.tv_submit)
        Host.waitFor("taken out") { goods.isFinishing }
        @Suppress("UNCHECKED_CAST")
        val lines = Host.api("material/material/outbound/queryMaterialOutboundByOrderCode", mapOf("orderCode" to code), "engineer")["materialDetailList"]
            as List<Map<String, Any?>>
        assertEquals("16A空气开关", lines.single()["materialName"])
        assertEquals(2, (lines.single()["materialCount"] as Number).toInt())
        close(goods)
        // Taps the tab again on each poll, so the parts list reloads until the new part appears.
        Host.waitFor("parts listed") { tapItem(d, "工单配件"); Host.texts(d).contains("16A空气开关") }
    }

    // ------------------------------------------------------------------ the "more" sheet

    @Test
    fun closeFromTheMoreSheet() {
        val code = codeOf("超充桩A 枪头过热")
        val d = detail(code)
        click(d, R.id.tv_more)
        menu(d, "关闭工单")
        // The close dialog loads its reasons; confirming before one is chosen gives a toast.
        Host.waitFor("close reasons") { Host.texts(d).contains("误报") }
        Host.tap(d, "确认")
        assertEquals("请选择关闭原因!", Host.toast())
        tapItem(d, "误报")
        type(d, "设备正常")
        Host.tap(d, "确认")
        Host.waitFor("closed") { Host.texts(d).contains("已关闭") }
        // Closing sets status 14 and stores the chosen reason as the fault label.
        assertEquals(14, status(code))
        assertEquals("误报", order(code)["faultLabel"])
    }

    @Test
    fun reassignFromTheMoreSheet() {
        val code = codeOf("超充桩A 枪头过热")
        val d = detail(code)
        click(d, R.id.tv_more)
        menu(d, "转派")
        val reassign = open(d)
        assertEquals(ReassignActivity::class.java, reassign.javaClass)
        waitText(reassign, "王班长")
        tapItem(reassign, "王班长")
        // The reasons appear only after a member has been chosen.
        waitText(reassign, "人员不足")
        tapItem(reassign, "人员不足")
        reassign.findViewById<EditText>(R.id.et_content)!!.setText("班长处理")
        settle()
        click(reassign, R.id.btn_main)
        Host.waitFor("reassigned") { reassign.isFinishing }
        // Reassigning sends the order back to status 1, with the picked member's id as the only
        // handler.
        assertEquals(1, status(code))
        assertEquals(listOf("3"), order(code)["maintainerIdList"])
        assertEquals("人员不足", history(code)[0]["faultLabel"])
    }

    @Test
    fun editFromTheMoreSheet() {
        val code = codeOf("1号桩无法启动充电")
        val d = detail(code)
        click(d, R.id.tv_more)
        menu(d, "编辑工单")
        val edit = open(d)
        assertEquals(WorkOrderModifyActivity::class.java, edit.javaClass)
        // Waits until the loaded title is shown either as text or in the field, so the edit does
        // not race the load.
        Host.waitFor("loaded") { Host.texts(edit).contains("1号桩无法启动充电") || edit.findViewById<View>(R.id.stv_title)!!.let { t -> Host.views(t).filterIsInstance<EditText>().first().text.isNotEmpty() } }
        edit.findViewById<View>(R.id.stv_title)!!.let { Host.views(it).filterIsInstance<EditText>().first().setText("1号桩无法充电(已核实)") }
        click(edit, R.id.tv_out_time)
        assertEquals(TimeoutSelectActivity::class.java, pick(edit, "杭州时效模板").javaClass)
        settle()
        click(edit, R.id.btn_submit)
        Host.waitFor("edited") { edit.isFinishing }
        // Editing saves the new title and applies the picked template, whose receiveTime of "60"
        // is stored.
        assertEquals(listOf("1号桩无法充电(已核实)", "杭州时效模板", "60"), listOf("orderTitle", "templateName", "receiveTime").map { order(code)[it] })
    }

    // ------------------------------------------------------------------ rules

    @Test
    fun theRowButtonsFollowTheStatusAndTheHandlers() {
        // Logs in as the user and opens the list, then returns only the action labels the rows
        // show.
        fun rowButtons(user: String): List<String> {
            val home = Host.logIn(user)
            home.findViewById<View>(R.id.device)!!.performClick()
            Host.waitFor("rows") { Host.texts(home).contains("出口道闸抬杆异常") }
            return Host.texts(home).filter { it in listOf("派工", "接单", "拒单", "签到", "开始处理", "提交回执", "继续处理") }
        }
        // engineer handles the 待接单 and 处理中 orders; the 全部 and status tabs each show their rows
        val engineer = rowButtons("engineer")
        assertTrue(engineer.toString(), engineer.containsAll(listOf("派工", "接单", "拒单", "提交回执")))
        // leader is in team 1 but handles none of them: only dispatching is offered
        val leader = rowButtons("leader")
        assertTrue(leader.contains("派工"))
        // The leader sees only 派工, because none of these orders lists the leader as a handler.
        assertFalse(leader.toString(), leader.any { it in listOf("接单", "拒单", "提交回执") })
    }

    @Test
    fun theMoreSheetOffersWhatTheStatusAllows() {
        // a finished order has no sheet
        val done = detail(codeOf("2号桩屏幕更换"))
        // A finished order hides the more button, so it has no sheet to open.
        assertFalse(done.findViewById<View>(R.id.tv_more)!!.isShown)
        // an order waiting for acceptance: cancel, edit and close, but no suspend or reassign
        val waiting = detail(codeOf("出口道闸抬杆异常"))
        click(waiting, R.id.tv_more)
        // Lets the sheet's animation run before its texts are read.
        Host.pass(1000)
        val texts = Host.texts(waiting)
        assertTrue(texts.toString(), texts.containsAll(listOf("撤单", "编辑工单", "关闭工单")))
        assertFalse(texts.contains("挂单") || texts.contains("转派"))
    }
}
