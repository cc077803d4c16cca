/*
 * Robolectric tests of the privacy consent shown on launch. Refusing finishes the start screen and
 * leaves hasPrivacy false, so the next launch asks again. Agreeing stores hasPrivacy true in the
 * privacy shared preferences and leads to the login screen after a delay. privacyAccepted reads
 * that flag directly, with false when it is absent.
 */
package com.selvanex.maintenance

import android.content.Context
import com.selvanex.maintenance.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J1: the privacy consent on the first start, both ways. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = Host.reset()

    private fun privacyAccepted() =
        Host.context.getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("hasPrivacy", false)

    @Test
    fun disagreeingClosesTheAppAndAsksAgainNextTime() {
        val start = Host.launch()
        Host.sees(start, "不同意")
        Host.tap(start, "不同意")
        assertTrue(start.isFinishing)
        assertFalse(privacyAccepted())
        Host.sees(Host.launch(), "同意")
    }

    @Test
    fun agreeingIsStoredAndOpensTheLoginForm() {
        val start = Host.launch()
        Host.tap(start, "同意")
        assertTrue(privacyAccepted())
        Host.pass(1000)
        val login = Host.follow(start)
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertTrue(start.isFinishing)
        assertTrue(login.findViewById<android.view.View>(R.id.btn_login)!!.isShown)
        // the next start skips the dialog
        val again = Host.launch()
        assertFalse(Host.texts(again).contains("不同意"))
        Host.pass(1000)
        // Once the flag is stored, a new start shows no dialog and starts the login screen on its
        // own after the delay.
        assertEquals(LoginActivity::class.qualifiedName, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
