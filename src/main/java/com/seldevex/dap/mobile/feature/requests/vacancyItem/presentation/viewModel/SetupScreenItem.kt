/*
 * State wrapping one RequestItemScreenItem; equality and hashing defer to that item's own equals
 * and hashCode.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.data.RequestItemScreenItem

internal data class SetupScreenItem(
    val item: RequestItemScreenItem,
) : RequestsVacancyViewModelState()
