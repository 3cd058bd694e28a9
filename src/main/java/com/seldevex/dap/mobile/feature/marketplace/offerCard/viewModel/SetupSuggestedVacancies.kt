/*
 * Carries suggested vacancy items as one state value, and being internal it can only be built
 * within this module.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTasksItem

internal data class SetupSuggestedVacancies(
    val vacancies: List<OfferCardTasksItem>,
) : OfferCardViewModelState()
