/*
 * Payload-free singleton state; as a data object it gets readable toString and equality.
 */
package com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel

data object SetupCamera : PhotoCheckViewModelState()
