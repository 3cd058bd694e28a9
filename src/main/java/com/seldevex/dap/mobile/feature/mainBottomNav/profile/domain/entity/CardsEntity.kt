/*
 * Sealed root type for card results; CardsErrorLoad is one subtype of it.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

sealed class CardsEntity {

}
