/*
 * Builds the player controller for a video view: a lock button and a loading spinner from its own
 * layout, plus the completion, error, prepare, title, playback-control and gesture components
 * attached by addDefaultControlComponent. The player library calls back into it as the screen
 * mode, playback state, control visibility and lock state change, and each callback shows, hides
 * or selects the lock button and spinner. In full screen the lock button follows the controls, and
 * on devices with a display cutout its side margins are widened in landscape. Back presses are
 * absorbed while locked and leave full screen before reaching default handling.
 */
package com.selvanex.maintenance.widget

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.ProgressBar
import com.selvanex.maintenance.R
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videoplayer.controller.GestureVideoController
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

class CustomVideoController : GestureVideoController, View.OnClickListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var mLockButton: ImageView? = null
    private var mLoadingProgress: ProgressBar? = null
    /**
     * Set by STATE_BUFFERING and cleared only by STATE_BUFFERED, so the spinner stays visible
     * through playing or paused updates that arrive mid-buffer.
     */
    private var isBuffering = false

    /**
     * The base controller takes its layout from this id, and the lock and loading views are looked
     * up in it.
     */
    override fun getLayoutId() = R.layout.custom_video_controller

    override fun initView() {
        super.initView()
        // The click listener is attached only when the layout has a view with the lock id.
        mLockButton = findViewById(R.id.lock)
        if (mLockButton != null) {
            mLockButton!!.setOnClickListener(this)
        }
        mLoadingProgress = findViewById(R.id.loading)
    }

    /**
     * The owner must call this to get the standard overlays. The first four are added in one call,
     * then the playback-control and gesture components, in that order. The title text goes only to
     * the TitleView.
     */
    fun addDefaultControlComponent(title: String?) {
        val completeView = CustomCompleteView(context)
        val errorView = CustomErrorView(context)
        val prepareView = CustomPrepareView(context)
        prepareView.setClickStart()
        val titleView = TitleView(context)
        titleView.setTitle(title)
        addControlComponent(completeView, errorView, prepareView, titleView)
        addControlComponent(CustomVodControlView(context))
        addControlComponent(CustomGestureView(context))
    }

    override fun onClick(v: View) {
        if (v.id == R.id.lock) {
            // The button's selected state is not set here but in onLockStateChanged.
            mControlWrapper.toggleLockState()
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        if (mLockButton != null) {
            mLockButton!!.isSelected = isLocked
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        if (mControlWrapper.isFullScreen) {
            if (isVisible) {
                // Only a hidden button is revealed and animated, so repeated show calls don't
                // replay the animation, while hiding always applies it. Outside full screen
                // nothing changes.
                if (mLockButton?.visibility == GONE) {
                    mLockButton?.visibility = VISIBLE
                    mLockButton?.startAnimation(anim)
                }
            } else {
                mLockButton?.visibility = GONE
                mLockButton?.startAnimation(anim)
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        super.onPlayerStateChanged(playerState)
        when (playerState) {
            VideoView.PLAYER_NORMAL -> {
                // Returning to normal mode makes this controller fill its parent again and hides
                // the lock button.
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                if (mLockButton != null) {
                    mLockButton!!.visibility = GONE
                }
            }
            // On entering full screen the lock button appears only if the controls are currently
            // showing.
            VideoView.PLAYER_FULL_SCREEN -> if (isShowing) {
                if (mLockButton != null) {
                    mLockButton!!.visibility = VISIBLE
                }
            } else {
                if (mLockButton != null) {
                    mLockButton!!.visibility = GONE
                }
            }
        }
        // Runs after every player state change. In landscape both sides get 24 dp plus the cutout
        // height, so the lock clears the notch on either side. Example: 24 dp at density 3 is 72
        // px; with an 80 px cutout the margins become 152 px. Portrait and reverse landscape use
        // 24 dp only.
        if (mActivity != null && hasCutout()) {
            val orientation = mActivity!!.requestedOrientation
            val dp24 = PlayerUtils.dp2px(context, 24f)
            val cutOutWidth = cutoutHeight
            when (orientation) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> (mLockButton!!.layoutParams as LayoutParams).setMargins(
                    dp24,
                    0,
                    dp24,
                    0
                )
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> (mLockButton!!.layoutParams as LayoutParams).setMargins(
                    dp24 + cutOutWidth,
                    0,
                    dp24 + cutOutWidth,
                    0
                )
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> (mLockButton!!.layoutParams as LayoutParams).setMargins(
                    dp24,
                    0,
                    dp24,
                    0
                )
            }
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        when (playState) {
            VideoView.STATE_IDLE -> {
                mLockButton?.isSelected = false
                mLoadingProgress?.visibility = GONE
            }
            // These states hide the spinner unless a buffering phase is still open, and
            // STATE_BUFFERED closes that phase first. Example: BUFFERING then PLAYING keeps the
            // spinner, and a later BUFFERED hides it.
            VideoView.STATE_PLAYING, VideoView.STATE_PAUSED, VideoView.STATE_PREPARED, VideoView.STATE_ERROR, VideoView.STATE_BUFFERED -> {
                if (playState == VideoView.STATE_BUFFERED) isBuffering = false
                if (!isBuffering) mLoadingProgress?.visibility = GONE
            }
            VideoView.STATE_PREPARING, VideoView.STATE_BUFFERING -> {
                mLoadingProgress?.visibility = VISIBLE
                if (playState == VideoView.STATE_BUFFERING) isBuffering = true
            }
            // Completion hides both views and clears the lock's selected look.
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                mLoadingProgress?.visibility = GONE
                mLockButton?.visibility = GONE
                mLockButton?.isSelected = false
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // While locked, back only reveals the controls and is reported as handled. In full screen
        // the result of stopFullScreen is returned; otherwise the base controller decides.
        return if (isLocked) {
            show()
            true
        } else if (mControlWrapper.isFullScreen) {
            stopFullScreen()
        } else super.onBackPressed()
    }
}
