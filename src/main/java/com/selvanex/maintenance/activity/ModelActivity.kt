/*
 * A screen whose only behaviour beyond BaseActivity's setup is a title bar back button that closes
 * it.
 */
package com.selvanex.maintenance.activity

import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityBaseBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.viewmodel.LoginViewModel

class ModelActivity : BaseActivity<ActivityBaseBinding, LoginViewModel>(R.layout.activity_base) {
    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
    }
}
