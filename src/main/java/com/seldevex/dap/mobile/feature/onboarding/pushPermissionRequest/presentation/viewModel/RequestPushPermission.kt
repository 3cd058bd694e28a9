/*
 * Fieldless singleton signal telling the UI to show the push permission prompt.
 */
package com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.viewModel

data object RequestPushPermission : PushPermissionRequestViewModelState()
