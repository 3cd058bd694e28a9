/*
 * Payload-free singleton support-chat state; as a data object, its toString gives its name.
 */
package com.seldevex.dap.mobile.feature.support.chat.viewModel

data object ClearState : SupportViewModelState()
