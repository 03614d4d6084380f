/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the wrapped function.
 * Two wrappers around the same lambda instance therefore compare equal, which matters for lookups
 * such as removal.
 */
package com.design.space.sublimation.ui.homeScreen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) &&
            (getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
