package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

/**
 * The cards could not be loaded; message is the server text.
 */
data class CardsError(val message: String) : CardsEntity()
