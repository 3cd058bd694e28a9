/*
 * Interface that callers use for app rating: it checks whether to ask for a rating, and it sends
 * either a numeric rating or a full NetworkAppRatingData request.
 */
package com.seldevex.dap.mobile.network.controller.rating

import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingNeedNetworkEntity
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingSimpleNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkAppRatingData

interface IAppRatingController {
    suspend fun checkNeedRating(uuid: String): AppRatingNeedNetworkEntity

    suspend fun rateApp(uuid: String, request: NetworkAppRatingData): AppRatingSimpleNetworkEntity

    suspend fun rateApp(uuid: String, rating: Int): AppRatingSimpleNetworkEntity
}
