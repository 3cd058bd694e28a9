/*
 * Forwards navigation calls to the router and turns repository results into view states. The
 * stored token serves as the uuid for every fetch. The referral bonus toggle is read on each
 * access rather than cached. It picks both the repository call (getPromoCodeInfo or getPromoCode)
 * and the banner text, which is either the item's promoText or the string provider's formatted
 * referralBonus. goToMainTasks likewise uses the main screen toggle to choose between offers and
 * the bottom navigation.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain

import javax.inject.Inject

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeInteractor
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeRepository
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeRouter
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeError
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeErrorLoad
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeErrorLoadState
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeErrorState
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeState
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeSuccess
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeSuccessState
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.stringProvider.PromoCodeStringProvider
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureMainScreen
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureReferralBonus
import com.seldevex.dap.mobile.storage.domain.StorageManager

internal class PromoCodeInteractor @Inject constructor(
    private val router: IPromoCodeRouter,
    private val repository: IPromoCodeRepository,
    private val storageManager: StorageManager,
    private val featureToggle: IFeatureToggleInteractor,
    private val stringProvider: PromoCodeStringProvider,
    private val mapToView: MapToView,
) : IPromoCodeInteractor {

    /**
     * The getter queries the toggle interactor on every read, so a toggle change takes effect on
     * the next call that uses it.
     */
    private val isNewMainFeature: Boolean
        get() = featureToggle.checkFeatureEnabled(FeatureMainScreen)

    override val isBonusFeature: Boolean
        get() = featureToggle.checkFeatureEnabled(FeatureReferralBonus)

    override fun goToCopy(link: String) =
        router.routCopy(link)

    override fun goToShare(link: String) =
        router.routShare(link)

    override fun goBack() =
        router.routBack()

    override fun goToMainTasks() {
        if (isNewMainFeature) {
            router.routOffers()
        } else {
            router.routMainBottomNav()
        }
    }

    override fun goBack(hostController: NavHostController) =
        router.routBack(hostController)

    override fun goToReferrals(hostController: NavHostController) =
        router.routReferralFriends(hostController)

    /**
     * With the bonus toggle off, a PromoCodeSuccess from getPromoCode becomes a success state
     * whose bonus text is stringProvider.userBonus(item.referralBonus). With the toggle on, the
     * data comes from getPromoCodeInfo and the text is item.promoText.
     */
    override suspend fun getPromoCode(): PromoCodeState {
        val uuid = this.uuid
        val entity = if (isBonusFeature) {
            repository.getPromoCodeInfo(uuid)
        } else {
            repository.getPromoCode(uuid)
        }

        return when (entity) {
            // PromoCodeErrorLoad is matched by equality, while the other branches match by type.
            // There is no else, so a new PromoCodeEntity subtype needs a branch here.
            PromoCodeErrorLoad ->
                PromoCodeErrorLoadState

            is PromoCodeError ->
                PromoCodeErrorState(entity.message)

            is PromoCodeSuccess -> {
                val item = entity.item
                val link = item.referralLink
                val referralBonus = item.myBonus
                val bannerBottom =
                    if (isBonusFeature) {
                        entity.item.promoText
                    } else {
                        stringProvider.userBonus(entity.item.referralBonus)
                    }

                // The myBonus list is converted element by element with mapReferralBanner, so an
                // empty list stays empty.
                PromoCodeSuccessState(
                    link = link,
                    bonus = bannerBottom,
                    myBonus =
                        referralBonus.map(mapToView::mapReferralBanner),
                )
            }
        }
    }

    /**
     * Read fresh from storage on each access; getPromoCode copies it once into a local before the
     * request.
     */
    private val uuid: String
        get() = storageManager.getToken()

}
