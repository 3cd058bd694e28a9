/*
 * Stateless outcome returned when the controller reports a successful rating.
 */
package com.seldevex.dap.mobile.ratingview.comment.domain.entity

data object AppRatingSuccess : AppRatingEntity()
