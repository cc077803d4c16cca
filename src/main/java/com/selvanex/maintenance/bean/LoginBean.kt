/*
 * Login result: a nullable access token and a non-null expires_in integer.
 */
package com.selvanex.maintenance.bean

data class LoginBean(
        var access_token:String?,
        var expires_in:Int
)
