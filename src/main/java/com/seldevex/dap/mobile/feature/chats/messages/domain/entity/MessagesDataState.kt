/*
 * Sealed state base that MessagesSuccessState extends with ChatMessageItem lists grouped under
 * String keys.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain.entity

sealed class MessagesDataState
