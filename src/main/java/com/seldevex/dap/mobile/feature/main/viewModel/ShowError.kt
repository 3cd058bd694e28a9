/*
 * A MainViewModelState subtype for showing an error, exposing a message property.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal class ShowError protected constructor() : MainViewModelState() {
    val message: String
        get() = throw NullPointerException()
}
