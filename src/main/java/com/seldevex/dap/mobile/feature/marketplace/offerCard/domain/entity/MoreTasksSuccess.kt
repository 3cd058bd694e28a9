/*
 * A page of suggested tasks; its size advances the view model's suggestion offset.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTasksItem

internal data class MoreTasksSuccess(val vacancies: List<OfferCardTasksItem>) : MoreTasksState()
