/*
 * Contract for the bonus detail screen's string key-value parameters.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail

interface IBonusDetailInteractor {
    /**
     * Параметры Bonus Detail
     */
    fun getParams(): Map<String, String>
}
