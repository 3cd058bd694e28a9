/*
 * Rating-flow operations: three navigations taking an activity flag, and a suspending numeric
 * rating submission.
 */
package com.seldevex.dap.mobile.ratingview.rate

import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingEntity

interface IAppRatingInteractor {
    fun goBack(isActivity: Boolean)
    fun goToComment(isActivity: Boolean)
    fun goToStore(isActivity: Boolean)
    suspend fun rate(rating: Int): AppRatingEntity
}
