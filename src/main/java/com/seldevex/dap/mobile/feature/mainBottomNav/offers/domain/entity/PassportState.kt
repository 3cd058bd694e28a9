/*
 * Sealed result of checkPassportState, so a when over it can be exhaustive without an else branch.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

sealed class PassportState
