/*
 * Contract for sending a name and comment under a user identifier and getting back the outcome.
 */
package com.seldevex.dap.mobile.ratingview.comment

import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingEntity

interface IAppRatingRepository {

    suspend fun rate(uuid: String, name: String, comment: String): AppRatingEntity

}
