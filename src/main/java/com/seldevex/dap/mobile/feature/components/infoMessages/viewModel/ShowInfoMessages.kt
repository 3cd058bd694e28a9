/*
 * State holding the message items from InfoMessages.items, to be displayed.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.viewModel

import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem

data class ShowInfoMessages(val news: List<InfoMessageItem>) : InfoMessagesViewModelState()
