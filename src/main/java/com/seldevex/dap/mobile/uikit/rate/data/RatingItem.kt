package com.seldevex.dap.mobile.uikit.rate.data

/**
 * One star of a RatingView.
 */
data class RatingItem(val type: StarType)
