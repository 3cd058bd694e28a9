/*
 * State holding two plain strings, a message and a phone, with no checks on either.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

internal data class SetupPhoneCall(
    val message: String,
    val phone: String
) : TasksCardViewModelState()
