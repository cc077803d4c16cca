/*
 * Overlays the video controller when playback fails, with a retry button. attach stores the
 * ControlWrapper that the button uses; before attach, a tap only hides the view.
 * onPlayStateChanged shows it on the error state and hides it on idle. Every other state leaves it
 * as it is.
 */
package com.selvanex.maintenance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import com.selvanex.maintenance.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * Shown over the video when playback fails, with a retry button.
 */
class CustomErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IControlComponent {

    /**
     * Null until attach, in which case the retry tap only hides the view.
     */
    private var mControlWrapper: ControlWrapper? = null

    init {
        visibility = GONE
        LayoutInflater.from(context).inflate(R.layout.custom_error_view, this, true)
        findViewById<View>(R.id.status_btn)?.setOnClickListener {
            // Hides at once rather than waiting for the next state change.
            visibility = GONE
            // Starts again from the failed position rather than from the beginning.
            mControlWrapper?.replay(false)
        }
        // Swallows taps and slides so the gesture controller underneath does not react.
        isClickable = true
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_ERROR) {
            // Raises the view above the other controller components before showing it.
            bringToFront()
            visibility = VISIBLE
        } else if (playState == VideoView.STATE_IDLE) {
            visibility = GONE
        }
    }

    /**
     * Looks the same in windowed and full-screen modes.
     */
    override fun onPlayerStateChanged(playerState: Int) {}

    /**
     * Playback progress does not matter here.
     */
    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
