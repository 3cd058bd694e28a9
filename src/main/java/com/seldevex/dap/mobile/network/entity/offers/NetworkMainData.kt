/*
 * Binds one response payload of filters, recommended and nearby offers, actions and bonuses to its
 * JSON keys.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.controller.actions.entity.NetworkActionItem

/**
 * Because every parameter has a default, a no-argument constructor exists, so keys absent from the
 * JSON keep these defaults, while an explicit JSON null still gives null.
 */
data class NetworkMainData(
    @SerializedName("filters")
    val filters: NetworkMainFiltersData? = NetworkMainFiltersData(),
    @SerializedName("recommenderOffers")
    val recommenderOffers: List<NetworkMainOffersData>? = emptyList(),
    @SerializedName("nearbyOffers")
    val nearbyOffers: List<NetworkMainOffersData>? = emptyList(),
    @SerializedName("actions")
    val actions: List<NetworkActionItem>? = emptyList(),
    @SerializedName("bonuses")
    val bonuses: List<NetworkBonusItem>? = emptyList()
)
