package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

/**
 * The offers could not be loaded; message is shown to the executor.
 */
data class OffersErrorState(val message: String) : OffersState()
