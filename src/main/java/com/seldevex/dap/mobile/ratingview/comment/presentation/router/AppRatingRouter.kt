/*
 * Navigates back by finishing the supplied activity, which closes the whole rating screen.
 */
package com.seldevex.dap.mobile.ratingview.comment.presentation.router

import android.app.Activity
import com.seldevex.dap.mobile.ratingview.comment.IAppRatingRouter

class AppRatingRouter(private val activity: Activity) : IAppRatingRouter {

    override fun routBack() {
        activity.finish()
    }

}
