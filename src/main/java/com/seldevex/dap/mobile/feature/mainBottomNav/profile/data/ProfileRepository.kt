/*
 * Adapts profile-screen requests to network controllers and turns each controller result into the
 * domain entity the profile feature uses. Every public method has the same shape. It switches to
 * the injected coroutine context, calls one controller, then branches on the returned result type.
 * Errors become error entities that keep the message where one is given, and successes are
 * converted through MapNetworkEntity. Beyond its injected dependencies the class holds no state,
 * so calls are independent and can run in any order.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.data

import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Link
import com.seldevex.dap.mobile.core.domain.entity.models.user.PromoCodeItem
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.CallCenterEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.CallCenterError
import com.seldevex.dap.mobile.feature.main.domain.entity.CallCenterSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushError
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushErrorLoad
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserAddAvatarEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserAddAvatarError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserAddAvatarSuccess
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeEntity
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeError
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeSuccess
import com.seldevex.dap.mobile.network.controller.information.IInformationController
import com.seldevex.dap.mobile.network.controller.information.entity.CallCenterNetworkError
import com.seldevex.dap.mobile.network.controller.information.entity.CallCenterNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.ICardController
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkNotFound
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserLinkNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserLinkNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPromoCodeNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPromoCodeNetworkSuccess
import com.seldevex.dap.mobile.network.controller.push.IPushController
import com.seldevex.dap.mobile.network.controller.push.entity.PushNetworkError
import com.seldevex.dap.mobile.network.controller.push.entity.PushNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkPromoCode
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.payment.NetworkSdrCardItem
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserLink

import java.io.File

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * All dependencies are constructor-injected, and every public method runs its body in
 * coroutinesContext through withContext, whatever context the caller suspends from.
 */
class ProfileRepository @Inject constructor(private val coroutinesContext: CoroutineContext,
                        private val mapNetworkEntity: MapNetworkEntity,
                        private val profileController: IProfileController,
                        private val cardController: ICardController,
                        private val informationController: IInformationController,
                        private val pushController: IPushController,
                        private val multipartRepository: IMultipartRepository) : IProfileRepository {
    override suspend fun getReferral(uuid: String): PromoCodeEntity {
        return withContext(coroutinesContext) {
            // The when is an expression with no else branch, so it must cover every result
            // subtype, and a new controller result type will fail compilation here until it is
            // mapped.
            when (val entity = profileController.getUserPromoCode(uuid)) {
                is UserPromoCodeNetworkError -> PromoCodeError(entity.message)
                is UserPromoCodeNetworkSuccess -> PromoCodeSuccess(entity.link.mapItem())
            }
        }
    }

    override suspend fun getReferralProfile(uuid: String): PromoCodeEntity {
        return withContext(coroutinesContext) {
            // Reads the executor profile with the fixed flags true and false and keeps only its
            // referral banner, unlike getReferral, which maps the promo-code link.
            when (val entity = profileController.getExecutorProfile(uuid, true, false)) {
                is UserExecutorNetworkSuccess -> {
                    // A null referralInfo or a null banner yields an empty list rather than an
                    // error, so a user without referral data still gets a PromoCodeSuccess.
                    val items = entity.user.referralInfo?.banner?.let {
                        listOf(mapNetworkEntity.mapReferralBannerData(it)) } ?: emptyList()
                    // The three string fields are left empty, so only the banner list carries data
                    // on this path. For example, one banner gives a list of size one.
                    PromoCodeSuccess(PromoCodeItem("", "", "", items))
                }
                is UserExecutorNetworkNotFound -> PromoCodeError("")
                is UserExecutorNetworkError -> PromoCodeError(entity.message)
            }
        }
    }

    override suspend fun getCards(executorId: Int): CardsEntity {
        return withContext(coroutinesContext) {
            // Each network card item is mapped one to one, and an empty network list gives
            // CardsSuccess with an empty list, not CardsError.
            when (val entity = cardController.getCards(executorId)) {
                is CardsNetworkError -> CardsError(entity.message)
                is CardsNetworkSuccess -> CardsSuccess(entity.items.map { it.mapCardItem() })
            }
        }
    }

    override suspend fun getCallCenterNumber(): CallCenterEntity {
        return withContext(coroutinesContext) {
            when (val entity = informationController.getCallCenterNumber()) {
                is CallCenterNetworkError -> CallCenterError
                is CallCenterNetworkSuccess -> CallCenterSuccess(entity.item.phone)
            }
        }
    }

    override suspend fun unsubscribePush(authToken: String, pushToken: String): UnsubscribePushEntity {
        return withContext(coroutinesContext) {
            when (val entity = pushController.unsubscribePush(authToken, pushToken)) {
                is PushNetworkSuccess -> UnsubscribePushSuccess
                is PushNetworkError ->
                    if (entity.type == HttpError.BadAnswer) UnsubscribePushErrorLoad
                    else UnsubscribePushError(entity.message)
            }
        }
    }

    /**
     * These private member extensions only delegate to mapNetworkEntity, which lets the when
     * branches call item.mapItem() while still reaching the injected mapper.
     */
    private fun NetworkPromoCode.mapItem() : PromoCodeItem = mapNetworkEntity.mapNetworkPromoCode(this)
    private fun NetworkSdrCardItem.mapCardItem() : CardData = mapNetworkEntity.mapNetworkSdrCardItem(this)

    override suspend fun updateProfileImage(uuid: String, file: File): UserAddAvatarEntity {
        return withContext(coroutinesContext) {
            // The multipart body is prepared inside withContext, so reading the file for the
            // request also runs in the injected context, before the upload call.
            val body = multipartRepository.prepareBody(file)
            // On success the link returned by the upload is mapped to a Link and wrapped in
            // UserAddAvatarSuccess, and on failure only the error message is passed on.
            when(val entity = profileController.uploadAvatar(uuid, body)) {
                is UserLinkNetworkError -> UserAddAvatarError(entity.message)
                is UserLinkNetworkSuccess -> UserAddAvatarSuccess(entity.item.mapUserLink())
            }
        }
    }

    /**
     * Follows the same delegating pattern as the other private mappers, converting the upload's
     * NetworkUserLink through mapNetworkEntity.
     */
    private fun NetworkUserLink.mapUserLink() : Link = mapNetworkEntity.mapUserLink(this)
}
