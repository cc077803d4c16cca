/*
 * Runs the sign-in screen for one work order: it reads the destination from the launching intent,
 * asks for location permission, takes one location fix and enables the sign button once the user
 * is close enough. A granted permission leads to mapSetting. Its listener enables the button
 * directly when the server radius is zero. Otherwise it calls setFence, and the broadcast receiver
 * enables the button when the fence reports entry. Sign requests go through the view model, whose
 * refresh result either finishes the screen with RESULT_OK or routes the next tap to the timeout
 * dialog. The location client, fence client and receiver are released in onDestroy.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivitySignInBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.KeyboardUtils
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.utils.TimeOutDialog
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel

/**
 * description：签到
 */
class SignInActivity : BaseActivity<ActivitySignInBinding, WorkOrderViewModel>(R.layout.activity_sign_in) {

    /**
     * Created lazily by startLocation on the first fix request and reused by later calls to
     * location(); destroyed in onDestroy.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Destination address from the intent, shown as text only; the address sent with a sign
     * request is the located one in tvLocationAddress.
     */
    private var address: String? = null
    private var orderCode: String? = null
    /**
     * Filled by the TimeOutDialog callback; the timeout OK button refuses to submit while this is
     * null or empty.
     */
    private var orderTimeOutReason: String? = null
    /**
     * Updated on every edit of the timeout description box and sent as-is, so it stays null if the
     * user never types.
     */
    private var orderTimeOutDescription: String? = null

    /** 经度  */
    private var lon: Double = 0.0

    /** 纬度  */
    private var lat  = 0.0

    /** 是否超时 */
    private var timeOut: Boolean? = false

    //自定义geofence触发广播
    private val action = "com.location.apis.geofencedemo.broadcast"

    /**
     * Assigned in mapSetting before location() runs, because startLocation hands this listener to
     * the client only when it creates the client.
     */
    private var locationListener: AMapLocationListener? = null

    /**
     * Non-null only after setFence has run, and onDestroy uses that to decide whether the receiver
     * must be unregistered.
     */
    private var client: GeoFenceClient? = null

    //半径 单位千米
    private var distance  = 1

    /**
     * Missing coordinate extras fall back to 0.0, which then becomes the destination marker and
     * the fence centre.
     */
    override fun initParam() {
        super.initParam()
        orderCode = intent.getStringExtra("orderCode")
        address = intent.getStringExtra("address")
        lat = intent.getDoubleExtra("lat",0.00)
        lon = intent.getDoubleExtra("lon",0.00)
        timeOut = intent.getBooleanExtra("timeOut",false)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs the activity's lifecycle calls forwarded by hand; this and the
        // overrides below keep it in step.
        mBinding.mapView.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }
    override fun initViewObservable() {
        super.initViewObservable()
        // A failed sign result whose message equals this exact server text turns on timeout mode,
        // so the next tap on the sign button opens the reason dialog instead of sending a plain
        // request.
        mViewModel.refresh.observe(this, {
            if (it.code == Constants.HTTP_SUCCESS){
                ToastUtils.show(it.msg)
                setResult(RESULT_OK)
                finish()
            }else{
                if (it.msg == "工单超时,请填写超时原因"){
                    timeOut = true
                }

            }
        })
        //获取可签到范围
        mViewModel.signDistance.observe(this) {
            // A missing distance in a successful reply becomes 1 km, and a failed reply keeps the
            // previous value. Zero means no range limit, so the tip is hidden; for example, 2
            // gives the tip "距离目的地2公里可签到".
            if (it.code == Constants.HTTP_SUCCESS){
                distance = it.data?.distance ?: 1
                if (distance == 0){
                    mBinding.tvTips.visibility = View.GONE
                }else{
                    mBinding.tvTips.visibility = View.VISIBLE
                    val str = "距离目的地" + distance + "公里可签到"
                    mBinding.tvTips.text = str
                }
            }

        }
    }


