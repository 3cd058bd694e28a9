/*
 * Sealed base for photo check states, so `when` over subclasses can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel

sealed class PhotoCheckViewModelState
