/*
 * Launches driving navigation to a destination in one of three third-party map apps. showMapNavi
 * first runs requestPermission, which asks for the all-packages query permission when it is
 * missing and, once it is granted, calls showDialog. showDialog offers only the map apps that
 * isInstallPackage finds and sends the tapped label to openGaoDeNavi, openBaiDuNavi or
 * openTencentMap. Each open method checks installation again, builds that app's URI from the start
 * and end points, and fires an ACTION_VIEW intent limited to that app's package.
 */
package com.selvanex.maintenance.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog

object MapUtils {

    /**
     * Each package name has two uses: matching entries in the installed-package list and, through
     * setPackage, limiting the intent to that one app.
     */
    private val PN_GAODE_MAP = "com.autonavi.minimap" //高德地图包名
    private val PN_BAIDU_MAP = "com.baidu.BaiduMap" //百度地图包名
    private val PN_TENCENT_MAP = "com.tencent.map" //腾讯地图包名

    /**
     * 展示地图选择框
     */
    fun showMapNavi(context: Context, latitude: Double, longitude: Double, address: String?) {
        // Every call goes through the permission step first, so the installed-app check in
        // showDialog runs only once the package-list permission is held or has just been granted.
        requestPermission(context, latitude, longitude, address)
    }

    /**
     *展示地图选择框
     */
    private fun showDialog(context: Context, latitude: Double, longitude: Double, address: String?) {
        val list: MutableList<String> = ArrayList()
        // isInstallPackage returns false when the package is found, so a label is added only for
        // an app that is installed. The order Gaode, Baidu, Tencent becomes the menu order.
        if (!isInstallPackage(context, PN_GAODE_MAP)) {
            list.add("高德地图")
        }
        if (!isInstallPackage(context, PN_BAIDU_MAP)) {
            list.add("百度地图")
        }
        if (!isInstallPackage(context, PN_TENCENT_MAP)) {
            list.add("腾讯地图")
        }
        // An empty list means none of the three packages showed up in the installed list, which
        // can also happen when package visibility hides them. For that reason the dialog opens the
        // permission settings for QUERY_ALL_PACKAGES.
        if (list.isEmpty()) {
            MessageDialog.show("提示", "请安装导航软件或检查应用列表权限是否开启!", "去开启", "取消")
                .setOkButtonClickListener { baseDialog, v ->
                    val permissions: MutableList<String> = ArrayList()
                    permissions.add(Permission.QUERY_ALL_PACKAGES)
                    XXPermissions.startPermissionActivity(context, permissions)
                    false
                }
        } else {
            // The when below dispatches on the exact label text, so a label changed here must also
            // change where it is added above. Passing 0.0 as the start latitude makes every open
            // method leave out the origin, so the URI carries only the destination.
            BottomMenu.show("导航", list as List<CharSequence>)
                .setOnMenuItemClickListener { dialog, text, index ->
                when (text) {
                    "高德地图" -> {
                        openGaoDeNavi(context, 0.0, 0.0, null, latitude, longitude, address)
                    }
                    "百度地图" -> {
                        openBaiDuNavi(context, 0.0, 0.0, null, latitude, longitude, address)
                    }
                    "腾讯地图" -> {
                        openTencentMap(context, 0.0, 0.0, null, latitude, longitude, address)
                    }
                }
                false
            }
        }
    }

