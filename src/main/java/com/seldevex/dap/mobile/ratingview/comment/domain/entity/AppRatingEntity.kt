/*
 * Root type for the outcomes a rating request can produce.
 */
package com.seldevex.dap.mobile.ratingview.comment.domain.entity

sealed class AppRatingEntity
