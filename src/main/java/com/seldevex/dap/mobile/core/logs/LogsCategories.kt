/*
 * Sealed set of log categories, each a singleton that exposes one fixed string through message.
 */
package com.seldevex.dap.mobile.core.logs

sealed class LogsCategories{
    abstract val message: String

    data object Message : LogsCategories() {
        override val message = "message"
    }

    data object Network : LogsCategories() {
        override val message = "viewModelState"
    }
}
