package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.lifecycle.Observer

/**
 * Адаптер `Observer` -> function: передаёт каждое новое значение в функцию.
 */
internal class LifecycleObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Адаптеры равны, если оборачивают одну и ту же функцию
    override fun equals(other: Any?): Boolean =
        other is LifecycleObserverAdapter && function == other.function

    /**
     * Kept in step with equals: two adapters over the same function give equal hashes and match
     * each other.
     */
    override fun hashCode(): Int = function.hashCode()
}