    /**
     * 根据包名检查是否安装应用
     */
    private fun isInstallPackage(context: Context, packageName: String): Boolean {
        // Walks the full installed-package list on every call and returns false on the first name
        // match, or true when nothing matches. If visibility limits on Android 11 and later leave
        // the list without other apps, every name yields true.
        val packageManager: PackageManager = context.packageManager
        // API 33 added the PackageInfoFlags overload in place of the int-flag one; both branches
        // request no extra flags.
        val installedPackages: List<PackageInfo> = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.getInstalledPackages(PackageManager.PackageInfoFlags.of(0))
        } else {
            packageManager.getInstalledPackages(0)
        }
        for (packageInfo in installedPackages) {
            val pn = packageInfo.packageName
            if (pn == packageName) return false
        }
        return true
    }

    /**
     * 高德(GCJ-02)坐标转百度(BD-09)坐标
     */
    private fun gaoDeToBaiDu(gd_lon: Double, gd_lat: Double): DoubleArray {
        // Treats the first argument as x and the second as y. The point is moved to polar form
        // (radius z, angle theta), each part is nudged by a small sine or cosine term, and the
        // point is moved back with fixed offsets added. Example: (0.0, 0.0) gives z = 0 and theta
        // = 0.000003, so the result is [0.0065, 0.006].
        val X_PI: Double = Math.PI * 3000.0 / 180.0
        val x = gd_lon
        val y = gd_lat
        val z: Double = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI)
        val theta: Double = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI)
        val bd_lon = z * Math.cos(theta) + 0.0065
        val bd_lat = z * Math.sin(theta) + 0.006
        return doubleArrayOf(bd_lon, bd_lat)
    }

    /**
     * 打开高德地图导航功能
     *
     * @param context
     * @param slat 起点纬度
     * @param slon 起点经度
     * @param sname 起点名字
     * @param dlat 终点纬度
     * @param dlon 终点经度
     * @param dname 终点名字
     */
    fun openGaoDeNavi(
        context: Context,
        slat: Double,
        slon: Double,
        sname: String?,
        dlat: Double,
        dlon: Double,
        dname: String?
    ) {
        // A true result means the package was not found, so a toast is shown and no intent is
        // sent. Starting an activity that nothing can resolve would throw
        // ActivityNotFoundException.
        if (isInstallPackage(context, PN_GAODE_MAP)) {
            ToastUtils.show("未安装高德地图")
            return
        }
        val sb = StringBuilder("amapuri://route/plan?sourceApplication=sampleapp")
        // A start latitude of exactly 0.0 means there is no origin, so sname, slat and slon are
        // all skipped.
        if (slat != 0.0) {
            sb.append("&sname=")
                .append(sname)
                .append("&slat=")
                .append(slat)
                .append("&slon=")
                .append(slon)
        }
        // Only the destination name goes through Uri.encode. Coordinates are appended as Double
        // text, so 31.2304 stays 31.2304.
        sb.append("&dlat=")
            .append(dlat)
            .append("&dlon=")
            .append(dlon)
            .append("&dname=")
            .append(Uri.encode(dname))
            .append("&dev=0&t=0")
        val intent = Intent("android.intent.action.VIEW", Uri.parse(sb.toString()))
        intent.setPackage(PN_GAODE_MAP)
        context.startActivity(intent)
    }

    /**
     * 打开腾讯导航
     */
    fun openTencentMap(
        context: Context,
        slat: Double,
        slon: Double,
        sname: String?,
        dlat: Double,
        dlon: Double,
        dname: String?
    ) {
        // Same installation guard as the other open methods: a true result means Tencent Maps was
        // not found.
        if (isInstallPackage(context, PN_TENCENT_MAP)) {
            ToastUtils.show("未安装腾讯地图")
            return
        }
        val sb = StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=YOUR_TENCENT_MAP_KEY")
        // Follows the same 0.0 rule for the origin. fromcoord and tocoord join latitude and
        // longitude with a comma, for example tocoord=39.9,116.4.
        if (slat != 0.0) {
            sb.append("&from=").append(sname)
                .append("&fromcoord=").append(slat)
                .append(",").append(slon)
        }
        sb.append("&to=")
            .append(dname)
            .append("&tocoord=")
            .append(dlat)
            .append(",")
            .append(dlon)
        val intent = Intent("android.intent.action.VIEW", Uri.parse(sb.toString()))
        intent.setPackage(PN_TENCENT_MAP)
        context.startActivity(intent)
    }

    /**
     * 打开百度地图导航
     *
     * @param context
     * @param slat
     * @param slon
     * @param sname
     * @param dlat
     * @param dlon
     * @param dname
     */
    fun openBaiDuNavi(
        context: Context,
        slat: Double,
        slon: Double,
        sname: String?,
        dlat: Double,
        dlon: Double,
        dname: String?
    ) {
        if (isInstallPackage(context, PN_BAIDU_MAP)) {
            ToastUtils.show("未安装百度地图")
            return
        }

        //终点经纬度
        val gcj02_end = gaoDeToBaiDu(dlat, dlon)
        // Both endpoints pass through gaoDeToBaiDu before use. Index 0 and index 1 of its result
        // fill the first and second slots of latlng in that order.
        val lat: Double = gcj02_end[0]
        val lng: Double = gcj02_end[1]
        val sb_navi = StringBuilder("baidumap://map/direction?mode=driving&")
        // The origin is converted and appended only when present. Both endpoints use the
        // latlng:a,b|name:... form, with names appended as given.
        if (slat != 0.0) {
            val gcj02_start = gaoDeToBaiDu(slat, slon)
            val origin_lat: Double = gcj02_start[0]
            val origin_lon: Double = gcj02_start[1]
            sb_navi.append("origin=latlng:").append(origin_lat).append(",").append(origin_lon)
                .append("|name:").append(sname)
        }
        sb_navi.append("&destination=latlng:").append(lat).append(",").append(lng)
            .append("|name:").append(dname)
        val intent = Intent("android.intent.action.VIEW", Uri.parse(sb_navi.toString()))
        intent.setPackage(PN_BAIDU_MAP)
        context.startActivity(intent)
    }

    /**
     * 获取应用列表权限
     */
    private fun requestPermission(
        context: Context,
        latitude: Double,
        longitude: Double,
        address: String?
    ) {
        val permissions = arrayOf(
            Permission.QUERY_ALL_PACKAGES
        )
        // When the permission is already held, the menu opens directly without the explanation
        // dialog.
        if (XXPermissions.isGranted(context, *permissions)) {
            showDialog(context, latitude, longitude, address)
            return
        }
        XXPermissions.with(context)
            .interceptor(object : IPermissionInterceptor {
                // Delays the system prompt: an explanation appears first, and the default
                // launchPermissionRequest runs only from its OK button. If that dialog is closed
                // any other way, no request is made.
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    callback: OnPermissionCallback?
                ) {
                    MessageDialog.show("提示", "打开地图应用需要应用列表权限", "确定")
                        .setOkButtonClickListener { baseDialog, v ->
                            super.launchPermissionRequest(activity, allPermissions, callback)
                            false
                        }
                }
            })
            .permission(*permissions) //设置权限
            .request(object : OnPermissionCallback {
                // The menu opens only when every requested permission was granted; a partial grant
                // shows only a toast.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        showDialog(context, latitude, longitude, address)
                    } else ToastUtils.show("请打开相关权限！")
                }

                // When never is set, the prompt can no longer be shown, so the dialog offers the
                // settings page instead. A plain denial shows only a toast.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        MessageDialog.show("提示", "打开地图需要应用列表权限，请打开相关权限！", "打开", "取消")
                            .setOkButtonClickListener { baseDialog, v ->
                                XXPermissions.startPermissionActivity(context, permissions)
                                false
                            }
                    } else ToastUtils.show("请打开相关权限！")
                }
            })
    }
}
