/*
 * Holds one server reply: a status code and message, an optional payload of type T, and optional
 * user, role, permission and row data; every field is mutable and starts as null or zero.
 */
package com.selvanex.maintenance.bean

class HttpResponse<T> {
    var msg: String? = null
    var code: Int = 0
    var data: T? = null
    var responseState: ResponseState? = null
    var user  : UserData? = null
    //角色
    var roles: Array<String>? = null
    //权限
    var permissions: Array<String>? = null
    var rows: ArrayList<RowsBean>? = null
    var total: Int=0
    enum class ResponseState {
        REQUEST_SUCCESS,
        REQUEST_FAILED,
        REQUEST_ERROR
    }
    /**
     * Prints only msg, code, data and responseState; user, roles, permissions, rows and total are
     * left out.
     */
    override fun toString(): String {
        return "HttpResponse(msg=$msg, code=$code, data=$data, responseState=$responseState)"
    }
}
