/*
 * Robolectric tests for the Mine tab and the screens it opens: agreement and privacy pages,
 * profile and avatar upload, cache clearing with an inspection draft, password change, stored
 * location, the hotline dialer and the version check. setUp resets Host and grants both location
 * permissions before any test. Each test reaches the tab through mine(), which logs in and lets
 * 500 ms pass. Where the app talks to the backend, the test reads the result back from the backend
 * itself. It does this through Host.post or a plain OkHttp fetch of a URL the app loaded.
 */
package com.selvanex.maintenance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.selvanex.maintenance.activity.LoginActivity
import com.selvanex.maintenance.activity.ModifyPasswordActivity
import com.selvanex.maintenance.activity.PersonalDataActivity
import com.selvanex.maintenance.activity.WebViewActivity
import com.selvanex.maintenance.utils.Constants
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J4, J68–J72, J74: the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    @Before
    fun setUp() {
        Host.reset()
        // Mine asks for the location on opening; granted here so its prompt stays out of the way
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Logs in as user, clicks the 我的 row and lets 500 ms pass before returning the home activity.
     */
    private fun mine(user: String = "engineer"): Activity {
        val home = Host.logIn(user)
        Host.clickRow(home, "我的")
        Host.pass(500)
        return home
    }

    @Test
    fun agreementAndPrivacyPagesAreServedByTheBackend() {
        // The agreement link is tapped on a bare LoginActivity before any login; the privacy page
        // is then reached from the Mine tab, and page() checks each by its title tag.
        val login = Host.start(Intent(Host.context, LoginActivity::class.java))
        Host.tap(login, "《用户协议》")
        assertTrue(page(Host.follow(login)).contains("<title>用户协议</title>"))
        val home = mine()
        Host.tap(home, "隐私政策")
        assertTrue(page(Host.follow(home)).contains("<title>隐私政策</title>"))
    }

    @Test
    fun profileShowsTheEngineerAndANewAvatarIsUploaded() {
        val home = mine()
        Host.sees(home, "张工", "赛凡运维总公司/华东分公司/上海项目部")
        home.findViewById<View>(R.id.cl_person).performClick()
        val personal = Host.follow(home)
        assertEquals(PersonalDataActivity::class.java, personal.javaClass)
        Host.waitFor("profile") { Host.texts(personal).containsAll(listOf("高压电工证", "低压电工证")) }
        Host.sees(personal, "310101199001011234")

        // Media and camera permissions are granted before tapping the avatar, so no prompt stands
        // before the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        personal.findViewById<View>(R.id.fl_avatar).performClick()
        // Writes a seven-byte file to the cache dir and hands it to the picker's static result
        // listener as the chosen image, right after the fl_avatar click.
        val picked = File(personal.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = picked.path }))
        // The upload counts as done once the screen's result code is RESULT_OK; the profile is
        // then read back from the backend, whose avatar URL must contain /files/ and serve exactly
        // the 7 bytes written.
        Host.waitFor("avatar upload") { shadowOf(personal).resultCode == Activity.RESULT_OK }
        val avatar = Host.post("resource/engineer/queryEngineerDetail", """{"userId":"1"}""").getJSONObject("data").getString("avatar")
        assertTrue(avatar.contains("/files/"))
        assertEquals(7, OkHttpClient().newCall(Request.Builder().url(avatar).build()).execute().body!!.bytes().size)
    }

    @Test
    fun clearingTheCacheWithADraftAsksFirstAndDropsTheDraft() {
        // A stored InspectTermSubmit draft must make btn_inspect visible and make cache clearing
        // ask before acting.
        MMKV.defaultMMKV().encode("InspectTermSubmit", "{\"id\":\"1\"}")
        val home = mine()
        assertTrue(home.findViewById<View>(R.id.btn_inspect).visibility == View.VISIBLE)
        home.findViewById<View>(R.id.ll_cache).performClick()
        assertTrue(Host.texts(home).any { it.startsWith("清除缓存后，草稿中的巡检任务将被删除") })
        Host.tap(home, "确定")
        assertEquals("清除缓存成功！", Host.toast())
        // After confirming, the draft key holds an empty string, the size label reads 0K, and the
        // home's inspect button is GONE.
        assertEquals("", MMKV.defaultMMKV().decodeString("InspectTermSubmit"))
        assertEquals("0K", home.findViewById<TextView>(R.id.tv_cache).text.toString())
        assertEquals(View.GONE, home.findViewById<View>(R.id.btn_inspect).visibility)   // Home heard of it

        // Clears recorded toasts, so the second check can only see a toast from the second click.
        ShadowToast.reset()
        home.findViewById<View>(R.id.ll_cache).performClick()   // no draft now: no question
        assertEquals("清除缓存成功！", Host.toast())
    }

    @Test
    fun changingThePasswordChecksTheFormThenGoesBackToLogin() {
        val home = mine()
        Host.tap(home, "修改密码")
        val form = Host.follow(home)
        assertEquals(ModifyPasswordActivity::class.java, form.javaClass)
        // Fills all three fields, clicks submit, idles and returns the latest toast, so each call
        // shows which check fired.
        fun submit(old: String, new: String, confirm: String): String? {
            form.findViewById<EditText>(R.id.et_old).setText(old)
            form.findViewById<EditText>(R.id.et_new).setText(new)
            form.findViewById<EditText>(R.id.et_confirm).setText(confirm)
            form.findViewById<View>(R.id.btn_submit).performClick()
            Host.idle()
            return Host.toast()
        }
        // Empty fields are refused in field order, then a mismatch between new and confirm.
        assertEquals("请输入原密码！", submit("", "", ""))
        assertEquals("请输入新密码！", submit("123456", "", ""))
        assertEquals("请确认新密码！", submit("123456", "654321", ""))
        assertEquals("两次输入密码不一致，请重新输入！", submit("123456", "654321", "654320"))
        // A wrong old password is refused with the server's error and keeps the form open; the
        // right one finishes the form with a toast asking to log in again.
        submit("000000", "654321", "654321")
        Host.waitFor("wrong old password") { Host.toast() == "修改密码失败，旧密码错误" }
        assertFalse(form.isFinishing)
        submit("123456", "654321", "654321")
        Host.waitFor("password changed") { form.isFinishing }
        assertEquals("密码修改成功，请重新登录！", Host.toast())

        // Delivers RESULT_OK to home for the form's result request; home must then start
        // LoginActivity, finish, and clear Constants.token, and the new password 654321 must log
        // in.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        Host.idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
        assertEquals("", Constants.token)
        assertEquals("HomeActivity", Host.logIn("engineer", "654321").javaClass.simpleName)
    }

    @Test
    fun myLocationIsShownAndKept() {
        val home = mine()
        // Waits for the address label to start with the prefix, then checks that the same address
        // and a latitude of 31.8206 (within 1e-6) were saved in MMKV.
        Host.waitFor("location") { home.findViewById<TextView>(R.id.tv_address).text.startsWith("安徽省合肥市蜀山区") }
        assertEquals("安徽省合肥市蜀山区", MMKV.defaultMMKV().decodeString("address"))
        assertEquals(31.8206, MMKV.defaultMMKV().decodeDouble("lastLat", 0.0), 1e-6)
    }

    @Test
    fun hotlineOpensTheDialerWithTheNumber() {
        val home = mine()
        Host.sees(home, "400-000-0000")
        // The hotline row must start ACTION_DIAL with a tel: URI of the shown number.
        home.findViewById<View>(R.id.ll_phone).performClick()
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-0000", dial.data.toString())
    }

    @Test
    fun versionRowShowsTheVersionAndSaysWhenItIsCurrent() {
        // Logged in as admin; the version row shows V1.0.0, and tapping it must end in the
        // already-latest toast.
        val home = mine("admin")
        Host.sees(home, "V1.0.0")
        home.findViewById<View>(R.id.ll_version).performClick()
        Host.waitFor("update check") { Host.toast() == "当前已是最新版本！" }
    }

    /** The page the WebView screen loaded, fetched from where it points. */
    private fun page(web: Activity): String {
        assertEquals(WebViewActivity::class.java, web.javaClass)
        val view = Host.views(web.window.decorView).filterIsInstance<WebView>().single()
        val url = shadowOf(view).lastLoadedUrl
        // The URL must start with Host.server's base URL with prod-api/ removed, so the page comes
        // from the same server as the API; the URL itself is the failure message.
        assertTrue(url, url.startsWith(Host.server.baseUrl().replace("prod-api/", "")))
        // The page is fetched again with OkHttp rather than read from the WebView.
        return OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
    }
}
