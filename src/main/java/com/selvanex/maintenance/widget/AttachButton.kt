/*
 * Lets a view be dragged by touch inside its parent and then bounce to the nearer side. A DOWN
 * event records the start point and the parent's size and window top. Each MOVE shifts the view by
 * the finger's change since the last accepted point, clamped to the parent. On UP after a drag, x
 * is animated to 50 px from the left or right edge. Touches that never become drags fall through
 * to normal click handling.
 */
package com.selvanex.maintenance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import kotlin.math.sqrt

/**
 * @description 可拖动button
 */
class AttachButton : FrameLayout {

    /** 上次触摸的x与y坐标  */
    private var mLastRawX = 0f
    private var mLastRawY = 0f

    /** 按下时的x与y坐标  */
    private var mDownRawX = 0f
    /**
     * The DOWN point is kept apart from the last point so the drag threshold measures total
     * travel, not the step of one event.
     */
    private var mDownRawY = 0f

    /** 父容器的布局大小  */
    private var mRootMeasuredWidth = 0
    /**
     * Refreshed on every DOWN from the direct parent, and only when that parent is a ViewGroup.
     * Before the first DOWN they are 0, so a MOVE with any positive rawX is out of bounds and
     * ignored.
     */
    private var mRootMeasuredHeight = 0
    /**
     * Parent's top edge in window coordinates, used as the upper vertical limit for accepted MOVE
     * points.
     */
    private var mRootTopY = 0


    /** 是否拖动按钮  */
    private var isDragging = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Being clickable lets super.onTouchEvent take the DOWN and deliver a click on UP when the
        // touch never became a drag.
        isClickable = true
    }

    /**
     * Reports every event as handled, whatever the children and onTouchEvent return, so this view
     * keeps getting the MOVE and UP of each gesture whose DOWN it received.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        super.dispatchTouchEvent(event)
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            val rawX = event.rawX
            val rawY = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = false
                    mLastRawX = rawX
                    mLastRawY = rawY
                    mDownRawX = rawX
                    mDownRawY = rawY

                    //获取父容器的宽高
                    val rootView = getParent()
                    if (rootView is ViewGroup) {
                        val location = IntArray(2)
                        rootView.getLocationInWindow(location)
                        mRootMeasuredWidth = rootView.getMeasuredWidth()
                        mRootMeasuredHeight = rootView.getMeasuredHeight()
                        mRootTopY = location[1]
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Points outside the parent's width from 0, or outside its height measured
                    // down from its window top, are ignored. The view stays put and the last point
                    // is not updated, so the next accepted step is counted from the last accepted
                    // point.
                    if (rawX < 0 || rawX > mRootMeasuredWidth ||
                        rawY < mRootTopY || rawY > (mRootTopY + mRootMeasuredHeight)
                    ) {
                        //限制移动的位置
                    } else {
                        //计算位移
                        val dx = rawX - mLastRawX
                        val dy = rawY - mLastRawY
                        if (!isDragging) {
                            // Once the finger has moved 2 px or more from the DOWN point, drag
                            // mode holds until the next DOWN. Example: a total move of 1 by 2
                            // gives about 2.24, which counts as a drag.
                            val tx = rawX - mDownRawX
                            val ty = rawY - mDownRawY
                            isDragging = sqrt((tx * tx + ty * ty).toDouble()) >= 2
                        }
                        // 获取手指触摸的距离
                        var nextX = x + dx
                        var nextY = y + dy
                        //不允许移出左右侧
                        val maxX = mRootMeasuredWidth - width.toFloat()
                        // Limits keep the whole view inside the parent. Example: a 1080 by 1920
                        // parent and a 200 by 200 view give maxX 880 and maxY 1720, so a nextX of
                        // 900 becomes 880 and -10 becomes 0.
                        val maxY = mRootMeasuredHeight - height.toFloat()
                        if (nextX < 0) {
                            nextX = 0f
                        } else if (nextX > maxX) {
                            nextX = maxX
                        }
                        if (nextY < 0) {
                            nextY = 0f
                        } else if (nextY > maxY) {
                            nextY = maxY
                        }

                        //设置手指移动后的距离
                        x = nextX
                        y = nextY
                        mLastRawX = rawX
                        mLastRawY = rawY
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (isDragging) {
                        // The side is chosen by the last accepted finger x against half the parent
                        // width, using integer division. Example: width 1080 gives 540; a finger
                        // at 540 snaps left to x 50, while 541 snaps right to 1080 - 200 - 50 =
                        // 830 for a 200-wide view. Only x is animated.
                        if (mLastRawX <= mRootMeasuredWidth / 2) {
                            //靠左吸附
                            animate().setInterpolator(BounceInterpolator()).setDuration(500)
                                .x(50f).start()
                        } else {
                            //靠右吸附 ，
                            animate().setInterpolator(BounceInterpolator())
                                .setDuration(500)
                                .x(mRootMeasuredWidth - width.toFloat() - 50).start()
                        }
                    }
                }
            }
        }
        //拖动的时候拦截事件
        return if (isDragging) {
            isDragging
        } else {
            super.onTouchEvent(event)
        }
    }
}
