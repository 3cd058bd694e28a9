/*
 * Dialog-style state exposing cancelable, hasNegative, three texts and an action. Its constructor
 * is protected, and every property getter throws NullPointerException when read.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

class ShowCancelDialog protected constructor() : ProjectViewModelState() {
    val cancelable: Boolean
        get() = throw NullPointerException()
    val hasNegative: Boolean
        get() = throw NullPointerException()
    val message: String?
        get() = throw NullPointerException()
    val negativeText: String?
        get() = throw NullPointerException()
    val positiveText: String?
        get() = throw NullPointerException()
    val action: () -> Unit
        get() = throw NullPointerException()
}
