/*
 * Lists the kinds of chat messages; ChatMessageItem defaults to Information.
 */
package com.seldevex.dap.mobile.uikit.screens.messages.data

enum class ChatMessageItemType {
    Vacancy,
    Information,
    ExecutorBlocked,
    ExecutorUnlocked,
    FiscalNotification
}
