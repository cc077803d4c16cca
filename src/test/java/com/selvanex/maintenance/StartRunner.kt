package com.selvanex.maintenance

import android.app.Activity
import com.selvanex.maintenance.activity.LoginActivity
import com.selvanex.maintenance.activity.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as its host would: `mvn -q test -Dtest=StartRunner [-Dstart.user=engineer [-Dstart.password=123456]]`.
 * It launches the manifest's launcher activity against the backend stand-in, and with a user it
 * accepts the privacy terms and logs in; then it saves the screen to target/screens/start.png and
 * prints the screen's visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunner {
    @Test
    fun start() {
        var screen: Activity = Host.launch()
        val user = System.getProperty("start.user")
        if (!user.isNullOrEmpty()) {
            Host.tap(screen, "同意")
            Host.pass(1000)
            screen = Host.follow(screen)
            if (screen is LoginActivity) screen = Host.logIn(screen, user, System.getProperty("start.password") ?: "123456")
        }
        Host.idle()
        val file = Host.screenshot(screen, "start")
        println("screen: ${screen.javaClass.simpleName} ($file)")
        Host.texts(screen).forEach { println("  $it") }
    }
}
