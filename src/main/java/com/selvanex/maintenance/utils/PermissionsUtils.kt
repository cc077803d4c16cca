/*
 * Answers role and permission questions for the signed-in user from string sets stored in MMKV
 * under "roles" and "permissions". Every role check goes through getRoles. getRoles reads the
 * stored set, and when that set is missing or empty it also clears the saved session and starts
 * LoginActivity before returning. Calling any role check can therefore navigate away from the
 * current screen.
 */
package com.selvanex.maintenance.utils

import android.content.Intent
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.MaintenanceApplication
import com.selvanex.maintenance.activity.LoginActivity

object PermissionsUtils {
    private var permissions: Set<String>? = null
    private var roles: Set<String>? = null
    /**
     * True only for a role set holding "wxgcs" but not "m". For {"wxgcs", "m"}, isAllEngineer is
     * true and both isOnly checks are false.
     */
    fun isOnlyMaintenanceEngineer() = isMaintenanceEngineer() && !isEngineer()

    fun isMaintenanceEngineer():Boolean{
        val roles = getRoles()
        return if (roles?.contains("wxgcs") == true){
            true
        } else{
            false
        }
    }

    fun isOnlyEngineer() = !isMaintenanceEngineer() && isEngineer()

    fun isEngineer():Boolean{
        val roles = getRoles()
        return if (roles?.contains("m") == true){
            true
        } else{
            false
        }
    }

    fun isTenantAdmin():Boolean{
        val roles = getRoles()
        return if (roles?.contains("tenantAdmin") == true){
            true
        } else{
            false
        }
    }

    fun isAllEngineer() = isEngineer() && isMaintenanceEngineer()

    fun isNotEngineer() = !isEngineer() && !isMaintenanceEngineer()

    /**
     * A missing stored set and an absent permission both give false.
     */
    fun hasPermission(permission: String):Boolean{
        val permissions = getPermissions()
        return if (permissions?.contains(permission) == true){
            true
        } else{
            false
        }
    }

    private fun getPermissions():Set<String>?{
        return if (permissions.isNullOrEmpty()) {
            val mmkv = MMKV.defaultMMKV()
            mmkv.decodeStringSet("permissions")
        }else {
            permissions
        }
    }

    /**
     * The field is checked first, but when it is null or empty the value is read straight from
     * MMKV on every call. Each empty read repeats the session clearing and login launch.
     */
    private fun getRoles():Set<String>?{
        return if (roles.isNullOrEmpty()) {
            val mmkv = MMKV.defaultMMKV()
            val roles = mmkv.decodeStringSet("roles")
            // No stored roles: clear the session and send the user back to login
            if (roles.isNullOrEmpty()){
                Constants.token  = ""
                mmkv.encode("token", "")
                mmkv.encode("userInfo", "")
                val intent = Intent(MaintenanceApplication.app.applicationContext, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MaintenanceApplication.app.applicationContext.startActivity(intent)
            }
            roles
        }else {
            roles
        }
    }

}
