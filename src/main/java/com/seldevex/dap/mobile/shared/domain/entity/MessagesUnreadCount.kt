package com.seldevex.dap.mobile.shared.domain.entity

data class MessagesUnreadCount(
    val total: Int,
    private val ventra: Int,
    private val fns: Int
)
