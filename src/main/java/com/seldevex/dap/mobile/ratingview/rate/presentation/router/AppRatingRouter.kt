/*
 * Routes the rating flow from the host activity to the comment screen, back, or to a store review.
 * Every route ends through finish, which closes the activity only when isActivity is true. The
 * store route first requests an in-app review flow and launches it. If either step fails, it opens
 * the store details page by intent instead.
 */
package com.seldevex.dap.mobile.ratingview.rate.presentation.router

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.seldevex.dap.mobile.ratingview.comment.AppRatingActivity
import com.seldevex.dap.mobile.ratingview.rate.IAppRatingRouter

@Suppress("SpellCheckingInspection")
class AppRatingRouter(
    private val activity: AppCompatActivity,
) : IAppRatingRouter {

    /**
     * The comment screen is started before the optional finish, so it is launched while the
     * current activity is still alive.
     */
    override fun routComment(isActivity: Boolean) {
        activity.startActivity(Intent(activity, AppRatingActivity::class.java))
        finish(isActivity)
    }

    override fun routBack(isActivity: Boolean) {
        finish(isActivity)
    }

    override fun routStore(isActivity: Boolean) {
        val reviewManager = ReviewManagerFactory.create(activity)
        val reviewTask = reviewManager.requestReviewFlow()
        // Both the review request and the launch complete asynchronously, so finishing happens
        // only inside these listeners and not when routStore returns.
        reviewTask.addOnCompleteListener { reviewRequest ->
            if (reviewRequest.isSuccessful) {
                val reviewInfo = reviewRequest.result
                val startReviewFlowTask =
                    reviewManager.launchReviewFlow(activity, reviewInfo)
                startReviewFlowTask.addOnSuccessListener { finish(isActivity) }
                    .addOnFailureListener { routStoreIntent(isActivity) }
            } else {
                routStoreIntent(isActivity)
            }
        }
    }

    private fun routStoreIntent(isActivity: Boolean) {
        val storeUri = Uri.parse(
            String.format(
                "%s?id=%s",
                "market://details",
                activity.packageName
            )
        )

        val intent = Intent(
            Intent.ACTION_VIEW,
            storeUri
        )
        // Check whether any application can handle the link; otherwise fall back to a chooser.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
            finish(isActivity)
        } else {
            // The chooser is created with an empty title, and the activity is finished on this
            // path too.
            activity.startActivity(Intent.createChooser(intent, ""))
            finish(isActivity)
        }
    }

    private fun finish(isActivity: Boolean) {
        // False leaves the activity running, so callers that must stay open pass false.
        when (isActivity) {
            true -> activity.finish()
            false -> {}
        }
    }
}
