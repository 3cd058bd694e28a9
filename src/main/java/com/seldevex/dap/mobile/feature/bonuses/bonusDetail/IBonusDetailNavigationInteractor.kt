package com.seldevex.dap.mobile.feature.bonuses.bonusDetail

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState

/**
 * Bonus Detail navigation; routLink suspends until the link is handled and returns its
 * DeeplinkRoutState.
 */
interface IBonusDetailNavigationInteractor {

    /**
     * Переход по глубокой ссылке
     * @param link ссылка
     */
    suspend fun routLink(link: String): DeeplinkRoutState

    /**
     * Закрыть страницу Bonus Detail
     */
    fun routBack(hostController: NavHostController)
}
