/*
 * Success outcome that wraps the NetworkAppRatingNeedData item returned for the request.
 */
package com.seldevex.dap.mobile.network.controller.rating.entity

import com.seldevex.dap.mobile.network.entity.NetworkAppRatingNeedData

data class AppRatingNeedNetworkSuccess(
    val item: NetworkAppRatingNeedData
) : AppRatingNeedNetworkEntity()
