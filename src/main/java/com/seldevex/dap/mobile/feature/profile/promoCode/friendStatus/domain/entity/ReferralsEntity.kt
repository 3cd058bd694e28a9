/*
 * Sealed base for referral load results, such as ReferralsSuccess.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.domain.entity

sealed class ReferralsEntity
