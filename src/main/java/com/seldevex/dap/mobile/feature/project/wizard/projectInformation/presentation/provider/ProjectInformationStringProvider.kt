/*
 * Builds localized texts for the project information screen from Android string resources through
 * the injected Context.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.provider

import android.content.Context
import com.seldevex.dap.mobile.R
import javax.inject.Inject

class ProjectInformationStringProvider @Inject constructor(
    private val context: Context
) {
    /**
     * Both photo-name texts format their own template with the localized no-photo string as the
     * argument.
     */
    fun startPhotoName() = context.getString(
        R.string.fragment_project_information_photo_start_name,
        context.getString(R.string.fragment_project_information_without_photo)
    )

    fun endPhotoName() = context.getString(
        R.string.fragment_project_information_photo_end_name,
        context.getString(R.string.fragment_project_information_without_photo)
    )

    /**
     * Inserts the given name into the archived-requirement template.
     */
    fun name(name: String) = context.getString(
        R.string.fragment_project_information_requirement_archived,
        name
    )

    fun ok() = context.getString(R.string.mdtp_ok)

    fun projectLoadError() = context.getString(R.string.fragment_project_information_deeplink_load_project_error)
}
