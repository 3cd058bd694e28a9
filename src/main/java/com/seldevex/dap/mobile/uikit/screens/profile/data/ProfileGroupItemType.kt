/*
 * Kinds a ProfileGroupItem can take; Referral here is a distinct constant from
 * ProfileBannersItemType.Referral, since the enums are separate.
 */
package com.seldevex.dap.mobile.uikit.screens.profile.data

enum class ProfileGroupItemType {
    MedbookCompensation,
    Messages,
    Wallet,
    Favorite,
    Tasks,
    Actions,
    Questions,
    HelpQuestions,
    ProfileInfo,
    Documents,
    Fiscal,
    BankCard,
    SupportChat,
    SupportPhone,
    AppRating,
    AboutVentra,
    Referral,
    Permanent,
    Logout,
    Bonuses,
}
