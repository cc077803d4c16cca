/*
 * Collects the old, new and confirmation passwords, checks them on submit, and sends the trimmed
 * old and new values through MineViewModel.updatePwd. The reply arrives on the updatePwd
 * observable registered in initViewObservable. Only a success code shows a toast, sets RESULT_OK
 * and closes the screen, so the caller can react to the change. Any other code leaves the form
 * open with no message from this class.
 */
package com.selvanex.maintenance.activity

import com.hjq.toast.ToastUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityModifyPasswordBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.MineViewModel

class ModifyPasswordActivity :
    BaseActivity<ActivityModifyPasswordBinding, MineViewModel>(R.layout.activity_modify_password) {
    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.updatePwd.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                ToastUtils.show("密码修改成功，请重新登录！")
                // RESULT_OK tells the launching screen that the password changed, and the toast
                // asks the user to log in again.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.btnSubmit.setOnClickListener {
            // The checks run in order and stop at the first failure, so only one toast shows. Each
            // check uses trimmed text, so input made only of spaces counts as empty.
            if (mBinding.etOld.text.toString().trim().isEmpty()) {
                ToastUtils.show("请输入原密码！")
                return@setOnClickListener
            }
            if (mBinding.etNew.text.toString().trim().isEmpty()) {
                ToastUtils.show("请输入新密码！")
                return@setOnClickListener
            }
            // validate() is the field's own rule check. It runs only after the empty check has
            // passed.
            if (!mBinding.etNew.validate()) {
                ToastUtils.show("新密码规则不匹配！")
                return@setOnClickListener
            }
            if (mBinding.etConfirm.text.toString().trim().isEmpty()) {
                ToastUtils.show("请确认新密码！")
                return@setOnClickListener
            }
            // Both sides are trimmed before comparing, so " abc" and "abc " match. The same
            // trimmed new value is what updatePwd sends.
            if (mBinding.etNew.text.toString().trim() != mBinding.etConfirm.text.toString()
                    .trim()
            ) {
                ToastUtils.show("两次输入密码不一致，请重新输入！")
                return@setOnClickListener
            }

            updatePwd()

        }
    }

    private fun updatePwd() {
        mViewModel.updatePwd(
            mBinding.etOld.text.toString().trim(),
            mBinding.etNew.text.toString().trim()
        )
    }
}
