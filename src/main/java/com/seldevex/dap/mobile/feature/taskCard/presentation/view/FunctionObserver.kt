/*
 * Wraps a (T) -> Unit lambda as an androidx Observer, with onChanged passing each value straight
 * to the lambda, so two wrappers of one lambda behave as the same observer.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer-обёртка над функцией; равенство и хэш определяются обёрнутой функцией.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) = function(t)

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, not only another
     * FunctionObserver.
     */
    override fun equals(other: Any?) =
        (other is Observer<*> && other is FunctionAdapter) &&
                getFunctionDelegate() == (other.getFunctionDelegate())

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate() = function
}
