/*
 * Supplies user-facing texts for the project requirements screen, mostly from Android string
 * resources read through the injected Context.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectReqResource
import javax.inject.Inject

class ProjectRequirementsStringProvider @Inject constructor(private val context: Context) {
    /**
     * Created once per provider instance and read only by createProjectError, so that one message
     * comes from this resource object rather than from string resources.
     */
    private val resource: ProjectReqResource = ProjectReqResource()

    fun needRequirementsChangeAge(): String{
        return context.getString(R.string.project_requirements_fragment_ages_not_valid)
    }

    fun cancelCreateProject(): String{
        return context.getString(R.string.project_requirements_fragment_cancel_create_project)
    }

    fun createProjectError(): String{
        return resource.snackbarTextError
    }

    fun okRequirementsButton(): String {
        return context.getString(R.string.project_requirements_fragment_ok)
    }

    fun cancelRequirementsButton(): String {
        return context.getString(R.string.project_requirements_fragment_сancellation)
    }

    fun cantChaneRequirementsError(): String {
        return context.getString(R.string.project_requirements_cant_change_requirements_error)
    }

}
