/*
 * Supplies the texts of the project requirements step. These are the title, the subtitle, the
 * captions for gender, age and document requirements, the confirm and cancel buttons, and two
 * snackbar messages for project creation. Each getter pairs the requirements screen type with a
 * literal key and a ResourcesManager fallback, and returns the RemoteResource value on every
 * access.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.project

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class ProjectReqResource {
    private val screenType = RemoteScreenType.PROJECT_DESCRIPTION_REQ

    /**
     * The key TitleText also appears on the main project screen. Only the different screen type
     * passed in keeps the two apart.
     */
    val titleText: String
        get() = RemoteResource(
            screenType,
            "TitleText",
            ResourcesManager.get(R.string.fragment_project_requirements_title)
        ).value

    val subText: String
        get() = RemoteResource(
            screenType,
            "SubText",
            ResourcesManager.get(R.string.fragment_project_requirements_subtitle)
        ).value

    val genderSubText: String
        get() = RemoteResource(
            screenType,
            "GenderSubText",
            ResourcesManager.get(R.string.fragment_project_requirements_gender)
        ).value

    val ageSubText: String
        get() = RemoteResource(
            screenType,
            "AgeSubText",
            ResourcesManager.get(R.string.fragment_project_requirements_age)
        ).value

    val docReqSubText: String
        get() = RemoteResource(
            screenType,
            "DocReqSubText",
            ResourcesManager.get(R.string.fragment_project_requirements_document_requirements)
        ).value

    // The remote key is spelled "ComfirmButton"
    val confirmButton: String
        get() = RemoteResource(
            screenType,
            "ComfirmButton",
            ResourcesManager.get(R.string.fragment_project_requirements_ok)
        ).value

    val cancelButton: String
        get() = RemoteResource(
            screenType,
            "CancelButton",
            ResourcesManager.get(R.string.fragment_project_requirements_cancel)
        ).value

    /**
     * The error and success snackbar texts use separate keys and fallbacks, so the caller picks
     * the one that fits its result.
     */
    val snackbarTextError: String
        get() = RemoteResource(
            screenType,
            "SnackbarTextError",
            ResourcesManager.get(R.string.project_requirements_create_project_error)
        ).value

    val snackbarTextSuccess: String
        get() = RemoteResource(
            screenType,
            "SnackbarTextSuccess",
            ResourcesManager.get(R.string.project_requirements_create_project_success)
        ).value
}
