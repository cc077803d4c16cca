package com.selvanex.maintenance.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.imyyq.mvvm.base.BaseModel
import com.imyyq.mvvm.base.BaseViewModel
import com.imyyq.mvvm.base.ViewBindingBaseActivity
import com.selvanex.maintenance.activity.StartActivity

abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel<out BaseModel>>(
    private val layoutId: Int,
    private val varViewModelId: Int? = null
) : ViewBindingBaseActivity<V, VM>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // A fresh start is normal before super.onCreate; an activity restored from saved state
        // keeps the earlier status, so the check in initViewModel sees a force kill.
        if (savedInstanceState == null) AppStatusManager.instance.appStatus= AppStatusManager.Companion.AppStatusConstant.APP_NORMAL
        super.onCreate(savedInstanceState)
        AppStatusManager.instance.appStatus= AppStatusManager.Companion.AppStatusConstant.APP_NORMAL
    }
    /**
     * Final, so the layout always comes from layoutId; it is inflated without attaching to the
     * container.
     */
    final override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): V {
        return DataBindingUtil.inflate(inflater, layoutId, container, false)
    }



    override fun initViewModel() {
        checkAPPStatus()
        super.initViewModel()
        // The view model is bound only when a variable id was given; the lifecycle owner lets
        // LiveData expressions update.
        varViewModelId?.let { mBinding.setVariable(it, mViewModel) }
        mBinding.lifecycleOwner=this
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The token is restored from tokenOrEmpty only when "hasPrivacy" is true. The persistable
        // overload reaches this one through its super call, so it needs no override of its own.
        if (getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("hasPrivacy", false)) {
            Constants.token=Constants.tokenOrEmpty
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
    }


    private fun checkAPPStatus(){
        // A force-killed status opens StartActivity in a new task; this activity is not finished
        // here.
        if (AppStatusManager!!.instance.appStatus == AppStatusManager.Companion.AppStatusConstant.APP_FORCE_KILLED) {
            val intent = Intent(this, StartActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }



}
