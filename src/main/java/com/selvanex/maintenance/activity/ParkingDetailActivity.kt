/*
 * Shows one parking station's details, loaded by the "id" extra that initParam reads. initData
 * registers the result launcher, sets up the title bar and three tab fragments that share that id,
 * then requests the detail. The parkingDetail observer fills the text fields, the navigation link
 * and the image banner once a success response with data arrives. When the edit screen returns
 * RESULT_OK, the detail is requested again and the detail fragment reloads its own data. onStart
 * and onStop resume and pause the banner's autoplay.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.xuexiang.xui.adapter.FragmentAdapter
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.youth.banner.BannerConfig
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityParkingDetailBinding
import com.selvanex.maintenance.fragment.ParkingChargeFragment
import com.selvanex.maintenance.fragment.ParkingDetailFragment
import com.selvanex.maintenance.fragment.ParkingDeviceFragment
import com.selvanex.maintenance.utils.BannerImageLoader
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.GlideEngine
import com.selvanex.maintenance.utils.MapUtils
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.getDefault
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class ParkingDetailActivity :
    BaseActivity<ActivityParkingDetailBinding, DeviceViewModel>(R.layout.activity_parking_detail) {

    /**
     * This is null when the extra is missing. It is still passed to the request map and to two of
     * the fragments as is.
     */
    private var id: String? = null
    /**
     * A reference is kept so that an edit result can refresh this tab directly.
     */
    private var detailFragment: ParkingDetailFragment? = null
    /**
     * Assigned in initData. The activity result API requires the launcher to be registered before
     * the activity reaches STARTED.
     */
    private lateinit var getUpdate: ActivityResultLauncher<Intent>

    override fun initParam() {
        super.initParam()
        id = intent.getStringExtra("id")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        StatusBarUtils.translucent(this)
        mViewModel.parkingDetail.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { data ->
                    mBinding.tvName.text = data.name.getDefault()
                    mBinding.tvAddress.text =
                        "${data.provinceName ?: ""}${data.cityName ?: ""}${data.areaName ?: ""}${data.address}"
                    mBinding.tvContact.text = data.contacts.getDefault()
                    mBinding.tvPhone.text = data.contractsPhoneNumber.getDefault()
                    val latitude = data.latitude
                    val longitude = data.longitude
                    // The navigation click is set only when both coordinates exist. Otherwise this
                    // code sets no listener on tvNavi.
                    if (latitude != null && longitude != null) {
                        mBinding.tvNavi.setOnClickListener {
                            MapUtils.showMapNavi(
                                this,
                                latitude,
                                longitude,
                                data.address
                            )
                        }
                    }

                    if (data.imageUrlsList.isNullOrEmpty()) {
                        // A null or empty list is replaced on the response object with one entry,
                        // so the banner and the image browser always get at least one item.
                        data.imageUrlsList = arrayListOf("show_default_picture")
                    }
                    mBinding.banner.apply {
                        setImageLoader(BannerImageLoader())
                        setBannerStyle(BannerConfig.NUM_INDICATOR)
                        setImages(data.imageUrlsList)
                        // There are 3000 ms between slides.
                        setDelayTime(3000)
                        setIndicatorGravity(BannerConfig.RIGHT)
                        setOnBannerListener {
                            // Tapping a slide opens a full-screen browser over the same list,
                            // starting at the tapped position.
                            MNImageBrowser.with(this@ParkingDetailActivity)
                                .setImageEngine(GlideEngine())
                                .setCurrentPosition(it).setImageList(data.imageUrlsList as ArrayList<String>?)
                                .show(mBinding.banner)
                        }
                        // start() applies the settings above. After that, onStop and onStart pause
                        // and resume autoplay.
                        start()
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        getUpdate = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                getParkingDetail()
                detailFragment?.initData()
            }
        }
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        // The edit action is added only when the "system:charge:edit" permission is held.
        if (PermissionsUtils.hasPermission("system:charge:edit")) {
            mBinding.titleBar.addAction(object : TitleBar.TextAction("编辑场站") {
                override fun performAction(view: View?) {
                    val intent = Intent(this@ParkingDetailActivity, ParkingUpdateActivity::class.java)
                    intent.putExtra("id", id)
                    getUpdate.launch(intent)
                }
            })
        }
        val adapter = FragmentAdapter<Fragment>(supportFragmentManager)
        detailFragment = ParkingDetailFragment(id)
        adapter.addFragment(detailFragment, "场站详情")
        // ParkingChargeFragment takes a non-null id, so a missing id becomes an empty string here.
        adapter.addFragment(ParkingChargeFragment(id ?: ""), "充电设施")
        adapter.addFragment(ParkingDeviceFragment(id), "停车设施")
        mBinding.viewPager.adapter = adapter
        // With three pages, a limit of 2 keeps both other tabs alive, so switching tabs does not
        // rebuild them.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.tabSegment.setupWithViewPager(mBinding.viewPager)

        getParkingDetail()
    }

    private fun getParkingDetail() {
        val map = HashMap<String, String?>()
        // The map allows null values, so a missing id is sent as a null entry.
        map["id"] = id
        mViewModel.getParkingDetail(map)
    }

    override fun onStart() {
        super.onStart()
        mBinding.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBinding.banner.stopAutoPlay()
    }

    // Instance state is deliberately not saved.
    override fun onSaveInstanceState(outState: Bundle) {}
}
