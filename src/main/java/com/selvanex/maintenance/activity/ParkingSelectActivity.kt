/*
 * Lets the user pick a parking lot from a paged, searchable list and hands the chosen lot's
 * details back to the caller as an activity result. Launch extras set the filter flags. Search,
 * pull-to-refresh and load-more all go through getParkingList, which builds the query from pageNo,
 * the search text, those flags and an optional location. The parkingList observer replaces or
 * appends rows depending on pageNo, and tapping a row fetches its detail, whose observer fills the
 * result intent and finishes. Once location permission is held, a single location fix stores the
 * coordinates and reloads page one with them.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.ParkingSelectAdapter
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.ParkingListBean
import com.selvanex.maintenance.bean.ParkingListItemBean
import com.selvanex.maintenance.databinding.ActivityParkingSelectBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class ParkingSelectActivity :
    BaseActivity<ActivityParkingSelectBinding, DeviceViewModel>(R.layout.activity_parking_select) {
    /**
     * One-based page being requested. The loaders, the list observer (which uses it to choose
     * between replacing and appending) and the failure rollback all share it.
     */
    private var pageNo: Int = 1
    /**
     * Filled from the "deptId" extra but sent to the server as "supplierId".
     */
    private var contractSupplierId: String? = null
    private var isAll: Boolean = false
    private var needTeam: Boolean = false
    /**
     * Stays null until a successful location fix; the coordinates are sent only when both are set.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var locationClient: AMapLocationClient? = null
    private var locationListener: AMapLocationListener? = null
    /**
     * Assigned in initDefaultData, which initData calls before the first list request.
     */
    private lateinit var adapter: ParkingSelectAdapter

    override fun initParam() {
        super.initParam()
        contractSupplierId = intent.getStringExtra("deptId")
        isAll = intent.getBooleanExtra("isAll", false)
        needTeam = intent.getBooleanExtra("needTeam", false)

    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.parkingList.observe(this) {
            // Page 1 means a refresh, so rows from the earlier query are cleared before the new
            // page is added.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load-more is disabled when a load-more starts; turning it back on here, on success
            // or failure, allows the next page request.
            mBinding.refreshLayout.setEnableLoadMore(true)
            when (it.code) {
                Constants.HTTP_SUCCESS -> {
                    // Pages hold 20 rows. For example, with total 55, page 3 gives 60 >= 55, so no
                    // more data is shown. With total 61, loading stays enabled.
                    it.data?.let { data ->
                        //分页相关
                        mBinding.refreshLayout.setNoMoreData(
                            pageNo * 20 >= data.total
                        )
                        adapter.addData(data.parkingList)
                    }
                }

                else -> {
                    // A failed load-more steps pageNo back, so the next pull asks for the same
                    // page again. A failed page 1 stays at 1.
                    if (pageNo > 1) {
                        pageNo -= 1
                    }
                }
            }
        }
        // Only a successful detail response closes the screen; any other code leaves the list
        // open.
        mViewModel.parkingDetail.observe(this) {
            when (it.code) {
                Constants.HTTP_SUCCESS -> {
                    it.data?.let { data ->
                        val intent = Intent()
                        intent.putExtra("name", data.name)
                        intent.putExtra("id", data.id)
                        intent.putExtra("deptId", data.deptId)
                        intent.putExtra("maintainerGroupId", data.teamId)
                        intent.putExtra("maintainerGroupName", data.teamName)
                        // Province, city and area names are joined with "/" into one string.
                        intent.putExtra(
                            "area",
                            data.provinceName + "/" + data.cityName + "/" + data.areaName
                        )
                        intent.putExtra("address", data.address)
                        intent.putExtra("userName", data.userName)
                        intent.putExtra("userPhoneNumber", data.userPhoneNumber)
                        // Sent as "longitude,latitude", with 0.0 for whichever value is null.
                        intent.putExtra("latLng", "${data.longitude ?: 0.0},${data.latitude ?: 0.0}")
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }

                else -> {

                }
            }
        }
    }

    override fun initData() {
        super.initData()
        initDefaultData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        // With isAll, a "select all" title action returns empty name and id and no other extras.
        if(isAll){
            //最右侧增加一个按钮
            mBinding.titleBar.addAction(object : TitleBar.TextAction("选择全部") {
                override fun performAction(view: View?) {
                    val intent = Intent()
                    intent.putExtra("name","")
                    intent.putExtra("id","")
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
        }
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            // Returns false, so the editor action is not marked as consumed.
            false
        }
        mBinding.ivSearch.setOnClickListener {
            refresh()
        }
        //下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        //上拉加载
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Disabled until the list observer re-enables it, so repeated pulls don't send
            // overlapping requests for later pages.
            mBinding.refreshLayout.setEnableLoadMore(false)
            //页码+1
            pageNo += 1
            //获取列表数据
            getParkingList()
        }
        // The list loads at once without coordinates; a later location fix calls refresh again
        // with them.
        refresh()
        requestPermission(this)
    }

    private fun refresh() {
        // Any new search or refresh starts again from the first page.
        pageNo = 1
        getParkingList()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter =
            ParkingSelectAdapter(R.layout.adapter_parking_select_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // The row's id is used to fetch full detail; the result is sent only when that detail
        // comes back.
        adapter.setOnItemClickListener { _, _, position ->
            val itemData = adapter.data[position]
            getParkingDetail(itemData?.id)
        }
    }

    private fun getParkingList() {
        val params: HashMap<String, Any?> = HashMap()
        params["page"] = pageNo
        params["size"] = 20
        params["name"] = mBinding.etSearch.text.toString().trim()
        // With isAll, the supplier and team filters are dropped. Otherwise the team filter is
        // added only when needTeam is set, using the "teamId" stored in MMKV.
        if (!isAll) {
            params["supplierId"] = contractSupplierId
            if (needTeam) {
                params["teamFilter"] = "1"
                params["teamId"] = MMKV.defaultMMKV().decodeString("teamId")
            }
        }
        if (latitude != null && longitude != null) {
            params["latitude"] = latitude
            params["longitude"] = longitude
        }
        mViewModel.getParkingList(params)
    }

    private fun getParkingDetail(parkingId: String?) {
        val params: HashMap<String, Any?> = HashMap()
        params["id"] = parkingId
        mViewModel.getParkingDetail(params)
    }

    private fun mapSetting() {
        val mmkv = MMKV.defaultMMKV()
        // The listener must exist before location() runs, because startLocation attaches whatever
        // locationListener holds at that moment.
        locationListener = AMapLocationListener { location ->
            if (location != null && location.errorCode == 0) {
                //可在其中解析amapLocation获取相应内容。
                //停止定位
                locationClient?.stopLocation()
                //定位成功回调信息，设置相关消息
                Logger.e("定位成功：${location.errorCode}，成功信息：${location.toStr()}")
                // On success, the fix is also saved as lastLat/lastLon in MMKV, then page 1 is
                // reloaded with the coordinates.
                mmkv.encode("lastLat", location.latitude)
                mmkv.encode("lastLon", location.longitude)
                latitude = location.latitude
                longitude = location.longitude
                refresh()
            } else {
                //定位失败
                Logger.e("定位失败：${location?.errorCode}，错误信息：${location?.errorInfo}")
                // Any non-zero error code or a null location only logs and shows a toast; the list
                // keeps its location-free results.
                ToastUtils.show("定位失败，请打开位置信息或开启定位权限！")
            }
        }
        location()
    }

    private fun location() {
        // An existing client is restarted with the options and listener it already has; otherwise
        // one is built.
        if (locationClient != null) {
            locationClient?.startLocation()
        } else {
            startLocation()
        }
    }

    /**
     * The client is configured for a single high-accuracy fix with mock locations disabled, so the
     * listener fires once per start.
     */
    private fun startLocation() {
        if (locationClient == null) {
            //初始化client
            locationClient = AMapLocationClient(applicationContext)
            //设置定位参数
            val option = AMapLocationClientOption()
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位场景为签到
            option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            //获取一次定位结果
            option.isOnceLocation = true
            option.isMockEnable = false
            // Stopping before starting ensures no earlier request is still running when the new
            // one begins.
            locationClient?.run {
                //设置定位监听
                setLocationListener(locationListener)
                setLocationOption(option)
                //先停止后启动
                stopLocation()
                //启动定位
                startLocation()
            }
        }
    }

    /**
     * Starts location directly if both location permissions are already granted. Otherwise it asks
     * for them through the permission library.
     */
    private fun requestPermission(context: Context) {
        val permissionArray = arrayOf(
            Permission.ACCESS_COARSE_LOCATION,
            Permission.ACCESS_FINE_LOCATION
        )
        if (XXPermissions.isGranted(context, *permissionArray)) {
            mapSetting()
        } else {
            XXPermissions.with(context)
                // 设置权限请求拦截器
                .interceptor(object : IPermissionInterceptor {
                    // An explanation dialog is shown first, and the system request is launched
                    // only after the user confirms it.
                    override fun launchPermissionRequest(
                        activity: Activity,
                        allPermissions: List<String>,
                        callback: OnPermissionCallback?
                    ) {
                        MessageDialog.show("提示", "需要定位权限来获取位置信息", "确定").setOkButtonClickListener { _, _ ->
                            super.launchPermissionRequest(activity, allPermissions, callback)
                            false
                        }
                    }
                })
                // 设置权限组
                .permission(*permissionArray)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        // A partial grant doesn't start location; only a full grant calls
                        // mapSetting.
                        if (all) {
                            mapSetting()
                        } else {
                            ToastUtils.show("请打开定位权限！")
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        // When the user has chosen never to be asked again, the dialog offers to
                        // open the permission settings screen instead of asking again.
                        if (never) {
                            MessageDialog.show(
                                "提示", "需要定位权限，请打开定位权限！", "打开", "取消"
                            ).setOkButtonClickListener { _, _ ->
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

    override fun onDestroy() {
        // Releases the location client and drops the listener reference before the activity is
        // torn down.
        locationClient?.onDestroy()
        locationListener = null
        super.onDestroy()
    }
}