    override fun initData() {
        super.initData()
        // The distance request is started before location, but the location listener reads
        // distance whenever the fix arrives, so a fix that comes before the reply uses the default
        // of 1.
        mViewModel.signDistance()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        val str = "目的地：$address"
        mBinding.tvAddress.text = str

        //获取定位权限
        mBinding.btnLocation.setOnClickListener { requestPermission(this) }
        mBinding.tvLocation.setOnClickListener { requestPermission(this) }

        //签到
        mBinding.btnSign.setOnClickListener {
            // Repeated taps inside the FastClickUtils window are dropped so that a double tap
            // cannot send two sign requests.
            if (FastClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // The button is enabled only by the zero-distance path in the location listener or by
            // a fence-entry broadcast.
            if (mBinding.btnSign.isEnabled){
                if (timeOut == true){
                    orderOutTime()
                }else{
                    val map = hashMapOf<String, Any?>()
                    map["orderCode"] = orderCode
                    // The located address comes from the label that the location listener fills,
                    // so it stays whatever the label held before a fix if no fix has arrived.
                    map["address"] = mBinding.tvLocationAddress.text.toString()
                    mViewModel.sign(map)
                }


            }

        }

        // Permission is requested once when the screen opens; the two location views above repeat
        // the same flow, and each granted call runs mapSetting again.
        requestPermission(this)

    }

    
    /**
     * Shows the timeout-reason dialog; its OK handler sends the same sign request as a normal tap,
     * plus the chosen reason and the typed description.
     */
    private fun orderOutTime(){
        MessageDialog.show("签到超时", "", "确认", "取消")
            .setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_work_order_time_out) {
                override fun onBind(dialog: MessageDialog?, v: View?) {
                    v?.let { it ->
                        val etContent = it.findViewById<EditText>(R.id.et_content)
                        it.findViewById<TextView>(R.id.tv_title).text = "签到超时原因："
                        val tvReason = it.findViewById<TextView>(R.id.tv_reason)

                        tvReason.setOnClickListener {
                            // The chosen reason is both shown in the dialog and kept in
                            // orderTimeOutReason for the OK handler.
                            val timeOutDialog = TimeOutDialog {
                                tvReason.text = it
                                orderTimeOutReason = it
                            }
                            timeOutDialog.show()
                        }
                        val tvNum = it.findViewById<TextView>(R.id.tv_num)
                        // Turning off horizontal scrolling and removing the line cap lets a long
                        // description wrap across lines.
                        etContent.setHorizontallyScrolling(false)
                        etContent.maxLines = Integer.MAX_VALUE
                        etContent.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                this@SignInActivity.orderTimeOutDescription = s.toString()
                                // The counter shows the current length over 200, for example 37
                                // typed characters give "37/200".
                                val str = (s?.length ?: 0).toString() + "/200"
                                tvNum.text = str
                            }
                        })
                        KeyboardUtils.showKeyboard(etContent)
                    }
                }
            })
            .setOkButtonClickListener(object : OnDialogButtonClickListener<MessageDialog> {
                override fun onClick(
                    baseDialog: MessageDialog?,
                    v: View?
                ): Boolean {
                    // Returning true keeps the dialog open, so the user can still pick a reason;
                    // returning false lets it close after the request is sent.
                    if (orderTimeOutReason.isNullOrEmpty()) {
                        ToastUtils.show("请选择超时原因!")
                        return true
                    } else {
                        val map = hashMapOf<String, Any?>()
                        map["timeoutReason"] = orderTimeOutReason
                        map["timeoutDescription"] = orderTimeOutDescription
                        map["orderCode"] = orderCode
                        map["address"] = mBinding.tvLocationAddress.text.toString()
                        mViewModel.sign(map)
                    }
                    return false
                }
            })


    }

    /**
     * Sets up the map, draws markers from cached data, then starts one location fix whose listener
     * either unlocks signing or sets up the fence.
     */
    private fun mapSetting(){
        //获取地图实例
        val aMap: AMap = mBinding.mapView.map
        val mmkv = MMKV.defaultMMKV()

        //目的地坐标
        val currentGeopoint = LatLng(lat,lon)

        //判断app是否存在上次地址，没有就给个默认的
        val lastLat = mmkv.decodeDouble("lastLat", 31.821553)
        // The last fix is cached in MMKV by the listener below, so the camera can open near the
        // user before the new fix arrives; these literals are used only on a first run.
        val lastLon = mmkv.decodeDouble("lastLon", 117.227261)

        //上次定位坐标
        val serviceGeopoint = LatLng(lastLat, lastLon)

        //将目的地坐标点标记好
        addMarker(aMap, currentGeopoint, serviceGeopoint)
        aMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(lastLat, lastLon), 17f
            )
        ) //缩放至action所示状态
        val mUisettings = aMap.uiSettings //实例化UiSettings类对象
        mUisettings.isZoomControlsEnabled = false //隐藏缩放按钮
        mUisettings.isMyLocationButtonEnabled = false //隐藏回到定位点按钮
        locationListener = AMapLocationListener { location ->
            if (null != location && location.errorCode == 0) {
                // A non-zero radius defers enabling to the geofence receiver; zero enables signing
                // as soon as any fix succeeds, with the same UI changes the receiver makes.
                if (distance != 0){
                    setFence()
                }else{
                    mBinding.btnSign.setBackgroundResource(R.drawable.corner_60_main)
                    mBinding.btnSign.isEnabled = true
                    mBinding.llAddress.visibility = View.VISIBLE
                    mBinding.llError.visibility = View.GONE
                }

                mBinding.tvLocationAddress.text = location.address
                //关闭定位
                locationClient?.stopLocation()
                Logger.e("定位成功：${location.errorCode}，成功信息：${location.toStr()}")
                // The new fix is saved so the next visit can centre the map on it before locating
                // again.
                mmkv.encode("lastLat", location.latitude)
                mmkv.encode("lastLon", location.longitude)
                val newLatLng = LatLng(location.latitude, location.longitude)
                addMarker(aMap, currentGeopoint, newLatLng)
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newLatLng, 17f)) //缩放至action所示状态
                ToastUtils.show("定位成功！")
            } else {
                Logger.e("定位失败：" + location?.errorCode + "，错误信息：" + location?.errorInfo)
                ToastUtils.show("定位失败，请打开位置信息或开启定位权限！")
            }
        }
        location()
    }

    /**
     * 根据定位结果信息设置Marker
     */
    private fun addMarker(aMap: AMap, currentLatLng: LatLng, serviceLatLng: LatLng) {
        // Clearing first means each call leaves exactly the two markers it adds.
        aMap.clear()
        val currentOp = MarkerOptions()
        currentOp.icon(BitmapDescriptorFactory.fromResource(R.mipmap.my_location)).position(currentLatLng)
        val serviceOp = MarkerOptions()
        serviceOp.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_icon))
                .position(serviceLatLng)
        aMap.addMarker(currentOp)
        aMap.addMarker(serviceOp)
    }

    /**
     * 启动定位，定位客户端未创建时先创建
     */
    private fun location(){
        // An existing client is just restarted; startLocation creates and configures one only when
        // none exists yet.
        locationClient?.let {
            it.startLocation()
        }?: run {
            startLocation()
        }

    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext)

            //初始化定位参数
            val locationOption = AMapLocationClientOption()
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.locationMode =
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // Single-shot, high-accuracy mode with mock locations disabled; the listener set here
            // is the one assigned just before by mapSetting.
            locationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            //设置是否只定位一次
            locationOption.isOnceLocation = true
            //设置是否允许模拟位置
            locationOption.isMockEnable = false
            //给定位客户端对象设置定位参数
            locationClient?.setLocationListener(locationListener)
            locationClient?.setLocationOption(locationOption)
            //启动定位
            locationClient?.also {
                // Stop before start so the client is not already running when the request begins.
                it.stopLocation() // 如果已开始定位，则结束定位
                it.startLocation()
            }

        }
    }





    /**
     * 创建以目的地为中心的圆形地理围栏并注册围栏广播
     */
    private fun setFence() {
        // Any fence from an earlier fix is removed and a new client is built, so repeated fixes do
        // not stack fences on one client.
        client?.removeGeoFence()
        client = GeoFenceClient(applicationContext)
        client?.setActivateAction(GeoFenceClient.GEOFENCE_IN)//围栏到达
        /**
         * 创建圆形地理围栏
         * center 地理围栏的中心点，radius 地理围栏的半径，单位为米，
         * customId 用来区分添加地理围栏的唯一标识
         */
        val point = DPoint()

        point.latitude = lat
        point.longitude = lon

        //创建以服务点为中心，半径为distance公里的圆形围栏
        client?.addGeoFence(point, distance * 1000f, orderCode)
        /**
         * 注册地理围栏事件监听接口，记录创建围栏的结果
         */
        client?.setGeoFenceListener { geoFenceList, errorCode, customId ->
            Logger.e("地理围栏错误码：${errorCode}  错误信息：${customId}")
        }
        /**
         * 创建PendingIntent对象，围栏事件通过该action的自定义广播发出
         */
        client?.createPendingIntent(action)

        //注册广播
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(action)
        // On API 33 and above the receiver is registered as not exported, so only broadcasts sent
        // by this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    //注册广播接收者 标注处于到达状态
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == action) {
                val bundle = intent.extras
                bundle?.let {
                    // Only the inside status acts; any other status is logged and leaves the
                    // button disabled.
                    val status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS)
                    Logger.e("地理围栏状态码：$status")
                    //半径范围内
                    if (status == GeoFence.STATUS_IN) {
                        // Once inside, the fence is removed so no further events arrive, and
                        // signing is unlocked in the same way as the zero-distance path.
                        client?.removeGeoFence()
                        mBinding.btnSign.setBackgroundResource(R.drawable.corner_60_main)
                        mBinding.btnSign.isEnabled = true
                        mBinding.llAddress.visibility = View.VISIBLE
                        mBinding.llError.visibility = View.GONE

                    }

                }
            }
        }
    }



    /**
     * 申请定位权限
     */
    private fun requestPermission(context: Context){
        val permissions = arrayOf(
            Permission.ACCESS_COARSE_LOCATION,
            Permission.ACCESS_FINE_LOCATION
        )
        // 判断是否有这个权限
        if (XXPermissions.isGranted(context, *permissions)) {
            mapSetting()
            return
        }
        XXPermissions.with(context)
            .permission(*permissions)
            // 设置权限请求拦截器（局部设置）
            .interceptor(object : IPermissionInterceptor {
                override fun launchPermissionRequest(
                    activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?
                ) {
                    // The explanation dialog appears first, and the system request starts only
                    // after the user confirms it.
                    MessageDialog.show(
                        "提示",
                        "需要定位权限来获取位置信息签到", "确定"
                    )
                        .setOkButtonClickListener(OnDialogButtonClickListener<MessageDialog> { _, _ ->
                            super.launchPermissionRequest(
                                activity,
                                allPermissions,
                                callback
                            )
                            false
                        })
                }
            })
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // mapSetting runs only when every requested permission is granted; a partial
                    // grant only shows a toast.
                    if (all) {
                        mapSetting()
                    } else {
                        ToastUtils.show("请打开定位权限！")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // When denial is permanent the system dialog can no longer appear, so the user
                    // is offered the app's permission settings page instead.
                    if (never) {
                        MessageDialog.show("提示", "签到需要定位权限，请打开定位权限！", "打开", "取消")
                            .setOkButtonClickListener(OnDialogButtonClickListener<MessageDialog> { baseDialog, v ->
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(context, permissions)
                                false
                            })
                    } else {
                        ToastUtils.show("请打开定位权限！")
                    }
                }
            })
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
        super.onDestroy()
        // The location client is destroyed first. The listener is cleared, then the fence and
        // receiver are released only if setFence created a client, because the receiver is
        // registered only inside setFence.
        locationClient?.onDestroy()
        locationListener = null
        client?.let {
            it.removeGeoFence()
            unregisterReceiver(receiver)
            client = null
        }
        mBinding.mapView.onDestroy()
        mBinding.mapView.removeAllViews()
    }


}
