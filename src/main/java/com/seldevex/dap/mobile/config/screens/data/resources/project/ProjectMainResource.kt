/*
 * Returns the labels of the main project description screen. These are the title, the captions for
 * name, category, brand, outlet and description, and the confirm and cancel buttons. Each getter
 * combines the main screen type with a literal key and a ResourcesManager fallback, and returns
 * the resulting RemoteResource value, recomputed on every read.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.project

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class ProjectMainResource {
    private val screenType = RemoteScreenType.PROJECT_DESCRIPTION_MAIN

    /**
     * The keys leave out the CreateMode suffix that the property names carry. The key TitleText is
     * also used by ProjectReqResource, but there it is paired with a different screen type.
     */
    val titleCreateMode: String
        get() = RemoteResource(
            screenType,
            "TitleText",
            ResourcesManager.get(R.string.fragment_project_title)
        ).value

    val projectNameTextCreateMode: String
        get() = RemoteResource(
            screenType,
            "ProjectNameText",
            ResourcesManager.get(R.string.fragment_project_name)
        ).value

    val categoryNameTextCreateMode: String
        get() = RemoteResource(
            screenType,
            "CategoryNameText",
            ResourcesManager.get(R.string.fragment_project_category)
        ).value

    val brandTextCreateMode: String
        get() = RemoteResource(
            screenType,
            "BrandText",
            ResourcesManager.get(R.string.fragment_project_brand)
        ).value

    /**
     * The fallback comes from an outlet title resource, while the key is OutletNameText.
     */
    val outletNameTextCreateMode: String
        get() = RemoteResource(
            screenType,
            "OutletNameText",
            ResourcesManager.get(R.string.fragment_project_outlet_title)
        ).value

    val projectDescriptionTextCreateMode: String
        get() = RemoteResource(
            screenType,
            "ProjectDescriptionText",
            ResourcesManager.get(R.string.fragment_project_description_name)
        ).value

    val confirmButtonCreateMode: String
        get() = RemoteResource(
            screenType,
            "ConfirmButton",
            ResourcesManager.get(R.string.fragment_project_next)
        ).value

    val cancelButtonCreateMode: String
        get() = RemoteResource(
            screenType,
            "CancelButton",
            ResourcesManager.get(R.string.fragment_project_cancel)
        ).value
}
