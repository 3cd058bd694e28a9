package com.seldevex.dap.mobile.shared.support.entity

/**
 * Сообщение в обращении c вложением.
 */
data class SupportMessageAttachment(
    val userId: Long,
    val userName: String,
    val userSurname: String,
    val contentType: String,
    val contentUrl: String,
    val fileName: String,
    val createdAt: Long,
    val fromZendesk: Boolean
): SupportMessage()
