/*
 * Robolectric tests that drive the login screen, the home screen and its bottom tabs through the
 * shared Host helper, checking both what the UI shows and what is stored in MMKV. Every test
 * starts from Host.reset() in setUp, so a token, roles or the out flag written by one test are not
 * meant to reach the next. Screen changes are read from the Robolectric shadow of the starting
 * activity. Its queue of started intents is consumed as it is read, so nextScreen and
 * startedScreens each return only intents not yet taken.
 */
package com.selvanex.maintenance

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.selvanex.maintenance.activity.HomeActivity
import com.selvanex.maintenance.activity.LoginActivity
import com.selvanex.maintenance.fragment.HomeFragment
import com.selvanex.maintenance.fragment.MessageFragment
import com.selvanex.maintenance.fragment.MineFragment
import com.selvanex.maintenance.fragment.WorkFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J2 auto-login, J3 log in, J7 the dashboards and the four tabs, J73 log out. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * Runs before each test; engineersSeeTheirOrdersAndOthersTheOverviews also calls Host.reset()
     * in the middle of the test to switch users.
     */
    @Before
    fun setUp() = Host.reset()

    /**
     * Pops the next started intent off the shadow's queue and yields its class name, or null when
     * nothing was started or the intent has no component; a second call sees the following intent,
     * not the same one.
     */
    private fun nextScreen(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    /** The screens [from] has started so far. */
    private fun startedScreens(from: Activity) =
        generateSequence { shadowOf(from).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /**
     * single() fails unless exactly one fragment in the support manager is visible, so the tab
     * test also proves the previous tab was hidden; the cast requires the home screen to be a
     * FragmentActivity.
     */
    private fun shownFragment(home: Activity) =
        (home as FragmentActivity).supportFragmentManager.fragments.single { it.isVisible }.javaClass

    @Test
    fun logInStoresTheSessionAndOpensHome() {
        val home = Host.logIn("engineer")
        assertEquals(HomeActivity::class.java, home.javaClass)
        // The session is checked directly in MMKV's default store: a non-empty token, role m, the
        // work-query permission, and out read with a default of true, so a missing key fails the
        // check instead of passing it.
        val kv = MMKV.defaultMMKV()
        assertFalse(kv.decodeString("token").isNullOrEmpty())
        assertTrue(kv.decodeStringSet("roles")!!.contains("m"))
        assertTrue(kv.decodeStringSet("permissions")!!.contains("system:work:query"))
        assertFalse(kv.decodeBool("out", true))
    }

    @Test
    fun loginRefusesEmptyFieldsAndShowsTheServersMessage() {
        // Writes hasPrivacy=true with commit(), so the value is saved synchronously before
        // LoginActivity is started on the next line.
        Host.context.getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putBoolean("hasPrivacy", true).commit()
        val login = Host.start(Intent(Host.context, LoginActivity::class.java))
        val button = login.findViewById<View>(R.id.btn_login)!!
        // The fields are tried in order: an empty user gives the first toast, then a filled user
        // with an empty password gives the second, so the user check runs first.
        login.findViewById<EditText>(R.id.et_user)!!.setText("")
        button.performClick()
        assertEquals("请输入用户名！", Host.toast())
        login.findViewById<EditText>(R.id.et_user)!!.setText("engineer")
        button.performClick()
        assertEquals("请输入密码！", Host.toast())
        login.findViewById<EditText>(R.id.et_pwd)!!.setText("wrong")
        // The agreement is accepted by tapping its text; the wrong password then goes to the
        // server, whose error text is awaited as a toast; no screen may start and no token may be
        // stored.
        Host.tap(login, "我已阅读并同意")
        button.performClick()
        Host.waitFor("the server's answer") { Host.toast() == "用户不存在/密码错误" }
        assertNull(nextScreen(login))
        assertTrue(MMKV.defaultMMKV().decodeString("token").isNullOrEmpty())
    }

    @Test
    fun aStoredSessionStartsAtHome() {
        // Logs in first so a session exists in MMKV, then launches the app afresh; once 1000 ms
        // have passed, the launcher must have started HomeActivity rather than login.
        Host.logIn("engineer")
        val start = Host.launch()
        Host.pass(1000)
        assertEquals(HomeActivity::class.qualifiedName, nextScreen(start))
    }

    @Test
    fun engineersSeeTheirOrdersAndOthersTheOverviews() {
        val engineer = Host.logIn("engineer")
        // Waits until the engineer's name is rendered, meaning the detail request has answered,
        // before checking the four order-status labels and that the overview heading is absent.
        Host.waitFor("engineer detail") { Host.texts(engineer).contains("张工") }
        Host.sees(engineer, "待指派", "待接单", "待处理", "处理中")
        assertFalse(Host.texts(engineer).contains("工单概况"))

        // Resets between users so the admin login starts clean; the admin then sees the overview
        // sections and none of the engineer's status labels.
        Host.reset()
        val admin = Host.logIn("admin")
        Host.waitFor("overviews") { Host.texts(admin).contains("工单概况") }
        Host.sees(admin, "巡检概况", "维修概况")
        assertFalse(Host.texts(admin).contains("待指派"))
    }

    @Test
    fun theFourTabsSwitch() {
        val home = Host.logIn("engineer")
        assertEquals(HomeFragment::class.java, shownFragment(home))
        // Clicks the tabs in an order that ends back on home, idling after each click so the
        // fragment switch has run before shownFragment looks.
        for ((tab, fragment) in listOf(R.id.device to WorkFragment::class.java, R.id.centre to MessageFragment::class.java,
                R.id.mine to MineFragment::class.java, R.id.home to HomeFragment::class.java)) {
            home.findViewById<View>(tab)!!.performClick()
            Host.idle()
            assertEquals(fragment, shownFragment(home))
        }
    }

    @Test
    fun logOutReturnsToLoginNowAndOnTheNextStart() {
        // the Mine tab locates the user; granted, it asks nothing before the logout dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Host.logIn("engineer")
        home.findViewById<View>(R.id.mine)!!.performClick()
        Host.idle()
        Host.tap(home, "退出登录")
        Host.tap(home, "确定")
        // Waits on the out flag read with default false; exactly one screen, LoginActivity, must
        // then have been started, and the token must be empty.
        Host.waitFor("logout") { MMKV.defaultMMKV().decodeBool("out", false) }
        assertEquals(listOf(LoginActivity::class.qualifiedName), startedScreens(home))
        assertTrue(MMKV.defaultMMKV().decodeBool("out", false))
        assertTrue(MMKV.defaultMMKV().decodeString("token").isNullOrEmpty())
        // A fresh launch after logout must route to LoginActivity after 1000 ms, so the stored
        // logout outlives the session that made it.
        val start = Host.launch()
        Host.pass(1000)
        assertEquals(LoginActivity::class.qualifiedName, nextScreen(start))
    }
}
