/*
 * Submits a new work order with attached files by unpacking a map of multipart text parts into the
 * positional arguments of the shared Retrofit service's workOrderAdd call.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun workOrderAdd(files: List<MultipartBody.Part>, map: Map<String, RequestBody?>): HttpResponse<Any> {
    // Each value is looked up by its exact key, so a missing or misspelled key passes null instead
    // of failing. Keys not listed here are dropped, and the order must follow the service method's
    // parameters.
    return RetrofitManager.service.workOrderAdd(
        files,
        map["dataSource"],
        map["chargingPileId"],
        map["deviceName"],
        map["deviceAttribute"],
        map["deviceSn"],
        map["deviceId"],
        map["deviceTypeCode"],
        map["deviceType"],
        map["emergentLevel"],
        map["faultMessage"],
        map["maintainerGroupId"],
        map["maintainerGroupName"],
        map["maintainerId"],
        map["orderReTime"],
        map["orderTitle"],
        map["orderType"],
        map["parkingLotId"],
        map["parkingLotName"],
        map["supplierId"],
        map["supplierName"],
        map["userId"],
        map["deptId"],
        map["variableRemark"],
        map["contractSupplierId"],
        map["templateName"],
        map["assigningTime"],
        map["receiveTime"],
        map["reachTime"],
        map["handingTime"],
        map["completeTime"]
    )
}
