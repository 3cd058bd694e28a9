/*
 * Only attributes is required; contact fields default to empty strings and the token to null.
 */
package com.seldevex.dap.mobile.shared.support.entity

data class InitChatData internal constructor(
  val uuid: String = "",
  val email: String = "",
  val phone: String = "",
  val name: String = "",
  val channelId: String = "",
  val attributes: CustomAttributes,
  val eltebexToken: String? = null
)
