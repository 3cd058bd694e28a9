/*
 * State wrapping a single RequestItem from the uikit inviteExecutor data package.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestItem

internal data class SetupVacancy(
    val item: RequestItem,
) : RequestsVacancyViewModelState()
