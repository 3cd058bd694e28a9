/*
 * Gives callers the app rating operations by passing each call unchanged to the injected
 * IAppRatingInteractor, which does the network work and maps errors. It keeps no state, so each
 * result, success or error, comes straight from the interactor.
 */
package com.seldevex.dap.mobile.network.controller.rating

import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingNeedNetworkEntity
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingSimpleNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkAppRatingData
import javax.inject.Inject

class AppRatingController @Inject constructor(
    private val interactor: IAppRatingInteractor
) : IAppRatingController {

    override suspend fun checkNeedRating(uuid: String): AppRatingNeedNetworkEntity {
        return interactor.checkNeedRating(uuid)
    }

    override suspend fun rateApp(uuid: String, rating: Int): AppRatingSimpleNetworkEntity {
        return interactor.rateApp(uuid, rating)
    }

    override suspend fun rateApp(uuid: String, request: NetworkAppRatingData): AppRatingSimpleNetworkEntity {
        return interactor.rateApp(uuid, request)
    }
}
