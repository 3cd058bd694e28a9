/*
 * Singleton state posted when loading a vacancy by id begins.
 */
package com.seldevex.dap.mobile.feature.work.workAccept.presentation.viewModel

data object ShowLoader : WorkAcceptViewModelState()
