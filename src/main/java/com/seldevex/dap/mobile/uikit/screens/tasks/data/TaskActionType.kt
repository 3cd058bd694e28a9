package com.seldevex.dap.mobile.uikit.screens.tasks.data

/**
 * What the main and additional buttons of a task item lead to. Offer has no action on either
 * button, so it is the default of an item built without one.
 */
enum class TaskActionType {
    Start,
    EndPayment,
    TimeBookExpired,
    Payment,
    Error,
    Offer,
    Revision,
}
