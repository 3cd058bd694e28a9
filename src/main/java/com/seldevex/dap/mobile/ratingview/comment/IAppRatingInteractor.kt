/*
 * Contract the rating screen relies on: the current user's name, leaving the screen, and
 * submitting a rating.
 */
package com.seldevex.dap.mobile.ratingview.comment

import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingEntity

interface IAppRatingInteractor {

    val userName: String

    fun goBack()
    suspend fun rate(name: String, comment: String): AppRatingEntity

}
