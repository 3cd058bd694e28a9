/*
 * Contract for leaving the bonus detail screen through a given navigation controller.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail

import androidx.navigation.NavHostController

interface IBonusDetailRouter {
    /**
     * Закрыть страницу Bonus Detail
     */
    fun routBack(hostController: NavHostController)
}
