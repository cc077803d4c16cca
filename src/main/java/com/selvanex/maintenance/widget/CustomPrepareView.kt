/*
 * Covers the video before playback and switches between three looks by play state: thumbnail with
 * start button when idle, a spinner while preparing, and a mobile-data warning when the start was
 * aborted. Every other state hides the whole view. The warning's button turns on
 * play-on-mobile-network in the VideoViewManager instance and starts again through the attached
 * ControlWrapper, which stays null until attach.
 */
package com.selvanex.maintenance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.selvanex.maintenance.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * Covers the video before it plays: thumbnail and start button, a loading spinner while
 * preparing, and a warning with a "continue" button when playback on mobile data was held back.
 */
class CustomPrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    private var mControlWrapper: ControlWrapper? = null
    private val mThumb: View?
    private val mStartPlay: View?
    private val mLoading: View?
    private val mNetWarning: View?

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_prepare_view, this, true)
        mThumb = findViewById(R.id.thumb)
        mStartPlay = findViewById(R.id.start_play)
        mLoading = findViewById(R.id.loading)
        mNetWarning = findViewById(R.id.net_warning_layout)
        // The flag is set before start() is called, so the new start already sees it.
        findViewById<View>(R.id.status_btn)?.setOnClickListener {
            mNetWarning?.visibility = GONE
            VideoViewManager.instance().setPlayOnMobileNetwork(true)
            mControlWrapper?.start()
        }
    }

    /**
     * Lets a tap anywhere on this view start playback.
     */
    fun setClickStart() {
        setOnClickListener { mControlWrapper?.start() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_IDLE -> {
                visibility = VISIBLE
                // Raised above its siblings in the parent so the cover is not hidden behind other
                // components.
                bringToFront()
                mStartPlay?.visibility = VISIBLE
                mThumb?.visibility = VISIBLE
                mLoading?.visibility = GONE
                mNetWarning?.visibility = GONE
            }
            // The thumbnail keeps the visibility it had from the idle state, so the spinner shows
            // over it.
            VideoView.STATE_PREPARING -> {
                visibility = VISIBLE
                mStartPlay?.visibility = GONE
                mNetWarning?.visibility = GONE
                mLoading?.visibility = VISIBLE
            }
            VideoView.STATE_START_ABORT -> {
                // Playback was held back on mobile data until the user agrees.
                visibility = VISIBLE
                bringToFront()
                mStartPlay?.visibility = GONE
                mLoading?.visibility = GONE
                mNetWarning?.visibility = VISIBLE
                // Within this view the warning goes above the thumbnail and spinner.
                mNetWarning?.bringToFront()
            }
            else -> visibility = GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
