/*
 * Data-free SupportViewModelState; as a data object it has one instance.
 */
package com.seldevex.dap.mobile.feature.support.chat.viewModel

data object HideLoader : SupportViewModelState()
