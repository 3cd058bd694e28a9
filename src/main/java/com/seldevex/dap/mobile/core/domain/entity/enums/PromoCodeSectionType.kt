/*
 * Two promo code sections, identified only by constant name.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class PromoCodeSectionType {
    PromoCode,
    ReferralFriends
}
