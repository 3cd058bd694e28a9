/*
 * Resolves the comment error text from resources through the injected context, so callers need no
 * Android resource access.
 */
package com.seldevex.dap.mobile.ratingview.comment.presentation.provider

import android.content.Context
import com.seldevex.dap.mobile.ratingview.R
import javax.inject.Inject

class AppRatingStringProvider @Inject constructor(private val context: Context) {

    fun commentError(): String {
        return context.getString(R.string.fragment_app_rating_comment_error)
    }

}
