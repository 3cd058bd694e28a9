package com.seldevex.dap.mobile.shared.support.entity

/**
 * Текстовое сообщение в обращении.
 */
data class SupportMessageText(
  val userId: Long,
  val userName: String,
  val userSurname: String,
  val createdAt: Long,
  val message: String,
  val fromZendesk: Boolean
): SupportMessage()
