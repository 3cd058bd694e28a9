/*
 * The single state telling the observer to request push notification permission.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.viewModel

data object LongTempoRequestPushPermission : LongTempoPermissionViewModelState()
