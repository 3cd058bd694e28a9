/*
 * Implements the rate-flow interactor by pure delegation. Navigation calls pass the activity flag
 * unchanged to the matching router method. rate reads the token from StorageManager and hands it
 * to the repository as the identifier. Nothing is cached, so each rating reads the token again.
 */
package com.seldevex.dap.mobile.ratingview.rate.domain

import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingEntity
import com.seldevex.dap.mobile.ratingview.rate.IAppRatingInteractor
import com.seldevex.dap.mobile.ratingview.rate.IAppRatingRepository
import com.seldevex.dap.mobile.ratingview.rate.IAppRatingRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class AppRatingInteractor @Inject constructor(
    private val repository: IAppRatingRepository,
    private val router: IAppRatingRouter,
    private val storageManager: StorageManager
) : IAppRatingInteractor {

    private fun getUuid(): String {
        return storageManager.getToken()
    }

    override fun goBack(isActivity: Boolean) {
        router.routBack(isActivity)
    }

    override fun goToComment(isActivity: Boolean) {
        router.routComment(isActivity)
    }

    override fun goToStore(isActivity: Boolean) {
        router.routStore(isActivity)
    }

    override suspend fun rate(rating: Int): AppRatingEntity {
        // getUuid runs before the suspending repository call, on the caller's context, not inside
        // the repository's switched context.
        return repository.rate(getUuid(), rating)
    }
}
