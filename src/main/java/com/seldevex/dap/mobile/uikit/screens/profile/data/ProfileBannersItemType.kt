/*
 * Kinds of profile banner a ProfileBannersItem can carry, including Empty.
 */
package com.seldevex.dap.mobile.uikit.screens.profile.data

enum class ProfileBannersItemType {
    Referral,
    ReferralBonus,
    Medical,
    Empty,
}
