/*
 * Turns navigation requests into Android actions on the owning ActivityProjectRequirements:
 * finishing it, finishing it with a success result, or opening the main screen.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.router

import android.app.Activity
import android.content.Intent
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.project.projectRequirements.ActivityProjectRequirements
import com.seldevex.dap.mobile.feature.project.projectRequirements.IProjectRequirementsRouter

class ProjectRequirementsRouter(private val activity: ActivityProjectRequirements) : IProjectRequirementsRouter  {

    override fun routBack() {
        activity.finish()
    }

    override fun routBackWithSuccess() {
        val returnIntent = Intent()
        // The calling screen reads this boolean extra from the returned intent, and setResult must
        // run before finish for it to be delivered.
        returnIntent.putExtra("project_was_created", true)
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }

    override fun routMain() {
        val intent: Intent = Intent(activity, ActivityMainPersonal::class.java)
        // If ActivityMainPersonal is already in the task, the activities above it are cleared and
        // it receives this intent instead of a new instance being made.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent)
    }
}
