/*
 * Runs the login screen. It restores the remembered username, password and checkbox states from
 * MMKV, then checks the input and consent before asking LoginViewModel to log in. A successful
 * login response stores the token, registers the push device id and requests the user profile. The
 * userInfo observer then caches the profile in MMKV and opens HomeActivity. Navigation only
 * happens after both responses succeed in that order.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.graphics.Paint
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityLoginBinding
import com.selvanex.maintenance.utils.ActivityUtils
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.KeyboardUtils
import com.selvanex.maintenance.viewmodel.LoginViewModel

class LoginActivity :
    BaseActivity<ActivityLoginBinding, LoginViewModel>(R.layout.activity_login) {
    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.login.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // The password is saved only when the remember box is checked at the moment the
                // response arrives.
                Constants.token = it.data?.access_token
                MMKV.defaultMMKV().apply {
                    encode("token", Constants.token)
                    encode("username", "${mBinding.etUser.text}")
                    if (mBinding.cbForgot.isChecked) encode("password", "${mBinding.etPwd.text}")
                }

                // The push service device id is sent under the key emasToken, only after a
                // successful login.
                mViewModel.bindDeviceId(HashMap<String, String>().apply {
                    put("emasToken", PushServiceFactory.getCloudPushService().deviceId)
                })

                // The result arrives through the userInfo observer below, which finishes the flow.
                mViewModel.loadUserInfo()
            }
        }

        mViewModel.userInfo.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                MMKV.defaultMMKV().apply {
                    encode("out", false)
                    // Roles and permissions are stored as string sets, and a null list is encoded
                    // as null.
                    encode("roles", it.roles?.toMutableSet())//角色列表
                    encode("permissions", it.permissions?.toMutableSet())//权限列表
                    encode("userId", it.user?.userId)
                    encode("deptId", it.user?.deptId)
                    encode("deptName", it.user?.dept?.deptName)
                    encode("phoneNumber", it.user?.phoneNumber)
                    encode("userName", it.user?.userName)
                    encode("avatar", it.user?.avatar)
                    // This is true only when the roles contain "ssr". Null roles give false.
                    encode("isTeamLeader", (it.roles?.contains("ssr") == true))
                }
                // Home is started first, then ActivityUtils.removeAll runs, and this activity
                // finishes last.
                startActivity(Intent(this, HomeActivity::class.java))
                ActivityUtils.removeAll()
                finish()
            }
        }
    }

    /**
     * ActivityUtils.removeAll runs before the default back handling.
     */
    override fun onBackPressed() {
        ActivityUtils.removeAll()
        super.onBackPressed()
    }

    override fun initData() {
        super.initData()
        initDefaultData()
    }

    private fun initDefaultData() {
        mBinding.tvUser.apply {
            // Assigning flags replaces every paint flag with underline alone, so anti-aliasing has
            // to be switched back on afterwards.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true//抗锯齿
        }

        mBinding.tvPrivacy.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true//抗锯齿
        }

        val license = MMKV.defaultMMKV()

        mBinding.etUser.setText(license.decodeString("username"))
        // Both flags default to false on first launch. A saved password is filled in only when the
        // remember flag is set.
        val isFP = license.decodeBool("forgotPassword", false)
        val isAgree = license.decodeBool("agree", false)
        mBinding.rbAgree.isChecked = isAgree
        mBinding.cbForgot.isChecked = isFP
        if (isFP) mBinding.etPwd.setText(license.decodeString("password"))

        mBinding.llRoot.setOnClickListener {
            KeyboardUtils.hideKeyboard(mBinding.etUser)
        }

        mBinding.tvUser.setOnClickListener {
            Intent(this, WebViewActivity::class.java).apply {
                putExtra("url", Constants.backendUrl + "resource/privacy/h5?privacy=0")
                startActivity(this)
            }
        }

        mBinding.tvPrivacy.setOnClickListener {
            Intent(this, WebViewActivity::class.java).apply {
                putExtra("url", Constants.backendUrl + "resource/privacy/h5?privacy=1")
                startActivity(this)
            }
        }

        // The toggle is saved at once, whether or not a later login succeeds.
        mBinding.cbForgot.setOnCheckedChangeListener { compoundButton, isChecked ->
            license.encode("forgotPassword", isChecked)
        }

        mBinding.rbAgree.setOnCheckedChangeListener { compoundButton, isChecked ->
            license.encode("agree", isChecked)
        }

        mBinding.btnLogin.setOnClickListener {
            // Username is checked before password, so at most one toast shows per tap.
            if (mBinding.etUser.text.isNullOrEmpty()) {
                ToastUtils.show("请输入用户名！")
                return@setOnClickListener
            } else if (mBinding.etPwd.text.isNullOrEmpty()) {
                ToastUtils.show("请输入密码！")
                return@setOnClickListener
            }

            // Without consent a dialog appears. Choosing agree ticks the box, saves agree=true and
            // logs in; otherwise nothing is sent.
            if (!mBinding.rbAgree.isChecked) {
                MessageDialog.show("提示", "请确认您已阅读并接受用户协议和隐私政策！", "同意", "取消")
                    .setOkButtonClickListener { baseDialog, v ->
                        mBinding.rbAgree.isChecked = true
                        license.encode("agree", true)
                        login()
                        false
                    }
                return@setOnClickListener
            }

            login()
        }
    }


    /**
     * The field text is read at call time, so the dialog path sends whatever the fields hold when
     * agree is tapped. isApp is always "1".
     */
    private fun login() {
        val map = HashMap<String, String>().apply {
            put("username", "${mBinding.etUser.text}")
            put("password", "${mBinding.etPwd.text}")
            put("isApp", "1")
        }
        mViewModel.login(map)
    }
}
