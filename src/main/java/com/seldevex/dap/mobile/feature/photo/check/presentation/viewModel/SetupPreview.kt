/*
 * Singleton state with no data, so every reference is the same instance.
 */
package com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel

data object SetupPreview : PhotoCheckViewModelState()
