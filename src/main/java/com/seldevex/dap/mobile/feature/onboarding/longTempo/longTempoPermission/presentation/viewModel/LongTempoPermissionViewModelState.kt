/*
 * Sealed base for the one-shot states the permission view model emits.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.viewModel

sealed class LongTempoPermissionViewModelState
