/*
 * Overlays the video controller only while playback is complete, offering replay and, in full
 * screen, a way out of it. attach supplies the ControlWrapper that both click handlers read. Until
 * then their taps do nothing. onPlayStateChanged shows or hides the whole overlay. The exit
 * button's visibility follows onPlayerStateChanged and is re-checked each time the overlay
 * appears.
 */
package com.selvanex.maintenance.widget

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.selvanex.maintenance.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * Shown over the video when playback has finished: replay, and in full screen a button to leave
 * it.
 */
class CustomCompleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    /**
     * Null until attach, and each handler checks for that.
     */
    private var mControlWrapper: ControlWrapper? = null
    /**
     * Nullable because the layout may lack stop_fullscreen, in which case every use skips it.
     */
    private val mStopFullscreen: View?

    init {
        // Hidden until the completed state arrives.
        visibility = GONE
        LayoutInflater.from(context).inflate(R.layout.custom_complete_view, this, true)
        findViewById<View>(R.id.iv_replay)?.setOnClickListener {
            // true replays from the start, unlike the error view's replay(false).
            mControlWrapper?.replay(true)
        }
        mStopFullscreen = findViewById(R.id.stop_fullscreen)
        mStopFullscreen?.setOnClickListener {
            val wrapper = mControlWrapper ?: return@setOnClickListener
            if (wrapper.isFullScreen) {
                // Unwraps the context to reach its activity; a missing or finishing activity is
                // left alone.
                val activity = PlayerUtils.scanForActivity(context)
                if (activity != null && !activity.isFinishing) {
                    // Returns the activity to portrait together with leaving full screen.
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    wrapper.stopFullScreen()
                }
            }
        }
        // Swallows taps so they do not reach the controller underneath.
        isClickable = true
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    /**
     * Controller show and hide do not apply here; only the play state drives visibility.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            visibility = VISIBLE
            // Syncs the button with the current mode, since the player state may have changed
            // while the overlay was hidden.
            mStopFullscreen?.visibility = if (mControlWrapper?.isFullScreen == true) VISIBLE else GONE
            // Raises the overlay above the other components in the controller.
            bringToFront()
        } else {
            // Any other state, such as a replay starting, hides the overlay.
            visibility = GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        // Tracks the screen mode even while the overlay is hidden.
        mStopFullscreen?.visibility = if (playerState == VideoView.PLAYER_FULL_SCREEN) VISIBLE else GONE
    }

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
