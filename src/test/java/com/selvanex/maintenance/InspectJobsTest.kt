/*
 * Runs the inspection jobs the way a person would: browsing tasks and their stations, filling in,
 * drafting and submitting station forms, browsing records and plans, and creating recurring and
 * one-off plans. Most flows log in from scratch, open a home-grid tile with Host.shortcut and
 * follow each started screen with Host.follow. Pickers opened for a result are handed back with
 * Host.returnTo. The draft lives in the MMKV key InspectTermSubmit, which setUp empties, and is
 * shared by the form, the stations screen and Home. Submit and save buttons ignore repeat taps
 * within 1.5 s, so those are tapped through slowTap. Outcomes are checked on screen and also read
 * back from the backend through rows.
 */
package com.selvanex.maintenance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.selvanex.maintenance.activity.CameraActivity
import com.selvanex.maintenance.activity.InspectPlanActivity
import com.selvanex.maintenance.activity.InspectPlanAddActivity
import com.selvanex.maintenance.activity.InspectRecordActivity
import com.selvanex.maintenance.activity.InspectRecordDetailActivity
import com.selvanex.maintenance.activity.InspectTaskActivity
import com.selvanex.maintenance.activity.InspectTaskFormActivity
import com.selvanex.maintenance.activity.InspectTaskItemActivity
import com.selvanex.maintenance.activity.WorkOrderAddActivity
import com.selvanex.maintenance.fragment.InspectPlanAddFragment
import com.selvanex.maintenance.fragment.InspectPlanAddOnceFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

