package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.data

import com.seldevex.dap.mobile.R

/**
 * UI-модель состояний и текстов экрана списка исполнителей вакансии.
 */
data class VacancyExecutorScreenItem(
    val hintSearch: String = "",
    val buttonInviteSearch: String = "",
    val textInviteSearch: String = "",
    val buttonInviteEmpty: String = "",
    val textInviteEmpty: String = "",
    val imageInviteEmpty: Int = R.drawable.bsx_search_placeholder,
    val buttonInvite: String = "",
    val buttonInviteRepeat: String = "",
    val buttonInviteBusy: String = "",
    val buttonInviteDelete: String = "",
    val textInvite: String = ""
)
