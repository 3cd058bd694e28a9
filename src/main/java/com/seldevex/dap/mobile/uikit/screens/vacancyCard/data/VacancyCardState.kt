/*
 * Lists the conditions a vacancy card can be in, from Loading to Responded.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.data

enum class VacancyCardState {
    Loading,
    Taken,
    Deleted,
    Unauthorized,
    Pending,
    Active,
    Responded
}
