/*
 * Lets the user pick an address on an AMap map and returns it to the caller as Intent extras. Once
 * location permission is granted, mapSetting centres the camera on the last stored coordinates,
 * attaches a camera listener that reverse-geocodes every point where the camera comes to rest, and
 * starts a one-shot location fix. The fix and the reverse-geocode both write the same name, code
 * and coordinate fields and the address text, so whichever answers last wins. The MMKV keys
 * "lastLat" and "lastLon" carry the last position across launches. Confirm copies the fields into
 * the result and finishes.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityAddressSelectBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel

class AddressSelectActivity :
    BaseActivity<ActivityAddressSelectBinding, WorkOrderViewModel>(R.layout.activity_address_select) {
    /**
     * Kept in a field so the confirm button can detach it from the map and onDestroy can drop it.
     */
    private var cameraChangeListener: AMap.OnCameraChangeListener? = null

    /**
     * Created once, lazily, by startLocation; later calls to location() only restart this same
     * client with the listener it was first given.
     */
    private var locationClient:AMapLocationClient?= null
    private var locationListener: AMapLocationListener? = null

    //定义结果变量
    private var provinceCode: String? = null
    /**
     * These stay null until a fix or a reverse-geocode arrives; the two code fields become "" when
     * adCode is missing or shorter than six characters.
     */
    private var provinceName: String? = null
    private var cityCode: String? = null
    private var cityName: String? = null
    private var areaCode:String? = null
    private var areaName: String? = null
    /**
     * Coordinates are kept as Double.toString text, e.g. "31.821553", and passed on as String
     * extras.
     */
    private var latitude: String? = null
    private var longitude: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must get onCreate with the saved state before its map is used; the other
        // lifecycle calls are forwarded below in the same way.
        mBinding.mapView.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }

        //定位
        mBinding.ivLocation.setOnClickListener {
            // When permission is already held, tapping runs mapSetting again: it re-centres the
            // camera, replaces the camera listener and restarts the existing location client.
            requestPermission(this)
        }
        mBinding.tvConfirm.setOnClickListener {
            // Empty text means neither a fix nor a geocode has filled the fields yet, so confirm
            // does nothing.
            if(mBinding.tvAddress.text.toString().isEmpty()){
                return@setOnClickListener
            }
            // Detaching first stops a late camera-finish callback from starting another geocode
            // while the result is being built.
            mBinding.mapView.map.removeOnCameraChangeListener(cameraChangeListener)

            val intent = Intent().apply {
                putExtra("provinceName",provinceName)
                putExtra("cityName",cityName)
                putExtra("areaName",areaName)
                putExtra("latitude",latitude)
                putExtra("longitude",longitude)
                putExtra("areaCode",areaCode)
                putExtra("provinceCode",provinceCode)
                putExtra("cityCode",cityCode)
                // The address is whatever text is on screen, taken from either
                // AMapLocation.address or the geocoder's formatAddress.
                putExtra("address",mBinding.tvAddress.text.toString())
            }
            setResult(RESULT_OK,intent)
            finish()
        }
        // Starts the permission check on entry, so the map and the location fix begin without a
        // tap.
        requestPermission(this)


    }
    /**
     * 地图设置
     */
    private fun mapSetting() {
        val aMap = mBinding.mapView.map
        val mmkv = MMKV.defaultMMKV()
        //默认位置为上次记录的位置
        val lastLat = mmkv.decodeDouble("lastLat", 31.821553)
        val lastLon = mmkv.decodeDouble("lastLon", 117.227261)

        // Zoom 17 is also used when centring on a fix, so both paths show the same scale.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(lastLat, lastLon), 17f)
        aMap.animateCamera(cameraUpdate)
        //地图控件设置
        val uiSettings: UiSettings = aMap.uiSettings
        uiSettings.isZoomControlsEnabled = false // 不显示缩放控件
        uiSettings.isMyLocationButtonEnabled = false//不显示定位按钮


        cameraChangeListener = object : AMap.OnCameraChangeListener {
            // Fires whenever the camera stops, including after the animateCamera calls in this
            // method and in the location listener. Each programmatic move therefore also triggers
            // a reverse-geocode and overwrites the stored last position.
            override fun onCameraChangeFinish(position: CameraPosition?) {
                if(position != null){
                    getGeoAddress(LatLonPoint(position.target.latitude, position.target.longitude))
                    mmkv.encode("lastLat", position.target.latitude)
                    mmkv.encode("lastLon", position.target.longitude)
                }
            }

            override fun onCameraChange(p0: CameraPosition?) {
            }
        }

        //地图位置变化监听
        aMap.setOnCameraChangeListener(cameraChangeListener)

        //定位监听
        locationListener = AMapLocationListener {
            // Only errorCode 0 is treated as a fix; a null result or any other code only logs and
            // shows a toast.
            if (null != it && it.errorCode == 0) {
                mBinding.tvAddress.text = it.address
                // The option is already set to a single fix, and stopping here also ends any
                // request still running.
                locationClient?.stopLocation()
                Logger.e("定位成功：${it.errorCode}，成功信息：${it.toStr()}")

                mmkv.encode("lastLat", it.latitude)
                mmkv.encode("lastLon", it.longitude)

                val latLng = LatLng(it.latitude, it.longitude)
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 17f)
                aMap.animateCamera(cameraUpdate)

                provinceName = it.province
                cityName = it.city
                areaName = it.district
                areaCode = it.adCode
                latitude = latLng.latitude.toString()
                longitude = latLng.longitude.toString()
                // The province and city codes are derived from the district adCode, not reported
                // separately.
                getProvinceCode(areaCode)
                getCityCode(areaCode)

                ToastUtils.show("定位成功！")
            } else {
                Logger.e("定位失败：${it?.errorCode}，错误信息：${it?.errorInfo}")
                ToastUtils.show("定位失败，请打开位置信息或开启定位权限！")

            }
        }
        location()
    }


    private fun getGeoAddress(latLng: LatLonPoint) {
        // A new GeocodeSearch is made on every camera stop and replies asynchronously, so an older
        // query that finishes late can overwrite the fields set by a newer one.
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener{
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, errorCode: Int) {
                // Only 1000 is handled; any other code leaves both the text and the fields
                // unchanged.
                if (errorCode == 1000) {
                    // 逆地理编码查询结果
                    regeocodeResult?.regeocodeAddress?.apply {
                        mBinding.tvAddress.text = this.formatAddress
                        provinceName = this.province
                        cityName = this.city
                        areaName = this.district
                        areaCode = this.adCode
                        // The coordinates come from the queried camera target, not from the
                        // geocode result.
                        latitude = latLng.latitude.toString()
                        longitude = latLng.longitude.toString()
                        getProvinceCode(areaCode)
                        getCityCode(areaCode)
                    }
                }
            }
            override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

            }
        })
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        val query  = RegeocodeQuery(latLng, 100f, GeocodeSearch.AMAP)
        // The query searches within 100 metres, using AMap coordinates as the camera reports them.
        geocodeSearch.getFromLocationAsyn(query )
    }

    /**
     * Example: adCode "340104" gives "34" + "0000" = "340000". A null value, an empty value or one
     * shorter than six characters gives "".
     */
    private fun getProvinceCode(areaCode: String?){
        //获取省市区编码 前两位表示省 前四位表示市 前6位表示区 后两位表示街道或乡镇 后两位表示村或社区
        provinceCode = if(areaCode.isNullOrEmpty())""else{
            if(areaCode.length<6)"" else {
                areaCode.substring(0,2)+"0000"
            }
        }
    }
    /**
     * Example: adCode "340104" gives "3401" + "00" = "340100", with the same "" fallback as
     * getProvinceCode.
     */
    private fun getCityCode(areaCode: String?){
        //获取省市区编码 前两位表示省 前四位表示市 前6位表示区 后两位表示街道或乡镇 后两位表示村或社区
        cityCode = if(areaCode.isNullOrEmpty())""else{
            if(areaCode.length<6)"" else {
                areaCode.substring(0,4)+"00"
            }
        }
    }

    /**
     * 开启定位
     */
    private fun location() {
        // Reuses the client if it exists, so the option and listener set in startLocation are not
        // applied again.
        if (null != locationClient) {
            locationClient?.startLocation()
        } else {
            startLocation()
        }
    }

    /**
     * 配置定位
     */
    private fun startLocation() {
        //初始化client
        if (locationClient == null) {
            // The application context keeps the client from holding this activity.
            locationClient = AMapLocationClient(this.applicationContext)
            val locationOption = AMapLocationClientOption()
            // 使用高精度模式
            locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // 设置请求的定位场景
            locationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            // 设置是否为单次定位
            locationOption.isOnceLocation = true
            // 关闭模拟位置检测
            locationOption.isMockEnable = false
            // 设置配置
            locationClient?.apply {
                setLocationListener(locationListener)
                setLocationOption(locationOption)
                // Stopping before starting resets any request in progress before the new one
                // begins.
                stopLocation()
                startLocation()
            }
        }
    }


    private fun requestPermission(context: Context) {
        val permissions =
            arrayOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)

        // Both coarse and fine location must already be granted to skip the request.
        if (XXPermissions.isGranted(context, *permissions)) {
            //已有权限
            mapSetting()
        } else {
            //无权限 申请权限
            XXPermissions.with(context)
                .interceptor(object : IPermissionInterceptor{
                    override fun launchPermissionRequest(
                        activity: Activity,
                        allPermissions: MutableList<String>,
                        callback: OnPermissionCallback?
                    ) {

                        // The interceptor shows an explanation first, and the system permission
                        // request is launched only when OK is tapped.
                        MessageDialog.show("提示", "需要定位权限来获取位置信息", "确定")
                            .setOkButtonClickListener { _, _ ->
                                super.launchPermissionRequest(
                                    activity,
                                    allPermissions,
                                    callback
                                )
                                false
                            }
                    }

                })
                .permission(*permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // With only part of the permissions granted (e.g. coarse alone), the map
                        // is not set up and only a toast appears.
                        if (all) {
                            mapSetting()
                        } else {
                            ToastUtils.show("请打开定位权限！")
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // When the denial is permanent, the dialog's OK button opens the
                        // permission settings page through XXPermissions.
                        if (never) {
                            MessageDialog.show("提示", "需要定位权限，请打开定位权限！", "打开", "取消")
                                .setOkButtonClickListener { _, _ ->
                                    //去开启
                                    XXPermissions.startPermissionActivity(context, permissions)
                                    false
                                }
                        } else {
                            ToastUtils.show("请打开定位权限！")
                        }
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        // Listeners are dropped and the client destroyed before the map is torn down.
        cameraChangeListener = null

        //销毁定位客户端
        locationClient?.onDestroy()
        locationListener = null


        //销毁map相关资源
        mBinding.mapView.removeAllViews()
        // MapView must get onDestroy to free its resources, and it is called here before the
        // superclass finishes.
        mBinding.mapView.onDestroy()
        super.onDestroy()
    }
}
