/*
 * Sends a rating through the network controller and turns its reply into domain entities. rate
 * runs the controller call inside the injected coroutine context, and maps a network error to
 * AppRatingError carrying the same message. Network success maps to AppRatingSuccess. The
 * repository keeps no state, so calls are independent.
 */
package com.seldevex.dap.mobile.ratingview.rate.data

import com.seldevex.dap.mobile.network.controller.rating.IAppRatingController
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingSimpleNetworkSuccess
import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingEntity
import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingError
import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingSuccess
import com.seldevex.dap.mobile.ratingview.rate.IAppRatingRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

class AppRatingRepository @Inject constructor(
    private val controller: IAppRatingController,
    private val coroutinesContext: CoroutineContext
) : IAppRatingRepository {

    override suspend fun rate(uuid: String, rating: Int): AppRatingEntity {
        // withContext returns the value of the when, so the mapped entity becomes rate's result
        // after switching back to the caller's context.
        return withContext(coroutinesContext) {
            when (val response = controller.rateApp(uuid, rating)) {
                is AppRatingSimpleNetworkError -> AppRatingError(response.message)
                AppRatingSimpleNetworkSuccess -> AppRatingSuccess
            }
        }
    }
}
