/*
 * Loads the user's promo code through the profile controller and turns the network result into a
 * domain PromoCodeEntity. Each call runs on the injected coroutine context, and the caller
 * suspends until it finishes. A BadAnswer error becomes the message-less PromoCodeErrorLoad, and
 * any other error keeps its message in PromoCodeError. A success has its NetworkPromoCode mapped
 * through MapNetworkEntity into PromoCodeSuccess. Both public methods share this logic and differ
 * only in which controller call they make.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.user.PromoCodeItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeRepository
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeEntity
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeError
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeErrorLoad
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPromoCodeNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPromoCodeNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkPromoCode
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class PromoCodeRepository @Inject constructor(
    private val controller: IProfileController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
) : IPromoCodeRepository {

    override suspend fun getPromoCode(uuid: String): PromoCodeEntity {
        // The when below is the last expression of the block, so the value of its chosen branch
        // becomes the return value. It has no else, so every result type the controller can return
        // needs a branch here.
        return withContext(coroutineContext) {
            val entity = controller.getUserPromoCode(uuid)
            when (entity) {
                is UserPromoCodeNetworkError -> {
                    // Only BadAnswer is treated as a load failure without a message; any other
                    // error type with message m comes back as PromoCodeError(m).
                    if (entity.type == HttpError.BadAnswer) {
                        PromoCodeErrorLoad
                    } else {
                        PromoCodeError(entity.message)
                    }
                }
                is UserPromoCodeNetworkSuccess -> {
                    val item = mapItem(entity.link)
                    PromoCodeSuccess(item)
                }
            }
        }
    }

    /**
     * Same conversion as getPromoCode, but it reads getUserPromoCodeInfo; PromoCodeInteractor
     * calls this one when the referral bonus toggle is on.
     */
    override suspend fun getPromoCodeInfo(uuid: String): PromoCodeEntity {
        return withContext(coroutineContext) {
            val entity = controller.getUserPromoCodeInfo(uuid)
            when (entity) {
                is UserPromoCodeNetworkError -> {
                    if (entity.type == HttpError.BadAnswer) {
                        PromoCodeErrorLoad
                    } else {
                        PromoCodeError(entity.message)
                    }
                }
                is UserPromoCodeNetworkSuccess -> {
                    val item = mapItem(entity.link)
                    PromoCodeSuccess(item)
                }
            }
        }
    }

    /**
     * Delegates to the shared mapper so both fetch paths build the PromoCodeItem the same way.
     */
    private fun mapItem(item: NetworkPromoCode): PromoCodeItem {
        return mapNetworkEntity.mapNetworkPromoCode(item)
    }

}
