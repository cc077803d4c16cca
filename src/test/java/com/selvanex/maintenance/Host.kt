package com.selvanex.maintenance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.selvanex.maintenance.activity.LoginActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import androidx.test.platform.app.InstrumentationRegistry
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import stubserver.BackendServer
import java.io.File

/**
 * The host's part for the start runner and the tests: the backend stand-in on loopback, launching
 * activities the way the system would, following the ones they start, and reading the screen.
 */
object Host {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("backend.url", it.baseUrl()) }
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** A clean backend and a logged-out app, as after a fresh install. */
    fun reset() {
        server.reset()
        // test classes with other configs run in other sandboxes, each with its own server
        System.setProperty("backend.url", server.baseUrl())
        // as in a new process, the app's singletons start anew
        Constants.token = ""
        ReflectionHelpers.setStaticField(FastClickUtils::class.java, "lastClickTime", 0L)
        ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
    }

    /** Starts the manifest's launcher activity. */
    fun launch(): Activity {
        server
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** Ends [activity] as a rotation does and starts it again from its saved state. */
    fun recreate(activity: Activity): Activity {
        val inst = InstrumentationRegistry.getInstrumentation()
        val state = Bundle()
        inst.callActivityOnPause(activity)
        inst.callActivityOnStop(activity)
        inst.callActivityOnSaveInstanceState(activity, state)
        inst.callActivityOnDestroy(activity)
        return Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state).get().also { idle() }
    }

    /** Starts the activity that [from] asked for last, as the system would. */
    fun follow(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        return start(next)
    }

    /** Runs the main looper until [done] holds (network answers come from other threads). */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) error("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Logs [user] in through the login form (privacy terms already accepted) and returns the
     * screen the app opens next.
     */
    fun logIn(user: String, password: String = "123456"): Activity {
        server
        context.getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putBoolean("hasPrivacy", true).commit()
        return logIn(start(Intent(context, LoginActivity::class.java)), user, password)
    }

    fun logIn(login: Activity, user: String, password: String): Activity {
        login.findViewById<EditText>(R.id.et_user)!!.setText(user)
        login.findViewById<EditText>(R.id.et_pwd)!!.setText(password)
        login.findViewById<CompoundButton>(R.id.rb_agree)!!.isChecked = true
        login.findViewById<View>(R.id.btn_login)!!.performClick()
        waitFor("login as $user") { shadowOf(login).peekNextStartedActivity() != null }
        return follow(login)
    }

    /** Lets [ms] of main-looper time pass (timers, delayed posts). */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The texts a person sees on the screen (hints of empty fields in brackets). */
    fun texts(activity: Activity): List<String> = views(activity.window.decorView)
        .filterIsInstance<TextView>().filter { it.isShown }
        .mapNotNull {
            when {
                it.text.isNotBlank() -> it.text.toString()
                !it.hint.isNullOrBlank() -> "[${it.hint}]"
                else -> null
            }
        }

    /**
     * Hands [child]'s result back to [parent] and brings [parent] back on top, as the system does when
     * the child finishes (DialogX shows its dialogs on the screen resumed last).
     */
    fun returnTo(parent: Activity, child: Activity) {
        check(child.isFinishing) { "${child.javaClass.simpleName} has not finished" }
        val inst = InstrumentationRegistry.getInstrumentation()
        inst.callActivityOnPause(child)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        inst.callActivityOnStop(child)
        inst.callActivityOnDestroy(child)
        ReflectionHelpers.callInstanceMethod<Any>(parent, "performResume",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false), ReflectionHelpers.ClassParameter.from(String::class.java, "back"))
        idle()
    }

    /** Waits until [activity] shows all of [wanted] (the backend answers on other threads). */
    fun sees(activity: Activity, vararg wanted: String) {
        try {
            waitFor("texts", 5_000) { texts(activity).containsAll(wanted.toList()) }
        } catch (e: IllegalStateException) {
            val seen = texts(activity)
            throw AssertionError("missing ${wanted.filter { it !in seen }} in $seen")
        }
    }

    /** Taps the shown view whose text is [label]. */
    fun tap(activity: Activity, label: String) {
        val view = views(activity.window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.text.toString() == label }
            ?: error("no \"$label\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
        view.performClick()
        idle()
    }

    /** Runs the main looper, letting frames pass, until [done] holds. */
    fun until(what: String, done: () -> Boolean) = waitFor(what) { pass(50); done() }

    /** Waits until [activity] shows [label] and returns that text view (an icon drawn after the text aside). */
    fun see(activity: Activity, label: String): TextView {
        try {
            until(label) { labelled(activity, label).any() }
        } catch (e: IllegalStateException) {
            error("no \"$label\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
        }
        return labelled(activity, label).first()
    }

    private fun labelled(activity: Activity, label: String) = views(activity.window.decorView).filterIsInstance<TextView>()
        .filter { it.isShown && it.text.toString().replace("<img>", "").trim() == label }

    /** Taps the list row, grid tile or menu item (RecyclerView or AdapterView item) that shows [label], once it shows. */
    fun tapRow(activity: Activity, label: String) {
        fun row(v: View): Pair<View, View>? = when (val p = v.parent) {
            is RecyclerView, is AdapterView<*> -> v to (p as View); is View -> row(p); else -> null
        }
        var found: Pair<View, View>? = null
        try {
            until("row \"$label\"") { found = labelled(activity, label).firstNotNullOfOrNull { row(it) }; found != null }
        } catch (e: IllegalStateException) {
            error("no row \"$label\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
        }
        val (item, list) = found!!
        if (list is AdapterView<*>) {
            // DialogX menus take an item only after a touch went down on them, 100 ms apart
            Thread.sleep(110)
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, item.top + 1f, 0))
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1f, item.top + 1f, 0))
            val position = list.getPositionForView(item)
            list.performItemClick(item, position, list.getItemIdAtPosition(position))
        } else item.performClick()
        idle()
    }

    /** Taps the row or tab that holds [label] (the label itself has no listener). */
    fun clickRow(activity: Activity, label: String) {
        var view: View = views(activity.window.decorView).filterIsInstance<TextView>()
            .first { it.isShown && it.text.toString() == label }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Opens the home-grid shortcut [label] the way a tap on its cell does, and returns the screen it starts. */
    fun shortcut(home: Activity, label: String): Activity {
        tapRow(home, label)
        return follow(home)
    }

    /** Posts [body] to the backend as [user] (to set up or read back its state), checks that it succeeded and returns its data (empty when that is no object). */
    @Suppress("UNCHECKED_CAST")
    fun api(path: String, body: Map<String, Any?>, user: String = "admin"): Map<String, Any?> {
        val request = Request.Builder().url(server.baseUrl() + path)
            .header("Authorization", "Bearer " + server.tokenFor(user))
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        val text = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        val answer = Gson().fromJson(text, Map::class.java)
        assertEquals(text, 200.0, answer["code"])
        return answer["data"] as? Map<String, Any?> ?: emptyMap()
    }

    /** Posts [json] to the backend as the user logged in to the app, checks that it succeeded and returns the whole answer. */
    fun post(path: String, json: String): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + path).header("Authorization", Constants.tokenOrEmpty ?: "")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        return JSONObject(OkHttpClient().newCall(request).execute().body!!.string()).also { assertEquals(200, it.getInt("code")) }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/screens/$name.png").apply {
            parentFile!!.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
