package com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.filters.BonusItem

/**
 * Result of one bonuses request: a page after which more may follow, the last page, or a failure.
 */
sealed class BonusesEntity {

    data class Bonuses(val items: List<BonusItem>) : BonusesEntity()

    data class BonusesCompleted(val items: List<BonusItem>) : BonusesEntity()

    /** Any failure but a refused answer. */
    data object BonusesError : BonusesEntity()

    /** The server refused the request (bad answer). */
    data object BonusesErrorLoad : BonusesEntity()
}
