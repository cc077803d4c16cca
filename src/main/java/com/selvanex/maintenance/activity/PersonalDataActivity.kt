/*
 * Shows the signed-in engineer's profile and lets them replace the avatar. initData first fills
 * name, phone and avatar from values cached in the default MMKV store, builds a three-column
 * certificate grid, then asks MineViewModel for fresh engineer info keyed by the cached userId.
 * The engineerInfo observer overwrites those fields and the certificate list only when the reply
 * code is success. A picked image is uploaded as a multipart part, and a successful upload reloads
 * the info and sets RESULT_OK for the caller.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.PersonalCertificateAdapter
import com.selvanex.maintenance.databinding.ActivityPersonalDataBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.SingleImageSelectorUtils
import com.selvanex.maintenance.viewmodel.MineViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalDataActivity : BaseActivity<ActivityPersonalDataBinding, MineViewModel>(
    R.layout.activity_personal_data) {
    /**
     * Assigned in initData before its getEngineerInfo call, and the engineerInfo observer reads
     * it, so the grid must be built before any reply arrives.
     */
    private lateinit var adapter: PersonalCertificateAdapter
    override fun initViewObservable() {
        super.initViewObservable()
        with(mViewModel) {
            engineerInfo.observe(this@PersonalDataActivity, androidx.lifecycle.Observer {
                if (it.code == Constants.HTTP_SUCCESS) {
                    // A success reply with null data changes nothing, so the cached values shown
                    // by initData stay on screen.
                    it.data?.run {
                        mBinding.tvName.text = userName
                        mBinding.tvPhone.text = phoneNumber
                        mBinding.tvId.text = idCard
                        adapter.setList(certificateList)
                        Glide.with(this@PersonalDataActivity)
                            .load(avatar)
                            .placeholder(R.mipmap.default_avatar)
                            .error(R.mipmap.default_avatar)
                            .into(mBinding.ivAvatar)
                    }
                }
            })
            updateAvatarFileApp.observe(this@PersonalDataActivity, androidx.lifecycle.Observer {
                if (it.code == Constants.HTTP_SUCCESS) {
                    getEngineerInfo()
                    // Only sets the result; the caller receives RESULT_OK once the user later
                    // closes this screen.
                    setResult(Activity.RESULT_OK)
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        MMKV.defaultMMKV().run {
            // The empty-string defaults leave the fields blank when nothing is cached yet; Glide
            // then shows the default avatar.
            mBinding.tvName.text = decodeString("userName","")
            mBinding.tvPhone.text = decodeString("phoneNumber","")
            Glide.with(this@PersonalDataActivity)
                .load(decodeString("avatar",""))
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(mBinding.ivAvatar)
        }

        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.flAvatar.setOnClickListener {//头像
            SingleImageSelectorUtils(this@PersonalDataActivity,object : SingleImageSelectorUtils.SingleImageCallBackListener{
                override fun successful(filePath: String?) {
                    // A null or empty path starts no upload.
                    if (!filePath.isNullOrEmpty()){
                        updateAvatarFileApp(File(filePath))
                    }
                }

            })
        }
        mBinding.rvList.layoutManager = GridLayoutManager(this, 3)
        adapter = PersonalCertificateAdapter(R.layout.adapter_personal_certificate_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        getEngineerInfo()
    }

    private fun getEngineerInfo(){
        val map: MutableMap<String, Any> = HashMap()
        // Read without a default, so the map holds whatever MMKV returns for a missing key.
        map["userId"] = MMKV.defaultMMKV().decodeString("userId")
        mViewModel.getEngineerInfo(map)
    }

    /**
     * 更换头像
     */
    fun updateAvatarFileApp(file: File) {
        var requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The server receives the image under the form field "avatarfile" with the file's own
        // name.
        var part = MultipartBody.Part.createFormData("avatarfile", file.name, requestBody)
        mViewModel.updateAvatarFileApp(part)
    }
}
