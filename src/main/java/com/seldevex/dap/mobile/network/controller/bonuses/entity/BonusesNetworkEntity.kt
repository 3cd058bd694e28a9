/*
 * Result of a bonus request: either the list of bonus items, or an HTTP error type with a message,
 * so a when over it needs just two branches.
 */
package com.seldevex.dap.mobile.network.controller.bonuses.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.offers.NetworkBonusItem

sealed class BonusesNetworkEntity {
    data class BonusesNetworkSuccess(val items: List<NetworkBonusItem>) : BonusesNetworkEntity()
    data class BonusesNetworkError(val type: HttpError, val message: String) : BonusesNetworkEntity()
}
