/*
 * Shows a paged list of parking stations that can be narrowed by search text, city and supplier,
 * and sends the device's coordinates with every request. initData registers three result
 * launchers, wires the list, search, filter and pull-to-refresh controls, seeds the coordinates
 * from MMKV, loads the first page and then asks for location permission. Every request goes
 * through getParkingList, which packs pageNo and the current filter state into a map for
 * DeviceViewModel. The parkingList observer then either replaces the adapter contents (page 1) or
 * appends to them (later pages). A successful one-shot location fix updates the city label and the
 * stored coordinates, then reloads the list.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.ParkingListAdapter
import com.selvanex.maintenance.databinding.ActivityParkingListBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.viewmodel.DeviceViewModel
import com.selvanex.maintenance.widget.SuperTextView

class ParkingListActivity : BaseActivity<ActivityParkingListBinding, DeviceViewModel>(R.layout.activity_parking_list) {

    /**
     * Seeded from MMKV in initData and replaced by each successful location fix; both values go
     * into every list request.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Created once in startLocation, restarted by location() on later calls, and released in
     * onDestroy.
     */
    private var locationClient: AMapLocationClient? = null
    private var locationListener: AMapLocationListener? = null
    private lateinit var adapter: ParkingListAdapter
    private var supplierId: String? = null
    private var supplierName: String? = null
    /**
     * Points to the supplier row of the filter dialog and is reassigned each time that dialog
     * binds, so the getCustom callback updates the most recently opened dialog; it stays null
     * until showFilter first runs.
     */
    private var tvCustom: SuperTextView? = null
    /**
     * One-based page counter: refresh resets it to 1, load-more increments it before requesting,
     * and a failed later page decrements it so the next load-more asks for the same page again.
     */
    private var pageNo = 1
    private lateinit var add: ActivityResultLauncher<Intent>
    private lateinit var getCity: ActivityResultLauncher<Intent>
    private lateinit var getCustom: ActivityResultLauncher<Intent>

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.apply {
            parkingList.observe(this@ParkingListActivity) { v ->
                if (pageNo == 1) {
                    mBinding.refreshLayout.finishRefresh()
                    // The list is cleared before the response code is checked, so a failed refresh
                    // leaves the empty view showing.
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                // Re-enables the load-more that the load-more listener switched off, whether or
                // not the request succeeded.
                mBinding.refreshLayout.setEnableLoadMore(true)
                if (v.code == Constants.HTTP_SUCCESS) {
                    val data = v.data
                    if (data != null) {
                        // Pages hold 10. With total 25, page 2 still allows loading (20 < 25) and
                        // page 3 marks no more data (30 >= 25). This page size must match the
                        // "size" sent in getParkingList.
                        mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= data.total)
                        adapter.addData(data.parkingList)
                    }
                } else if (pageNo > 1) {
                    // Undoes the load-more increment; page 1 is never decremented.
                    pageNo--
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // City picker result: the returned name becomes the label text. Any name other than "全部"
        // is recorded in a comma-separated recent-city list stored in MMKV under "cityList".
        getCity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                if (data != null) {
                    val name = data.getStringExtra("name")
                    mBinding.tvCity.text = name
                    if (name != "全部") {
                        val mmkv = MMKV.defaultMMKV()
                        val cities =
                            mmkv.decodeString("cityList")?.split(",")?.toMutableList() ?: mutableListOf()
                        if (!cities.contains(name))
                            cities.add(name.toString())
                        // Splitting an empty stored string yields a single blank entry, which is
                        // removed here.
                        cities.remove("")
                        // Keeps the 6 most recent entries; with A through G stored, only B through
                        // G remain. A name already in the list is not moved to the end.
                        val newCities = cities.takeLast(6)
                        Logger.e(newCities.joinToString(","))
                        mmkv.encode("cityList", newCities.joinToString(","))
                    }
                    // Also runs for "全部", which getParkingList treats as no city filter.
                    refresh()
                }
            }
        }
        add = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }
        // Picking a supplier only updates the fields and the dialog row; the list reloads when the
        // dialog's confirm or reset button is tapped.
        getCustom = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                if (data != null) {
                    supplierId = data.getStringExtra("id")
                    supplierName = data.getStringExtra("name")
                    tvCustom?.setContent(supplierName)
                }
            }
        }
        initDefaultData()
        mBinding.titleBar.setLeftClickListener { finish() }
        // The add action appears only when this permission string is held; a RESULT_OK return from
        // the add screen refreshes the list.
        if (PermissionsUtils.hasPermission("system:charge:add"))
            mBinding.titleBar.addAction(object : TitleBar.TextAction("添加场站") {
                override fun performAction(view: View) {
                    add.launch(Intent(this@ParkingListActivity, ParkingAddActivity::class.java))
                }
            })
        mBinding.tvCity.setOnClickListener {
            getCity.launch(Intent(this, CityActivity::class.java))
        }
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            // Returning false leaves the keyboard's default handling of the action in place.
            return@setOnEditorActionListener false
        }

        mBinding.ivSearch.setOnClickListener {
            refresh()
        }

        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Stays off until the observer turns it back on, so a second load-more cannot start
            // while a page is loading.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getParkingList()
        }
        val mmkv = MMKV.defaultMMKV()
        // These fallback coordinates apply until a first location fix has been stored.
        latitude = mmkv.decodeDouble("lastLat", 31.821553)
        longitude = mmkv.decodeDouble("lastLon", 117.227261)
        // The first request uses the stored or fallback coordinates and the layout's initial city
        // label; a later location fix triggers another refresh.
        refresh()
        requestPermission(this)
    }

    private fun refresh() {
        pageNo = 1
        getParkingList()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = ParkingListAdapter(R.layout.adapter_parking_list_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // The click position indexes adapter.data directly.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this@ParkingListActivity, ParkingDetailActivity::class.java)
            val item = adapter.data[position]
            intent.putExtra("id", item?.id)
            startActivity(intent)
        }
    }

    private fun showFilter() {
        val bottomDialog = BottomDialog.show("筛选", object : OnBindView<BottomDialog>(R.layout.filter_parking_list) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                if (v != null) {
                    tvCustom = v.findViewById(R.id.stv_custom)
                    tvCustom?.setOnClickListener {
                        val intent = Intent(this@ParkingListActivity, SupplierSelectActivity::class.java)
                        getCustom.launch(intent)
                    }
                    tvCustom?.setContent(supplierName)
                    v.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                        // Reset stores empty strings rather than null, so later requests send an
                        // empty supplierId instead of null.
                        supplierId = ""
                        supplierName = ""
                        refresh()
                        dialog?.dismiss()
                    }
                    // Confirm applies whatever supplierId the getCustom callback last set.
                    v.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        refresh()
                        dialog?.dismiss()
                    }
                }
            }
        })
        bottomDialog.setCancelButton("")
    }

    private fun getParkingList() {
        // The map takes nullable values, so a null supplierId, latitude or longitude is put in as
        // null.
        val map = hashMapOf<String, Any?>()
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        map["name"] = mBinding.etSearch.text.toString().trim()
        map["supplierId"] = supplierId
        // The "全部" label means no city filter, so the cityName key is left out.
        if (mBinding.tvCity.text.toString() != "全部")
            map["cityName"] = mBinding.tvCity.text.toString()

        map["latitude"] = latitude
        map["longitude"] = longitude
        mViewModel.getParkingList(map)
    }

    private fun mapSetting() {
        val mmkv = MMKV.defaultMMKV()
        // The listener must be assigned before location() runs, because startLocation attaches
        // whatever listener is current when it creates the client. An existing client keeps its
        // original listener.
        locationListener = AMapLocationListener {
            // The label takes the fix's city, so that city becomes the cityName filter on the
            // refresh below.
            if (it != null && it.errorCode == 0) {
                mBinding.tvCity.text = it.city
                locationClient?.stopLocation()
                Logger.e(
                    "定位成功：" + it.errorCode
                            + "，" + "成功信息：" + it.toStr()
                )
                mmkv.encode("lastLat", it.latitude)
                mmkv.encode("lastLon", it.longitude)
                latitude = it.latitude
                longitude = it.longitude
                refresh()
            } else {
                Logger.e(
                    ("定位失败：" + it?.errorCode) + "，" + "错误信息：" + it?.errorInfo
                )
                ToastUtils.show("定位失败，请打开位置信息或开启定位权限！")
            }
        }
        location()
    }

    private fun location() {
        if (locationClient != null) {
            locationClient?.startLocation()
        } else {
            startLocation()
        }
    }

    private fun startLocation() {
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext)
            val locationOption = AMapLocationClientOption()
            locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            locationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            // One fix per startLocation call; stopLocation in the listener also ends any further
            // updates.
            locationOption.isOnceLocation = true
            locationOption.isMockEnable = false
            locationClient?.apply {
                setLocationListener(locationListener)
                setLocationOption(locationOption)
                // Stopping first makes the following start begin a fresh request.
                stopLocation()
                startLocation()
            }
        }
    }

    private fun requestPermission(context: Context) {
        val permissionArray = arrayOf(
            Permission.ACCESS_COARSE_LOCATION,
            Permission.ACCESS_FINE_LOCATION
        )
        // If both permissions are already granted, locating starts at once without any dialogs.
        if (XXPermissions.isGranted(context, *permissionArray)) {
            mapSetting()
        } else {
            XXPermissions.with(context)
                .interceptor(object : IPermissionInterceptor {
                    override fun launchPermissionRequest(
                        activity: Activity,
                        allPermissions: MutableList<String>,
                        callback: OnPermissionCallback?
                    ) {
                        // The interceptor shows an explanation dialog first; the system permission
                        // request runs only after OK is tapped.
                        MessageDialog.show(
                            "提示",
                            "需要定位权限来获取位置信息", "确定"
                        ).setOkButtonClickListener { baseDialog, v ->
                            super.launchPermissionRequest(activity, allPermissions, callback)
                            false
                        }
                    }
                })
                .permission(*permissionArray)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A partial grant, such as coarse location only, shows a toast instead of
                        // starting location.
                        if (all)
                            mapSetting()
                        else
                            ToastUtils.show("请打开定位权限！")
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // For a permanent denial, OK opens the app's permission settings for the
                        // denied permissions; otherwise a toast is shown.
                        if (never) {
                            MessageDialog.show("提示", "需要定位权限，请打开定位权限！", "打开", "取消")
                                .setOkButtonClickListener { baseDialog, v ->
                                    //引导用户到设置中去进行自定义授权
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
        // Releases the SDK client before the activity is torn down; the listener reference is
        // dropped as well.
        locationClient?.onDestroy()
        locationListener = null
        super.onDestroy()
    }
}
