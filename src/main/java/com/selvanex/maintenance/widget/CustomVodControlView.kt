/*
 * Bottom control bar for an on-demand video, driven by the player's callbacks. onPlayStateChanged
 * decides whether the view shows at all and clears progress on idle or completion,
 * onVisibilityChanged and onLockStateChanged swap the full bar with a thin bottom progress line,
 * and setProgress fills both bars in thousandths of the duration. A drag on the seek bar sets
 * mIsDragging, which blocks setProgress and stops the wrapper's progress and fade-out; on release
 * it seeks and restarts both.
 */
package com.selvanex.maintenance.widget

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.selvanex.maintenance.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * Bottom bar of an on-demand video: play/pause, current and total time, a seek bar and the full
 * screen button. While the bar is hidden a thin progress line shows at the bottom instead.
 */
class CustomVodControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {

    private var mControlWrapper: ControlWrapper? = null
    private val mBottomContainer: View
    private val mTotalTime: TextView?
    private val mCurrTime: TextView?
    private val mFullScreen: ImageView?
    private val mVideoProgress: SeekBar?
    private val mBottomProgress: ProgressBar?
    private val mPlayButton: ImageView?
    private var mIsDragging = false

    init {
        visibility = GONE
        LayoutInflater.from(context).inflate(R.layout.custom_vod_control_view, this, true)
        mBottomContainer = findViewById(R.id.bottom_container)
        mTotalTime = findViewById(R.id.total_time)
        mCurrTime = findViewById(R.id.curr_time)
        mFullScreen = findViewById(R.id.fullscreen)
        mVideoProgress = findViewById(R.id.seekBar)
        mBottomProgress = findViewById(R.id.bottom_progress)
        mPlayButton = findViewById(R.id.iv_play)
        mFullScreen?.setOnClickListener(this)
        mPlayButton?.setOnClickListener(this)
        mVideoProgress?.setOnSeekBarChangeListener(this)
        // Progress is kept in thousandths of the duration.
        mVideoProgress?.max = PROGRESS_MAX
        mBottomProgress?.max = PROGRESS_MAX
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        if (isVisible) {
            mBottomContainer.visibility = VISIBLE
            if (anim != null) mBottomContainer.startAnimation(anim)
            // The full bar and the thin line never show together: one becomes VISIBLE as the other
            // goes GONE.
            mBottomProgress?.visibility = GONE
        } else {
            mBottomContainer.visibility = GONE
            if (anim != null) mBottomContainer.startAnimation(anim)
            mBottomProgress?.visibility = VISIBLE
            // The thin line fades in over 300 ms whether or not an animation was passed for the
            // bar.
            val fadeIn = AlphaAnimation(0f, 1f)
            fadeIn.duration = 300
            mBottomProgress?.startAnimation(fadeIn)
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // Idle or completed clears both bars so the next start begins at zero.
            VideoView.STATE_IDLE, VideoView.STATE_PLAYBACK_COMPLETED -> {
                visibility = GONE
                mBottomProgress?.progress = 0
                mBottomProgress?.secondaryProgress = 0
                mVideoProgress?.progress = 0
                mVideoProgress?.secondaryProgress = 0
            }
            VideoView.STATE_START_ABORT, VideoView.STATE_PREPARING, VideoView.STATE_PREPARED,
            VideoView.STATE_ERROR -> visibility = GONE
            VideoView.STATE_PLAYING -> {
                mPlayButton?.isSelected = true
                // Follows the controller's current shown state, so playing while the controls are
                // hidden shows only the thin line.
                if (mControlWrapper?.isShowing == true) {
                    mBottomProgress?.visibility = GONE
                    mBottomContainer.visibility = VISIBLE
                } else {
                    mBottomContainer.visibility = GONE
                    mBottomProgress?.visibility = VISIBLE
                }
                visibility = VISIBLE
                // Restarted here as well as after a drag, since a drag calls stopProgress.
                mControlWrapper?.startProgress()
            }
            VideoView.STATE_PAUSED -> mPlayButton?.isSelected = false
            // While buffering, the play button follows whether the player is still playing.
            VideoView.STATE_BUFFERING, VideoView.STATE_BUFFERED ->
                mPlayButton?.isSelected = mControlWrapper?.isPlaying == true
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        mFullScreen?.isSelected = playerState == VideoView.PLAYER_FULL_SCREEN
        // In landscape the bar keeps clear of a screen cutout on the side.
        val activity = PlayerUtils.scanForActivity(context)
        val wrapper = mControlWrapper
        // With no activity, no wrapper or no cutout, the padding is left as it was.
        if (activity != null && wrapper != null && wrapper.hasCutout()) {
            val cutoutHeight = wrapper.cutoutHeight
            when (activity.requestedOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ->
                    mBottomContainer.setPadding(cutoutHeight, 0, 0, 0)
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ->
                    mBottomContainer.setPadding(0, 0, cutoutHeight, 0)
                else -> mBottomContainer.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {
        if (mIsDragging) return
        mVideoProgress?.let { seekBar ->
            if (duration > 0) {
                seekBar.isEnabled = true
                // Position over duration scaled to max: 30000 of 120000 ms gives 0.25 × 1000 =
                // 250, shared by the seek bar and the thin line.
                val pos = (position * 1.0 / duration * seekBar.max).toInt()
                seekBar.progress = pos
                mBottomProgress?.progress = pos
            } else {
                // A zero or negative duration disables seeking and leaves the previous progress in
                // place.
                seekBar.isEnabled = false
            }
            val percent = mControlWrapper?.bufferedPercentage ?: 0
            // Near the end the buffer is shown as full, so the bar does not stop just short.
            val secondary = if (percent >= 95) seekBar.max else percent * 10
            seekBar.secondaryProgress = secondary
            mBottomProgress?.secondaryProgress = secondary
        }
        mTotalTime?.text = PlayerUtils.stringForTime(duration)
        mCurrTime?.text = PlayerUtils.stringForTime(position)
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        // Locking hides the full bar and shows the thin line, and unlocking does the reverse, both
        // without animation.
        onVisibilityChanged(!isLocked, null)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fullscreen -> {
                val activity = PlayerUtils.scanForActivity(context)
                mControlWrapper?.toggleFullScreen(activity)
            }
            R.id.iv_play -> mControlWrapper?.togglePlay()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        mIsDragging = true
        mControlWrapper?.stopProgress()
        // Stopping the fade-out keeps the controls from hiding while the finger is still on the
        // bar.
        mControlWrapper?.stopFadeOut()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val wrapper = mControlWrapper ?: return
        // Multiplying before dividing keeps integer precision: duration 120000 at progress 250
        // gives 30000, whereas 250 / 1000 first would give 0.
        val newPosition = wrapper.duration * seekBar.progress / seekBar.max
        wrapper.seekTo(newPosition)
        mIsDragging = false
        wrapper.startProgress()
        wrapper.startFadeOut()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Updates made by setProgress are skipped, so only a drag moves the current time text, to
        // the time under the thumb.
        if (!fromUser) return
        val wrapper = mControlWrapper ?: return
        val newPosition = wrapper.duration * progress / seekBar.max
        mCurrTime?.text = PlayerUtils.stringForTime(newPosition.toInt())
    }

    companion object {
        private const val PROGRESS_MAX = 1000
    }
}