/** The inspection jobs J11, J29–J37, each started from the home screen as a person would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class InspectJobsTest {
    /**
     * Without clearing InspectTermSubmit, a draft saved by one test would be reloaded by the next
     * test's form.
     */
    @Before
    fun setUp() {
        Host.reset()
        Host.server
        // MMKV's stand-in keeps one store for the whole run: start without a draft
        MMKV.defaultMMKV().encode("InspectTermSubmit", "")
    }

    // ------------------------------------------------------------------------------ helpers

    /** Taps [label] on a button that ignores taps within 1.5 s of the last one (FastClickUtils), as a person would. */
    private fun slowTap(activity: Activity, label: String) {
        // The 1600 ms sleep is real time because the tap guard reads the wall clock. It gets every
        // tap past the 1.5 s window, including the first tap after the form's own clicks.
        Thread.sleep(1600)
        Host.tap(activity, label)
    }

    /**
     * Matches substrings, unlike Host.sees, so labels such as 巡检场站：2个 or a longer line containing
     * 36 still count.
     */
    private fun shows(activity: Activity, text: String) = Host.texts(activity).any { it.contains(text) }

    private fun await(activity: Activity, text: String) =
        Host.waitFor("\"$text\" on ${activity.javaClass.simpleName}") { shows(activity, text) }

    /**
     * Idling after the click lets any dialog, toast or started screen appear before the caller
     * checks for it.
     */
    private fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
        Host.idle()
    }

    /** Opens the home grid tile [tile] as [user]. */
    private fun open(tile: String, user: String = "engineer") = Host.shortcut(Host.logIn(user), tile)

    /** Follows the picker [from] opened for a result, taps [label] there and hands its answer back. */
    private fun pick(from: Activity, label: String) {
        // The picker must finish itself once the row is tapped. Only then can returnTo deliver its
        // result and resume the parent, which DialogX needs for later dialogs.
        val picker = Host.follow(from)
        await(picker, label)
        Host.tapRow(picker, label)
        assertTrue(picker.isFinishing)
        Host.returnTo(from, picker)
    }

    /**
     * The user defaults to engineer, so reads return what the engineer is allowed to see. The list
     * under key is cast unchecked to rows of field maps.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(path: String, body: Map<String, Any?>, key: String, user: String = "engineer") =
        Host.api(path, body, user)[key] as List<Map<String, Any?>>

    /** The engineer's first task today → its stations screen. */
    private fun stations(): Activity {
        // The count line 共2个场站 appears only after the task's stations have loaded, so callers can
        // tap a station row at once.
        val tasks = open("巡检任务")
        await(tasks, "人民广场日巡检")
        Host.tapRow(tasks, "人民广场日巡检")
        val items = Host.follow(tasks)
        assertEquals(InspectTaskItemActivity::class.java, items.javaClass)
        await(items, "共2个场站")
        return items
    }

    /**
     * This holds the for-result intent the stations screen sent for the form. j31 replays a result
     * against it, and it is only set once form() has run.
     */
    private lateinit var formAsked: Intent

    /** The form of station 人民广场充电站 of today's task. */
    private fun form(items: Activity = stations()): Activity {
        Host.tapRow(items, "人民广场充电站")
        // It peeks before follow, because follow consumes the next started activity. The peek
        // keeps the original request intent for a later receiveResult.
        formAsked = shadowOf(items).peekNextStartedActivityForResult().intent
        val form = Host.follow(items)
        assertEquals(InspectTaskFormActivity::class.java, form.javaClass)
        await(form, "桩体外观是否完好")
        // The first term's title is awaited so that every term of the form has rendered before any
        // option is tapped.
        return form
    }

    /**
     * After granting camera, audio and location permissions, a tap on the grid's last cell must
     * open CameraActivity. A four-byte file is then returned as the photo, with cameraType 257.
     */
    private fun photo(form: Activity) {
        shadowOf(form.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val grid = Host.views(form.window.decorView).filterIsInstance<BGASortableNinePhotoLayout>().first { it.isShown }
        grid.getChildAt(grid.childCount - 1).performClick()
        Host.idle()
        val camera = shadowOf(form).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        val shot = File(form.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("path", shot.path).putExtra("cameraType", 257))
        Host.idle()
    }

    /**
     * Fills the required terms in the same order that the form's checks report them: appearance,
     * damage, temperature 36, validity and finally the photo.
     */
    private fun fillRequired(form: Activity) {
        Host.tap(form, "正常")
        Host.tap(form, "无破损")
        Host.views(form.window.decorView).filterIsInstance<EditText>().first { it.isShown && it.hint == "请输入数值" }.setText("36")
        Host.tap(form, "有效")
        photo(form)
    }

    // ------------------------------------------------------------------------------ jobs

    @Test
    fun j29BrowseTasksSearchAndSwitchTabs() {
        // Recreating the task screen from saved state must still load and show the list.
        val tasks = Host.recreate(open("巡检任务"))
        assertEquals(InspectTaskActivity::class.java, tasks.javaClass)
        await(tasks, "人民广场日巡检")
        assertTrue(shows(tasks, "未开始"))
        assertTrue(shows(tasks, "巡检场站：2个"))
        tasks.findViewById<EditText>(R.id.et_search).setText("不存在的计划")
        click(tasks.window.decorView, R.id.iv_search)
        // Searching for a plan name that does not exist must empty the list.
        Host.waitFor("empty search") { !shows(tasks, "人民广场日巡检") }
        Host.tap(tasks, "已完成")
        // The task is still open, so it must not be listed under 已完成.
        assertFalse(shows(tasks, "人民广场日巡检"))
    }

    @Test
    fun j30StationsOfATask() {
        val items = stations()
        assertTrue(shows(items, "人民广场充电站"))
        assertTrue(shows(items, "浦东软件园停车场"))
        assertTrue(shows(items, "未执行"))
    }

    /**
     * A complete form is submitted, a success toast is shown, and exactly one record is stored for
     * that station. The stations screen then marks it done once given the result.
     */
    @Test
    fun j31FillInAndSubmitAForm() {
        val items = stations()
        val form = form(items)
        fillRequired(form)
        slowTap(form, "提交")
        Host.waitFor("submit") { form.isFinishing }
        assertEquals("提交成功", Host.toast())
        val record = rows("inspection/app/inspection/record/queryInspectionRecord", mapOf("page" to 1, "size" to 10), "inspectionRecordList").single()
        assertEquals("人民广场充电站", record["sourceName"])
        // the station now shows as done
        shadowOf(items).receiveResult(formAsked, Activity.RESULT_OK, null)
        // The result is replayed by hand from formAsked, because Host.follow never returns the
        // form's result to the stations screen.
        await(items, "已执行")
    }

    /**
     * Saving a draft stores the chosen option in InspectTermSubmit and closes the form. Reopening
     * the same station restores that radio button.
     */
    @Test
    fun j32SaveADraftAndResumeIt() {
        val form = form()
        Host.tap(form, "异常")
        slowTap(form, "暂存")
        assertEquals("保存成功！", Host.toast())
        assertTrue(form.isFinishing)
        assertTrue(MMKV.defaultMMKV().decodeString("InspectTermSubmit")!!.contains("异常"))
        // reopening the same station resumes the draft
        val again = form()
        assertTrue(Host.views(again.window.decorView).filterIsInstance<android.widget.RadioButton>().single { it.text == "异常" }.isChecked)
    }

    /**
     * A draft saved from the form makes Home show a button that reopens that station's form with
     * its options restored.
     */
    @Test
    fun j11ResumeTheDraftFromHome() {
        val form = form()
        Host.tap(form, "异常")
        slowTap(form, "暂存")
        val home = Host.logIn("engineer")
        // The draft button only appears once Home has read the stored draft.
        Host.waitFor("draft button") { home.findViewById<View>(R.id.btn_inspect)!!.isShown }
        click(home.window.decorView, R.id.btn_inspect)
        val resumed = Host.follow(home)
        assertEquals(InspectTaskFormActivity::class.java, resumed.javaClass)
        assertTrue(shows(resumed, "人民广场充电站"))
        assertTrue(Host.views(resumed.window.decorView).filterIsInstance<android.widget.RadioButton>().single { it.text == "异常" }.isChecked)
    }

    /**
     * Creating a work order from the form passes the station's id and name and marks the order as
     * coming from an inspection form.
     */
    @Test
    fun j33CreateAWorkOrderFromAForm() {
        val form = form()
        Host.tap(form, "创建工单")
        val next = shadowOf(form).nextStartedActivity
        assertEquals(WorkOrderAddActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("parkingId"))
        assertEquals("人民广场充电站", next.getStringExtra("parkingName"))
        assertTrue(next.getBooleanExtra("formInspect", false))
        val add = Host.start(next)
        assertTrue(shows(add, "人民广场充电站"))
    }

    /**
     * A submitted form shows up under inspection records with its executor. The record's detail
     * repeats the entered value 36 and the chosen option.
     */
    @Test
    fun j34BrowseRecordsAndViewOne() {
        val form = form()
        fillRequired(form)
        slowTap(form, "提交")
        Host.waitFor("submit") { form.isFinishing }
        val records = open("巡检记录")
        assertEquals(InspectRecordActivity::class.java, records.javaClass)
        await(records, "人民广场充电站")
        assertTrue(shows(records, "执行人：张工"))
        Host.tapRow(records, "人民广场充电站")
        val detail = Host.follow(records)
        assertEquals(InspectRecordDetailActivity::class.java, detail.javaClass)
        await(detail, "桩体外观是否完好")
        assertTrue(shows(detail, "36"))
        assertTrue(Host.views(detail.window.decorView).filterIsInstance<android.widget.RadioButton>().single { it.text == "正常" }.isChecked)
    }

    /**
     * The plan list shows the seeded daily plan with its cycle and customer, and no plan is marked
     * as ended.
     */
    @Test
    fun j35BrowsePlans() {
        val plans = open("巡检计划")
        assertEquals(InspectPlanActivity::class.java, plans.javaClass)
        await(plans, "人民广场日巡检")
        assertTrue(shows(plans, "每天执行"))
        assertTrue(shows(plans, "申城充电运营有限公司"))
        assertFalse(shows(plans, "已结束"))
    }

    /** Plan screen → 新增计划, the page of [tab] ("周期计划" / "单次计划") with name, customer, members and one station set. */
    private fun planForm(tab: String): Pair<Activity, View> {
        // Plans are created as leader. The page returned is the one tab's fragment view, so that
        // field ids resolve inside that page.
        val plans = open("巡检计划", "leader")
        await(plans, "人民广场日巡检")
        Host.tap(plans, "新增计划")
        val add = Host.follow(plans)
        assertEquals(InspectPlanAddActivity::class.java, add.javaClass)
        Host.tap(add, tab)
        // Each tab has its own fragment class, and single() fails unless exactly one of that class
        // is attached.
        val page = (add as AppCompatActivity).supportFragmentManager.fragments
            .single { it.javaClass == if (tab == "周期计划") InspectPlanAddFragment::class.java else InspectPlanAddOnceFragment::class.java }.requireView()
        return add to page
    }

    /**
     * A plan from today to thirteen days ahead runs every Monday and Wednesday and is completed
     * the same day. It must be stored as periodsType 2 with periodsList ["1","3"].
     */
    @Test
    fun j36CreateARecurringPlan() {
        val (add, page) = planForm("周期计划")
        fillCommon(add, page, "周巡检计划")
        click(page, R.id.stv_time)
        val pickers = Host.views(add.window.decorView).filterIsInstance<DatePicker>()
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 13) }
        // The second DatePicker in the time dialog sets the end date.
        pickers[1].updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH))
        Host.tap(add, "确定")
        click(page, R.id.stv_cycle)
        Host.tapRow(add, "每周几执行")
        click(page, R.id.stv_week)
        Host.tapRow(add, "周一")
        Host.tapRow(add, "周三")
        Host.tap(add, "当天完成")
        click(page, R.id.btn_submit)
        Host.waitFor("plan saved") { add.isFinishing }
        val plan = rows("inspection/app/inspection/plan/queryInspectionPlan", mapOf("page" to 1, "size" to 10, "name" to "周巡检计划"), "inspectionPlanList").single()
        // Gson reads untyped JSON numbers as Double, so the stored 2 is compared as 2.0.
        assertEquals(2.0, plan["periodsType"])
        assertEquals(listOf("1", "3"), plan["periodsList"])
    }

    /**
     * A one-off plan keeps the time dialog's default choice, and its stored start and end must
     * match.
     */
    @Test
    fun j37CreateAOneOffPlan() {
        val (add, page) = planForm("单次计划")
        fillCommon(add, page, "临时巡检")
        click(page, R.id.stv_time)
        ShadowDialog.getLatestDialog().findViewById<View>(com.xuexiang.xui.R.id.btnSubmit).performClick()
        Host.idle()
        click(page, R.id.btn_submit)
        Host.waitFor("plan saved") { add.isFinishing }
        val plan = rows("inspection/app/inspection/plan/queryInspectionPlan", mapOf("page" to 1, "size" to 10, "name" to "临时巡检"), "inspectionPlanList").single()
        assertEquals(plan["startTime"], plan["endTime"])
    }

    // ------------------------------------------------------------------------------ rules

    @Test
    fun formRequiresEveryRequiredTermInOrderAndSendsNothingUntilThen() {
        val form = form()
        slowTap(form, "提交")
        assertEquals("桩体外观是否完好为必填项，请选择巡检结果！", Host.toast())
        Host.tap(form, "正常")
        Host.tap(form, "无破损")
        slowTap(form, "提交")
        assertEquals("桩体温度(℃)为必填项，请填写巡检结果！", Host.toast())
        Host.views(form.window.decorView).filterIsInstance<EditText>().first { it.isShown && it.hint == "请输入数值" }.setText("36")
        Host.tap(form, "有效")
        slowTap(form, "提交")
        assertEquals("现场照片为必填项，请上传照片！", Host.toast())
        assertFalse(form.isFinishing)
        assertTrue(rows("inspection/app/inspection/record/queryInspectionRecord", mapOf("page" to 1, "size" to 10), "inspectionRecordList").isEmpty())
    }

    /**
     * Saving a second station while a draft exists first warns about overwriting it. The old draft
     * stays until 继续保存 is tapped, which then stores the new station's draft.
     */
    @Test
    fun savingAnotherStationWarnsBeforeReplacingTheDraft() {
        val items = stations()
        val first = form(items)
        slowTap(first, "暂存")
        // The first form closed on saving, so the stations screen is used again to open the other
        // station.
        Host.tapRow(items, "浦东软件园停车场")
        val other = Host.follow(items)
        await(other, "桩体外观是否完好")
        Host.tap(other, "异常")
        slowTap(other, "暂存")
        assertTrue(shows(other, "您已有一条草稿，若保存将覆盖上一条记录，是否继续？"))
        // While the warning is still showing, the stored draft must still be the first station's.
        assertTrue(MMKV.defaultMMKV().decodeString("InspectTermSubmit")!!.contains("人民广场充电站"))
        Host.tap(other, "继续保存")
        assertTrue(other.isFinishing)
        assertTrue(MMKV.defaultMMKV().decodeString("InspectTermSubmit")!!.contains("浦东软件园停车场"))
    }

    /**
     * The second task from the backend's open-task query is opened directly by id and userId. Its
     * form shows the not-executable notice and hides both submit and save.
     */
    @Test
    fun aTaskNotYetDueOpensItsFormReadOnly() {
        val tomorrow = rows("inspection/app/inspection/task/queryInspectionTask", mapOf("sorted" to 0, "status" to 1, "page" to 1, "size" to 10), "inspectionTaskList")[1]
        Host.logIn("engineer")
        val items = Host.start(Intent(Host.context, InspectTaskItemActivity::class.java)
            .putExtra("id", tomorrow["id"] as String).putExtra("userId", tomorrow["userId"] as String))
        await(items, "共2个场站")
        val form = form(items)
        assertTrue(shows(form, "当前巡检项不可执行！"))
        assertFalse(form.findViewById<View>(R.id.btn_submit)!!.isShown)
        assertFalse(form.findViewById<View>(R.id.btn_save)!!.isShown)
    }

    /**
     * A plan is added through the backend as leader, dated eight to two days before today. The
     * plan list must then show exactly one 已结束 label.
     */
    @Test
    fun aPlanPastItsEndShowsAsEnded() {
        // %tF formats the Calendar as an ISO year-month-day string, so for example day(-2) is the
        // date two days before today.
        val day = { n: Int -> Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, n) }.let { "%tF".format(it) } }
        Host.api("inspection/inspection/plan/addInspectionPlan", mapOf("name" to "上周巡检", "type" to "2", "startTime" to day(-8), "endTime" to day(-2),
            "teamId" to "1", "userIdList" to listOf("1"), "deptId" to "3", "periodsType" to 1, "periodsList" to listOf("1"),
            "executeTimeType" to "1", "executeTime" to "1", "inspectionTargetList" to listOf(mapOf("sourceId" to "1", "titleId" to "1"))), "leader")
        val plans = open("巡检计划")
        await(plans, "上周巡检")
        assertEquals(1, Host.texts(plans).count { it == "已结束" })
    }

    /**
     * Plan checks are run in turn. The cycle needs a time range first, a two-day cycle is refused
     * for a one-day range, a plan needs a station, and a station needs an item set. After all of
     * these refusals the screen must still be open.
     */
    @Test
    fun planChecksCycleAgainstTheDatesAndNeedsStationsWithItemSets() {
        val (add, page) = planForm("周期计划")
        page.findViewById<View>(R.id.stv_name)!!.let { Host.views(it).filterIsInstance<EditText>().first().setText("检查规则") }
        click(page, R.id.stv_cycle)
        assertEquals("请选择计划时间！", Host.toast())
        click(page, R.id.stv_time)
        Host.tap(add, "确定")
        click(page, R.id.stv_cycle)
        Host.tapRow(add, "每几天执行")
        // a one-day range cannot repeat every 2 days
        page.findViewById<View>(R.id.stv_day)!!.let { Host.views(it).filterIsInstance<EditText>().first().setText("2") }
        // Entering the cycle value checks it right away against the default one-day range, without
        // a submit.
        assertEquals("巡检周期大于计划日期，请重新填写！", Host.toast())
        page.findViewById<View>(R.id.stv_day)!!.let { Host.views(it).filterIsInstance<EditText>().first().setText("1") }
        Host.tap(add, "当天完成")
        click(page, R.id.stv_member)
        Host.waitFor("members") { shows(add, "张工") }
        Host.tapRow(add, "张工")
        Host.tap(add, "关闭")
        click(page, R.id.stv_supplier)
        pick(add, "申城充电运营有限公司")
        click(page, R.id.btn_submit)
        assertEquals("请添加巡检场站!", Host.toast())
        click(page, R.id.ll_add)
        val select = Host.follow(add)
        await(select, "人民广场充电站")
        Host.views(select.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text == "添加" }.performClick()
        Host.tap(select, "确定")
        Host.returnTo(add, select)
        click(page, R.id.btn_submit)
        assertEquals("请设置巡检项!", Host.toast())
        assertFalse(add.isFinishing)
    }

    /**
     * Fills in everything both plan types share: the name, member 张工 (chosen from a dialog closed
     * with 关闭), the customer picked for a result, one station added from the selection screen, and
     * the item set 充电站日常巡检表.
     */
    private fun fillCommon(add: Activity, page: View, name: String) {
        page.findViewById<View>(R.id.stv_name)!!.let { Host.views(it).filterIsInstance<EditText>().first().setText(name) }
        click(page, R.id.stv_member)
        Host.waitFor("members") { shows(add, "张工") }
        Host.tapRow(add, "张工")
        Host.tap(add, "关闭")
        click(page, R.id.stv_supplier)
        pick(add, "申城充电运营有限公司")
        click(page, R.id.ll_add)
        val select = Host.follow(add)
        await(select, "人民广场充电站")
        Host.views(select.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text == "添加" }.performClick()
        Host.tap(select, "确定")
        Host.returnTo(add, select)
        Host.tap(add, "选择点检项")
        pick(add, "充电站日常巡检表")
    }
}
