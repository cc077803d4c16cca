/*
 * Suspends and forwards the HashMap unchanged to
 * RetrofitManager.service.queryMaterialOutboundByOrderCode, returning its result; its values
 * cannot be null.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun queryMaterialOutboundByOrderCode(map:HashMap<String,Any>) = RetrofitManager.service.queryMaterialOutboundByOrderCode(map)
