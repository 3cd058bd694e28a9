/*
 * Exposes the localized error text the rating screen shows when no rating was chosen.
 */
package com.seldevex.dap.mobile.ratingview.rate.presentation.provider

import android.content.Context
import com.seldevex.dap.mobile.ratingview.R
import javax.inject.Inject

class AppRatingStringProvider @Inject constructor(
    private val context: Context,
) {
    fun emptyError(): String = context.getString(R.string.dialog_app_rating_empty_error)
}
