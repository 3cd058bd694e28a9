/*
 * Holds the texts of the contact person edit form: title, body, button, and the phone and
 * empty-field error messages. Each getter builds a RemoteResource from the contact person edit
 * screen type, a literal key and a ResourcesManager fallback, and returns its value anew on each
 * read.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.project

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class TaskContactPersonEditResource {
    private val screenType = RemoteScreenType.TASK_CONTACT_PERSON_EDIT

    val title: String
        get() = RemoteResource(
            screenType,
            "Title",
            ResourcesManager.get(R.string.task_contactPersonEdit_title)
        ).value

    val text: String
        get() = RemoteResource(
            screenType,
            "Text",
            ResourcesManager.get(R.string.task_contactPersonEdit_text)
        ).value

    val button: String
        get() = RemoteResource(
            screenType,
            "Button",
            ResourcesManager.get(R.string.task_contactPersonEdit_button)
        ).value

    /**
     * Uses the same ErrorPhone and ErrorEmpty keys as ProjectDescWizardResource, but under this
     * fixed screen type and with its own fallbacks.
     */
    val errorPhone: String
        get() = RemoteResource(
            screenType,
            "ErrorPhone",
            ResourcesManager.get(R.string.task_contactPersonEdit_errorPhone)
        ).value

    val errorEmpty: String
        get() = RemoteResource(
            screenType,
            "ErrorEmpty",
            ResourcesManager.get(R.string.task_contactPersonEdit_errorEmpty)
        ).value
}
