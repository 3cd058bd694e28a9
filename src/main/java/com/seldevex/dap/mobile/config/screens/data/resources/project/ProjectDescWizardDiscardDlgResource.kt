/*
 * Supplies the title, body and both button labels of the dialog for discarding the project
 * description wizard. Each getter pairs this screen type with a literal key and a bundled fallback
 * string, and returns the RemoteResource value afresh on every access.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.project

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class ProjectDescWizardDiscardDlgResource {
    private val screenType = RemoteScreenType.PROJECT_DESCRIPTION_WIZARD_DISCARD_DIALOG

    val title: String
        get() = RemoteResource(
            screenType,
            "Title",
            ResourcesManager.get(R.string.project_descWizard_discardDlg_title)
        ).value

    val text: String
        get() = RemoteResource(
            screenType,
            "Text",
            ResourcesManager.get(R.string.project_descWizard_discardDlg_text)
        ).value

    /**
     * Keys are written as literals, so renaming a property leaves the key it reads unchanged.
     */
    val okButton: String
        get() = RemoteResource(
            screenType,
            "OkButton",
            ResourcesManager.get(R.string.project_descWizard_discardDlg_okButton)
        ).value

    val cancelButton: String
        get() = RemoteResource(
            screenType,
            "CancelButton",
            ResourcesManager.get(R.string.project_descWizard_discardDlg_cancelButton)
        ).value
}
