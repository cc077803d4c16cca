// Stand-in for MVVMArchitecture's BaseViewModel: an AndroidViewModel that holds its model.
package com.imyyq.mvvm.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.lang.reflect.ParameterizedType

open class BaseViewModel<M : BaseModel>(app: Application, val mModel: M) : AndroidViewModel(app)

/** The BaseViewModel subclass named in the type arguments of [owner]'s class or its superclasses. */
@Suppress("UNCHECKED_CAST")
internal fun <VM> viewModelClassOf(owner: Any): Class<VM> {
    var c: Class<*>? = owner.javaClass
    while (c != null) {
        val type = c.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                val raw = (arg as? Class<*>) ?: ((arg as? ParameterizedType)?.rawType as? Class<*>)
                if (raw != null && BaseViewModel::class.java.isAssignableFrom(raw)) return raw as Class<VM>
            }
        }
        c = c.superclass
    }
    throw IllegalStateException("${owner.javaClass.name} names no BaseViewModel type argument")
}
