/*
 * Declares the profile data-access calls, all of them suspend functions that return entity
 * objects: avatar upload, push unsubscribe, call-centre number, cards and referral promo codes.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile

import com.seldevex.dap.mobile.feature.main.domain.entity.CallCenterEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserAddAvatarEntity
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeEntity

import java.io.File

interface IProfileRepository {

    /**
     * It takes a File rather than a Uri, so a caller holding a Uri must get a File first.
     */
    suspend fun updateProfileImage(uuid: String, file: File): UserAddAvatarEntity

    suspend fun unsubscribePush(
        authToken: String,
        pushToken: String
    ): UnsubscribePushEntity

    suspend fun getCallCenterNumber(): CallCenterEntity

    /**
     * It is keyed by an Int executor id, while the referral calls are keyed by a String uuid.
     */
    suspend fun getCards(executorId: Int): CardsEntity

    suspend fun getReferral(uuid: String): PromoCodeEntity

    suspend fun getReferralProfile(uuid: String): PromoCodeEntity
}
