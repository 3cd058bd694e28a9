/*
 * Interface for the layer that makes the app rating network calls. It reports each outcome as a
 * sealed success or error entity.
 */
package com.seldevex.dap.mobile.network.controller.rating

import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingNeedNetworkEntity
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingSimpleNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkAppRatingData

interface IAppRatingInteractor {
    suspend fun checkNeedRating(uuid: String): AppRatingNeedNetworkEntity

    suspend fun rateApp(uuid: String, request: NetworkAppRatingData): AppRatingSimpleNetworkEntity

    suspend fun rateApp(uuid: String, rating: Int): AppRatingSimpleNetworkEntity
}
