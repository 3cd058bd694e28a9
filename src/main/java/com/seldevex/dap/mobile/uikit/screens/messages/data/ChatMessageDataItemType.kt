/*
 * Lists the kinds of data a chat message can point to; ChatMessageItem defaults to Empty.
 */
package com.seldevex.dap.mobile.uikit.screens.messages.data

enum class ChatMessageDataItemType {
    Blocked,
    UnBlocked,
    Categories,
    ActiveJob,
    CompletedJob,
    VacancyDefault,
    VacancyReject,
    VacancyNew,
    VacancyApprove,
    Passport,
    Payment,
    Profile,
    Documents,
    Fiscal,
    Empty
}
