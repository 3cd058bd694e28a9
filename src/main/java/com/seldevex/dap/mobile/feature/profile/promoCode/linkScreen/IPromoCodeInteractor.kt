/*
 * Declares what callers of the promo code link layer can do: copy, share, go back and navigate to
 * referrals or main tasks, read a bonus feature flag, and fetch a PromoCodeState by suspending.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeState

interface IPromoCodeInteractor {
    fun goToCopy(link: String)

    fun goToShare(link: String)

    val isBonusFeature: Boolean

    suspend fun getPromoCode() : PromoCodeState

    fun goBack()

    fun goToMainTasks()

    fun goBack(hostController: NavHostController)

    fun goToReferrals(hostController: NavHostController)
}
