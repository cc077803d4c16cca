/*
 * Plays a single video whose address comes from the "url" intent extra, using a custom controller
 * with orientation changes enabled. initParam stores the URL before initData configures and starts
 * the player. The lifecycle callbacks resume, pause and release the player along with the
 * activity.
 */
package com.selvanex.maintenance.activity

import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityVideoPlayBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel
import com.selvanex.maintenance.widget.CustomVideoController

class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, WorkOrderViewModel>(R.layout.activity_video_play) {

    private var url: String? = null

    override fun initParam() {
        super.initParam()
        url = intent.getStringExtra("url")
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener { finish() }
        val controller = CustomVideoController(this)
        controller.setEnableOrientation(true)
        controller.addDefaultControlComponent("")
        val player = mBinding.playerView
        player.setUrl(url)
        player.setVideoController(controller)
        player.start()
    }

    override fun onBackPressed() {
        // The player gets the back press first, and the activity only handles it when the player
        // returns false.
        if (!mBinding.playerView.onBackPressed()) super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        mBinding.playerView.resume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.playerView.pause()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy runs.
        mBinding.playerView.release()
        super.onDestroy()
    }
}
