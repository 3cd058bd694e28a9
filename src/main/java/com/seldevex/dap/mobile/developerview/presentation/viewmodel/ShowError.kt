/*
 * Emitted with the interactor's message when the settings state is EnvironmentsEmptyState.
 */
package com.seldevex.dap.mobile.developerview.presentation.viewmodel

class ShowError(val message: String) : DeveloperViewViewModelState()
