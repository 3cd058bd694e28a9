/*
 * State wrapping a RequestItemState value, named item, as its only field.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.RequestItemState

internal data class SetupState(
    val item: RequestItemState,
) : RequestsVacancyViewModelState()
