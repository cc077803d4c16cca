/*
 * Wraps a Kotlin lambda as a LiveData Observer. Each onChanged call passes its value straight to
 * the lambda.
 */
package com.selvanex.maintenance.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val function: (t: T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Kept consistent with equals, so two adapters around one function also hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
