/*
 * State event carrying a nullable image URL plus the initials text.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal data class LoadUserImage(val url: String?, val initials: String) : MainViewModelState()
