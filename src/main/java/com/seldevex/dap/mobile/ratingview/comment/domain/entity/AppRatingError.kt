package com.seldevex.dap.mobile.ratingview.comment.domain.entity

/** The rating was not accepted; [message] is the server's reason. */
data class AppRatingError(val message: String) : AppRatingEntity()
