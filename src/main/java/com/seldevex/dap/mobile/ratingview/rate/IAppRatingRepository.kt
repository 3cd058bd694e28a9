/*
 * Submits a numeric rating tied to an identifier string.
 */
package com.seldevex.dap.mobile.ratingview.rate

import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingEntity

interface IAppRatingRepository {
    suspend fun rate(uuid: String, rating: Int): AppRatingEntity
}
