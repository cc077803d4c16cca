/*
 * Puts an explanatory dialog in front of XXPermissions requests; the system permission request is
 * issued from the dialog's confirm button.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.kongzue.dialogx.dialogs.MessageDialog

class ProcessRecordPermissionInterceptor: IPermissionInterceptor {

    override fun launchPermissionRequest(
        activity: Activity, allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        MessageDialog.show("提示", "需要相机、录音和定位权限来拍摄有位置水印的图片或视频", "确定").setOkButtonClickListener { _, _ ->
            super.launchPermissionRequest(activity, allPermissions, callback)
            false
        }
    }

}
