/*
 * Sealed base for the message states; subclasses must be in this package and module, so a when
 * over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

sealed class MessageState
