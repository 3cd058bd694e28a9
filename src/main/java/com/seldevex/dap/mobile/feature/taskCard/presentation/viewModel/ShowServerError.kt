/*
 * Holds two callbacks, and data-class equality compares the lambda references, not their
 * behaviour.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

internal data class ShowServerError(val action: () -> Unit,
                                   val actionContacts: () -> Unit) : TasksCardViewModelState()
