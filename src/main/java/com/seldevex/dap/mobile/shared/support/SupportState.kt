/*
 * Closed set of support chat states; a when over it can list every case without an else branch.
 */
package com.seldevex.dap.mobile.shared.support

import com.seldevex.dap.mobile.shared.support.entity.SupportMessage

sealed class SupportState {
  data object Initialized: SupportState()
  /**
   * Private fields count only in equals, hashCode and toString.
   */
  data class SendChatItem(private val userId: Long, private val createdAt: Long): SupportState()
  data object Stopped: SupportState()
  data object Unauthorized: SupportState()
  data class Timeout(private val reason: String): SupportState()
  data class Error(private val reason: String): SupportState()
  data class Messages(val messages: List<SupportMessage>): SupportState()
}
