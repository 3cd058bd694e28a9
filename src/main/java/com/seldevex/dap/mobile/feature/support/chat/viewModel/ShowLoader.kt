/*
 * Payload-free singleton support-chat state; as a data object, its equality is by type alone.
 */
package com.seldevex.dap.mobile.feature.support.chat.viewModel

data object ShowLoader : SupportViewModelState()
