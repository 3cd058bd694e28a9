/*
 * Successful load outcome that wraps the loaded PromoCodeItem unchanged.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.PromoCodeItem

data class PromoCodeSuccess(val item: PromoCodeItem) : PromoCodeEntity()
