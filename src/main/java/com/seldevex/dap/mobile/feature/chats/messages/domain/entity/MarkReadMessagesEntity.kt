/*
 * Sealed base for the mark-read result, which the error and success objects extend.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

sealed class MarkReadMessagesEntity
