/*
 * Finishes the hosting activity, and for the two overloads that take directors it first sets
 * RESULT_OK with the chosen director or list attached as an intent extra for the caller.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.router

import android.app.Activity
import android.content.Intent

import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.IProjectSelectDirectorRouter
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData

class ProjectSelectDirectorRouter(
    private val activity: BaseActivity,
) : IProjectSelectDirectorRouter {

    /**
     * No result is set here, so the caller receives Android's default RESULT_CANCELED.
     */
    override fun routBack() {
        activity.finish()
    }

    override fun routBack(director: DirectorData) {
        val intent = Intent().apply {
            // The caller reads the single pick under this key, which is the same key the fragment
            // uses for its argument.
            putExtra("projectDirector", director)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun routBack(directors: List<DirectorData>) {
        val intent = Intent().apply {
            putParcelableArrayListExtra(
                "projectDirectors",
                ArrayList(directors)
            )
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
