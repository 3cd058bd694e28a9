/*
 * Navigation targets the interactor forwards to; the two NavHostController overloads take the
 * navigation controller from the caller.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen

import androidx.navigation.NavHostController

interface IPromoCodeRouter {
    fun routCopy(link: String)

    fun routShare(link: String)

    fun routBack()

    fun routMainBottomNav()

    fun routOffers()

    fun routBack(hostController: NavHostController)

    fun routReferralFriends(hostController: NavHostController)
}
