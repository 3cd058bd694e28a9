/*
 * Repository contract where both suspending calls take a uuid and return a domain PromoCodeEntity
 * rather than a network type.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen

import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeEntity

interface IPromoCodeRepository {
    suspend fun getPromoCode(uuid: String): PromoCodeEntity

    suspend fun getPromoCodeInfo(uuid: String) : PromoCodeEntity
}
