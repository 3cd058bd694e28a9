/*
 * Sealed base for the signals that the push permission view model emits.
 */
package com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.viewModel

sealed class PushPermissionRequestViewModelState
