/*
 * Turns push notifications on or off from a switch. Turning it on sends the cloud push device id
 * to bindDeviceId, and turning it off calls unBindDeviceId with an empty map. A toast appears only
 * when the server reports success.
 */
package com.selvanex.maintenance.activity

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityMessageSettingBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.MineViewModel

class MessageSettingActivity :
    BaseActivity<ActivityMessageSettingBinding, MineViewModel>(R.layout.activity_message_setting) {
    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.bindDeviceId.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                ToastUtils.show("消息推送已开启")
            }
        }
        mViewModel.unBindDeviceId.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                ToastUtils.show("消息推送已关闭")
            }
        }
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        val mmkv = MMKV.defaultMMKV()
        // message_set is stored inverted (true = push off), as in MineFragment: the key absent
        // means push is on, as bound at login.
        val messageSet = !mmkv.decodeBool("message_set")
        // The stored value is set before the listener is attached, so opening the screen does not
        // trigger a bind or unbind.
        mBinding.sbSet.isChecked = messageSet
        mBinding.sbSet.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                val map = hashMapOf<String, Any>()
                map["emasToken"] =
                    PushServiceFactory.getCloudPushService().deviceId // deviceID 获取方式
                mViewModel.bindDeviceId(map)
            } else {
                mViewModel.unBindDeviceId(hashMapOf())
            }
            // The flag is saved as soon as the switch moves and does not depend on the server's
            // response.
            mmkv.encode("message_set", !b)
        }
    }
}
