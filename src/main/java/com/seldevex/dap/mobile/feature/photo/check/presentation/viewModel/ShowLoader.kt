/*
 * Single shared state instance without payload, its equality and toString supplied by data object.
 */
package com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel

data object ShowLoader : PhotoCheckViewModelState()
