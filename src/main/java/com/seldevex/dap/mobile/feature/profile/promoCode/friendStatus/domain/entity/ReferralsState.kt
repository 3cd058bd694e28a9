/*
 * Sealed base of the states getReferrals hands to the screen.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity

sealed class ReferralsState
