/*
 * Shows a centred box during a slide gesture on the video: the seek target against the duration,
 * or brightness or volume as a percentage with a bar. onStartSlide shows the box and onStopSlide
 * fades it out, while the change callbacks only fill in its icon, text and bar. The whole view is
 * visible only in states outside the idle, preparing, error and completed group, as
 * onPlayStateChanged decides, so no box appears over a video that is not playing or paused.
 */
package com.selvanex.maintenance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.selvanex.maintenance.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IGestureComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * Centre box shown while the user slides on the video: seek target and duration, brightness or
 * volume as a percentage with a bar.
 */
class CustomGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IGestureComponent {

    /**
     * Set by attach and null until then; every use is null-safe, so callbacks before attach leave
     * the controller alone.
     */
    private var mControlWrapper: ControlWrapper? = null
    private val mCenterContainer: View
    private val mIcon: ImageView?
    private val mProgressPercent: ProgressBar?
    private val mTextPercent: TextView?

    init {
        visibility = GONE
        LayoutInflater.from(context).inflate(R.layout.custom_gesture_control_view, this, true)
        mCenterContainer = findViewById(R.id.center_container)
        mIcon = findViewById(R.id.iv_icon)
        mProgressPercent = findViewById(R.id.pro_percent)
        mTextPercent = findViewById(R.id.tv_percent)
        // Brightness and volume arrive as percentages, so with a max of 100 showPercent can pass
        // them straight through: 40 fills two fifths of the bar.
        mProgressPercent?.max = 100
        mCenterContainer.visibility = GONE
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun onStartSlide() {
        mControlWrapper?.hide()
        // Cancelling first matters: a fade started by the previous onStopSlide could still be
        // running, and its end action would set the box GONE in the middle of the new slide.
        mCenterContainer.animate().cancel()
        mCenterContainer.alpha = 1f
        mCenterContainer.visibility = VISIBLE
    }

    override fun onStopSlide() {
        // Fades over 300 ms and only then sets GONE; the next onStartSlide puts alpha back to 1.
        mCenterContainer.animate().alpha(0f).setDuration(300).withEndAction {
            mCenterContainer.visibility = GONE
        }.start()
    }

    override fun onPositionChange(slidePosition: Int, currentPosition: Int, duration: Int) {
        // A seek has only the icon and text, so a bar left visible by an earlier brightness or
        // volume slide is hidden here.
        mProgressPercent?.visibility = GONE
        // The forward icon shows when the target lies after the current position, e.g. 90000
        // against 60000; an equal or earlier target shows rewind.
        mIcon?.setImageResource(
            if (slidePosition > currentPosition) R.mipmap.dkplayer_ic_action_fast_forward
            else R.mipmap.dkplayer_ic_action_fast_rewind
        )
        mTextPercent?.text = String.format(
            "%s/%s",
            PlayerUtils.stringForTime(slidePosition),
            PlayerUtils.stringForTime(duration)
        )
    }

    override fun onBrightnessChange(percent: Int) {
        showPercent(R.mipmap.dkplayer_ic_action_brightness, percent)
    }

    override fun onVolumeChange(percent: Int) {
        showPercent(
            if (percent <= 0) R.mipmap.dkplayer_ic_action_volume_off
            else R.mipmap.dkplayer_ic_action_volume_up,
            percent
        )
    }

    private fun showPercent(icon: Int, percent: Int) {
        mProgressPercent?.visibility = VISIBLE
        mIcon?.setImageResource(icon)
        mTextPercent?.text = "$percent%"
        mProgressPercent?.progress = percent
    }

    override fun onPlayStateChanged(playState: Int) {
        // Sliding is only offered while there is a playing or paused video.
        visibility = when (playState) {
            VideoView.STATE_IDLE, VideoView.STATE_START_ABORT, VideoView.STATE_PREPARING,
            VideoView.STATE_PREPARED, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED -> GONE
            else -> VISIBLE
        }
    }

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
