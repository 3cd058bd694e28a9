/*
 * Support-chat state carrying a HelpScreenType; two instances are equal when their screen types
 * are.
 */
package com.seldevex.dap.mobile.feature.support.chat.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType

data class ShowZendeskUnavailableSheet(
    val screenType: HelpScreenType,
) : SupportViewModelState()
