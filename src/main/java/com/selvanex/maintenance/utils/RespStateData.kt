/*
 * LiveData that holds and publishes HttpResponse values for a given payload type.
 */
package com.selvanex.maintenance.utils

import androidx.lifecycle.MutableLiveData

import com.selvanex.maintenance.bean.HttpResponse

class RespStateData<T> : MutableLiveData<HttpResponse<T>>()
