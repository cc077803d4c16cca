/*
 * Suspending pass-through that forwards the name to RetrofitManager.service.dictData and returns
 * its result.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun dictData(name: String) = RetrofitManager.service.dictData(name)
