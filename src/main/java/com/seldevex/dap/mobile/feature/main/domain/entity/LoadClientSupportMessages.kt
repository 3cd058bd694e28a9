/*
 * LoadSupportMessagesState case that holds the support message count as an Int.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data class LoadClientSupportMessages(
    val count: Int
) : LoadSupportMessagesState()
