/*
 * Stateless singleton CardsEntity case for a failed card load, compared by identity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

data object CardsErrorLoad : CardsEntity()
