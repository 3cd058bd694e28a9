/*
 * Sends a rating through the network controller on the injected coroutine context. It then
 * translates the controller's result into domain outcome types, so layers above never handle
 * network classes.
 */
package com.seldevex.dap.mobile.ratingview.comment.data

import com.seldevex.dap.mobile.network.controller.rating.IAppRatingController
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkAppRatingData
import com.seldevex.dap.mobile.ratingview.comment.IAppRatingRepository
import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingError
import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingSuccess
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class AppRatingRepository @Inject constructor(
    private val controller: IAppRatingController,
    private val coroutinesContext: CoroutineContext
) : IAppRatingRepository {

    /**
     * withContext runs the controller call on the injected context, and the value of the when
     * block becomes this suspend function's result.
     */
    override suspend fun rate(uuid: String, name: String, comment: String) = withContext(coroutinesContext) {
        val data = NetworkAppRatingData(name, comment)
        val result = controller.rateApp(uuid, data)
        when(result) {
            is AppRatingSimpleNetworkError -> AppRatingError(result.message)
            // The success result is matched as a single object. The error branch above carries the
            // controller's message into the domain error.
            AppRatingSimpleNetworkSuccess -> AppRatingSuccess
        }
    }

}
