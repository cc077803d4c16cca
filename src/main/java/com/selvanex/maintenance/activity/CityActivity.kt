/*
 * Shows a city picker. The view model's city list is grouped on a background thread into a
 * location row, an optional history row, letter headers and city rows, and is then posted to the
 * adapter. Once the list is shown, location permission is checked and a one-shot AMap fix replaces
 * the first row with the current city, or with a retry text if it fails. Tapping a city, the
 * located city or the title action returns the chosen name to the caller and closes the screen,
 * and the letter sidebar scrolls to the matching header row.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import anet.channel.strategy.dispatch.AmdcRuntimeInfo
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.github.houbb.pinyin.constant.enums.PinyinStyleEnum
import com.github.houbb.pinyin.util.PinyinHelper
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.CityAdapter
import com.selvanex.maintenance.bean.CityBean
import com.selvanex.maintenance.databinding.ActivityCityBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.HandlerUtils
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.viewmodel.DeviceViewModel
import java.util.Locale
import java.util.regex.Pattern

class CityActivity : BaseActivity<ActivityCityBinding, DeviceViewModel>(R.layout.activity_city) {
    /**
     * Shows the rows in list; row 0 is always the location row, which the click, permission and
     * location callbacks overwrite in place.
     */
    private lateinit var adapter: CityAdapter
    private val list = ArrayList<CityBean>()
    /**
     * Text shown in row 0 when location fails; the adapter callback compares a tapped row against
     * it to decide that the tap means retry.
     */
    private val locationFailed = "定位失败，点击重试！"

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.queryCityList.observe(this) {
            // Only successful responses fill the list; any other code leaves it empty.
            if (it.code == Constants.HTTP_SUCCESS) {
                getData(it.data?.cityList)
            }
        }
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener { finish() }
        // The title action returns the literal "全部" instead of a city name.
        mBinding.titleBar.addAction(object : TitleBar.TextAction("全部") {
            override fun performAction(view: View?) {
                setResult("全部")
            }
        })
        val manager = LinearLayoutManager(this)
        mBinding.rvList.layoutManager = manager
        adapter = CityAdapter(list) {
            // A tap on the failed row resets it to the in-progress text and runs permission and
            // location again; a tap on the in-progress text is ignored, and any other text is
            // returned as the result.
            if (it == locationFailed) {
                adapter.data[0] = CityBean("定位中...", 1)
                adapter.notifyItemChanged(0)
                requestPermission(this)
            } else if (it != "定位中...") {
                setResult(it)
            }
        }
        mBinding.rvList.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            if (this.adapter.data[position].type == 4) {
                setResult(this.adapter.data[position].name ?: "")
            }
        }
        mBinding.sidebar.setTextView(mBinding.tvDialog)
        mBinding.sidebar.setOnTouchingLetterChangedListener { s ->
            if (s == "定位" || s == "历史") {
                manager.scrollToPositionWithOffset(0, 0)
            } else {
                // Looks up the type 3 header row that getData added with this letter as its name.
                val position: Int = adapter.getItemPosition(CityBean(s, 3))
                manager.scrollToPositionWithOffset(position, 0)
            }
        }
        getCity()
    }

    /**
     * Returns the name under the extra "name" with RESULT_OK and closes the picker.
     */
    private fun setResult(name: String) {
        val intent = Intent()
        intent.putExtra("name", name)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun getCity() {
        val map: HashMap<String, Any> = HashMap()
        mViewModel.queryCityList(map)
    }

    /**
     * Row types built here are 1 location, 2 history, 3 letter header and 4 city; rows are
     * appended to list off the main thread and handed to the adapter only on the main thread.
     */
    private fun getData(cityList: java.util.ArrayList<String>?) {
        Thread {
            val letterList = ArrayList<String>()
            list.add(CityBean("定位中...", 1))
            val mmkv = MMKV.defaultMMKV()
            // The history row is added only when a non-empty "cityList" string is stored in the
            // default MMKV.
            if (!mmkv.decodeString("cityList", "").isNullOrEmpty()) {
                list.add(CityBean("历史", 2))
            }
            // For a one-character letter the hash equals its char code, so "B" (66) sorts before
            // "S" (83); non-letter names get "定位", whose two-character hash is far larger, so
            // those cities land after Z. sortedBy is stable, so cities keep their input order
            // within a letter.
            cityList?.sortedBy {
                getFirstLetter(it).hashCode()
            }?.forEach {
                val letter = getFirstLetter(it)
                if (!letterList.contains(letter)) {
                    // 单个大写字母 A-Z 作为分组，其余归入 "#"
                    if (letter.hashCode() in 65..90) {
                        letterList.add(letter)
                        list.add(CityBean(letter, 3))
                    } else {
                        if (!letterList.contains("#")) {
                            letterList.add("#")
                            list.add(CityBean("#", 3))
                        }
                    }
                }
                // Each city row follows its header, because a header is added the first time its
                // letter appears in the sorted order.
                list.add(CityBean(it, 4))
            }
            HandlerUtils.handler.post {
                // Skips the update if the activity is closing, since the adapter and the location
                // client belong to it.
                if (isFinishing || isDestroyed) return@post
                adapter.setList(list)
                // Location starts only after the list is set, so row 0 exists when the callbacks
                // overwrite it.
                requestPermission(this)
            }
        }.start()
    }

    /**
     * 获取第一个汉字拼音的大写字母
     */
    internal fun getFirstLetter(city: String?): String {
        // A null or empty name is treated like the non-letter case.
        if (city.isNullOrEmpty()) return "定位"
        val pinyin = PinyinHelper.toPinyin(city, PinyinStyleEnum.FIRST_LETTER)
        // Only the first character of the first-letter pinyin is checked; for example, a city
        // giving "bj" yields "B".
        val c = pinyin.substring(0, 1)
        return if (Pattern.compile("^[A-Za-z]+$").matcher(c).matches()) {
            return c.uppercase(Locale.getDefault())
        } else if (c == "0") {
            return "定位"
        } else if (c == "1") {
            return "历史"
        } else {
            return "定位"
        }
    }

    //声明高德定位客户端
    private var locationClient: AMapLocationClient? = null
    private var locationListener: AMapLocationListener? = null

    private fun mapSetting() {
        val mmkv = MMKV.defaultMMKV()
        // A new listener is built on each call. On success it writes the city into row 0, stops
        // the client and saves the coordinates to MMKV and AmdcRuntimeInfo; otherwise row 0 shows
        // the retry text.
        locationListener = AMapLocationListener { aMapLocation ->
            if (null != aMapLocation && aMapLocation.errorCode == 0) {
                adapter.data[0] = CityBean(aMapLocation.city, 1)
                adapter.notifyItemChanged(0)
                locationClient?.stopLocation()
                Logger.e("定位成功：${aMapLocation.errorCode}，成功信息：${aMapLocation.toStr()}")
                mmkv.encode("lastLat", aMapLocation.latitude)
                mmkv.encode("lastLon", aMapLocation.longitude)
                AmdcRuntimeInfo.latitude = aMapLocation.latitude
                AmdcRuntimeInfo.longitude = aMapLocation.longitude
            } else {
                Logger.e("定位失败：${aMapLocation?.errorCode}，错误信息：${aMapLocation?.errorInfo}")
                adapter.data[0] = CityBean(locationFailed, 1)
                adapter.notifyItemChanged(0)
            }
        }
        location()
    }

    //定位方法
    private fun location() {
        // An existing client is restarted as already configured; only the first call goes through
        // startLocation.
        if (locationClient != null) {
            locationClient!!.startLocation()
            return
        }

        //初始化client
        startLocation()
        return
    }

    private fun startLocation() {
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext)
            val locationOption = AMapLocationClientOption()
            //设置定位模式为高精度模式
            locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            locationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            // One-shot mode, so each start yields a single fix.
            locationOption.isOnceLocation = true
            //不允许模拟定位
            locationOption.isMockEnable = false

            locationClient?.setLocationListener(locationListener)
            locationClient?.setLocationOption(locationOption)
            // Stopping before starting clears any request already in progress.
            locationClient!!.stopLocation()
            locationClient!!.startLocation()
        }
    }

    //权限判断
    private fun requestPermission(context: Context) {
        val permission = arrayOf(
            Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION
        )
        // When both location permissions are already held, location starts at once without any
        // dialog.
        if (XXPermissions.isGranted(context, *permission)) {
            mapSetting()
        } else {
            XXPermissions.with(context).interceptor(object : IPermissionInterceptor {
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    callback: OnPermissionCallback?
                ) {
                    // An explanatory dialog is shown first, and the system request is launched
                    // only from its OK button.
                    MessageDialog.show("提示", "需要定位权限来获取位置信息", "确定")
                        .setOkButtonClickListener { dialog, v ->
                            super.launchPermissionRequest(
                                activity, allPermissions, callback
                            )
                            false
                        }
                }
            }).permission(*permission).request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant counts as failure: row 0 shows the retry text and a toast
                    // asks for the permission.
                    if (all) {
                        mapSetting()
                    } else {
                        adapter.data[0] = CityBean(locationFailed, 1)
                        adapter.notifyItemChanged(0)
                        ToastUtils.show("请打开定位权限！")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    adapter.data[0] = CityBean(locationFailed, 1)
                    adapter.notifyItemChanged(0)
                    // When the denial is permanent, the dialog's button opens the app's permission
                    // settings page instead of asking again.
                    if (never) {
                        MessageDialog.show("提示", "需要定位权限，请打开定位权限！", "打开", "取消")
                            .setOkButtonClickListener { dialog, v ->
                                XXPermissions.startPermissionActivity(
                                    context, permissions
                                )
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
        // Releases the client and drops the listener so that no callback touches the adapter after
        // destroy.
        locationClient?.onDestroy()
        locationListener = null
        super.onDestroy()
    }
}
