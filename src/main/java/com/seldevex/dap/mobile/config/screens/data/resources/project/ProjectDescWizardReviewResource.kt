/*
 * Provides the labels of the project description review screen, with separate titles for creating
 * and editing and texts for when no description has been entered. Every property builds a fresh
 * RemoteResource from the review screen type, a literal key and a ResourcesManager fallback, and
 * returns its value. The caller chooses which title or info text to show.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.project

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class ProjectDescWizardReviewResource {
    private val screenType = RemoteScreenType.PROJECT_DESCRIPTION_REVIEW

    /**
     * The class holds no mode flag, so the caller reads titleCreateMode or titleEditMode to match
     * its own mode.
     */
    val titleCreateMode: String
        get() = RemoteResource(
            screenType,
            "TitleCreateMode",
            ResourcesManager.get(R.string.project_descWizard_review_title_create_mode)
        ).value

    val titleEditMode: String
        get() = RemoteResource(
            screenType,
            "TitleEditMode",
            ResourcesManager.get(R.string.project_descWizard_review_title_edit_mode)
        ).value

    val infoText: String
        get() = RemoteResource(
            screenType,
            "InfoText",
            ResourcesManager.get(R.string.project_descWizard_review_infoText)
        ).value

    /**
     * emptyInfoText and emptyText use different keys and fallbacks, so each can be changed on its
     * own.
     */
    val emptyInfoText: String
        get() = RemoteResource(
            screenType,
            "EmptyInfoText",
            ResourcesManager.get(R.string.project_descWizard_review_emptyInfoText)
        ).value

    val buttonSave: String
        get() = RemoteResource(
            screenType,
            "ButtonSave",
            ResourcesManager.get(R.string.project_descWizard_review_buttonSave)
        ).value

    val buttonEdit: String
        get() = RemoteResource(
            screenType,
            "ButtonEdit",
            ResourcesManager.get(R.string.project_descWizard_review_buttonEdit)
        ).value

    val emptyText: String
        get() = RemoteResource(
            screenType,
            "EmptyText",
            ResourcesManager.get(R.string.project_descWizard_review_emptyText)
        ).value
}
