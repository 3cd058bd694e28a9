/*
 * Connects storage, repository and router for the rating screen. The stored token becomes the
 * identifier for each rating request, the stored user name is exposed for display, and going back
 * is handed to the router.
 */
package com.seldevex.dap.mobile.ratingview.comment.domain

import com.seldevex.dap.mobile.ratingview.comment.IAppRatingInteractor
import com.seldevex.dap.mobile.ratingview.comment.IAppRatingRepository
import com.seldevex.dap.mobile.ratingview.comment.IAppRatingRouter
import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingEntity
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class AppRatingInteractor @Inject constructor(
    private val repository: IAppRatingRepository,
    private val router: IAppRatingRouter,
    private val storageManager: StorageManager
) : IAppRatingInteractor {

    companion object

    /**
     * The token is read from storage on every access, so each rating uses the token stored at the
     * moment of the call.
     */
    private val uuid: String
        get() = storageManager.getToken()

    override val userName: String
        get() = storageManager.getUserName()

    override fun goBack() {
        router.routBack()
    }

    override suspend fun rate(name: String, comment: String): AppRatingEntity {
        return repository.rate(uuid, name, comment)
    }

}
