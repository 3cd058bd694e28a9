/*
 * Resolves texts for a multi-step wizard whose step is given as a type string rather than a fixed
 * screen type. The public methods pass that string straight to RemoteResource as the screen
 * identifier, each with its own default. The title, text and button defaults come from private
 * helpers that match the string against the wizard tag with the suffixes _1 to _6. Both error
 * messages use step 6 strings whatever the type. A type outside those six forms gets an empty
 * default.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.project

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class ProjectDescWizardResource {
    companion object {

    }

    /**
     * Example: with type "<tag>_2", defaultTitle returns the step 2 title, and RemoteResource
     * receives the same "<tag>_2" as its screen identifier.
     */
    fun title(type: String): String {
        return RemoteResource(
            type,
            "Title",
            defaultTitle(type)
        ).value
    }

    fun text(type: String): String {
        return RemoteResource(
            type,
            "Text",
            defaultText(type)
        ).value
    }

    fun button(type: String): String {
        return RemoteResource(
            type,
            "Button",
            defaultButton(type)
        ).value
    }

    /**
     * The fallback ignores type and always loads the step 6 phone error, so every step shares that
     * default text.
     */
    fun errorPhone(type: String): String {
        return RemoteResource(
            type,
            "ErrorPhone",
            ResourcesManager.get(R.string.project_descWizard_6_errorPhone)
        ).value
    }

    fun errorEmpty(type: String): String {
        return RemoteResource(
            type,
            "ErrorEmpty",
            ResourcesManager.get(R.string.project_descWizard_6_errorEmpty)
        ).value
    }

    /**
     * The tag is read from the enum on each call. Comparisons are exact and case sensitive, so
     * "<tag>_7" or "<tag>_02" fall through to the empty string.
     */
    private fun defaultTitle(type: String): String {
        val tag = RemoteScreenType.PROJECT_DESCRIPTION_WIZARD.tag

        if (type == "${tag}_1") {
            return ResourcesManager.get(R.string.project_descWizard_1_title)
        }

        if (type == "${tag}_2") {
            return ResourcesManager.get(R.string.project_descWizard_2_title)
        }

        if (type == "${tag}_3") {
            return ResourcesManager.get(R.string.project_descWizard_3_title)
        }

        if (type == "${tag}_4") {
            return ResourcesManager.get(R.string.project_descWizard_4_title)
        }

        if (type == "${tag}_5") {
            return ResourcesManager.get(R.string.project_descWizard_5_title)
        }

        if (type == "${tag}_6") {
            return ResourcesManager.get(R.string.project_descWizard_6_title)
        }

        // Reached for any type that does not match steps 1 to 6, which gives RemoteResource an
        // empty default.
        return ""
    }

    /**
     * Uses the same matching as defaultTitle and picks the body text resource for the step.
     */
    private fun defaultText(type: String): String {
        val tag = RemoteScreenType.PROJECT_DESCRIPTION_WIZARD.tag

        if (type == "${tag}_1") {
            return ResourcesManager.get(R.string.project_descWizard_1_text)
        }

        if (type == "${tag}_2") {
            return ResourcesManager.get(R.string.project_descWizard_2_text)
        }

        if (type == "${tag}_3") {
            return ResourcesManager.get(R.string.project_descWizard_3_text)
        }

        if (type == "${tag}_4") {
            return ResourcesManager.get(R.string.project_descWizard_4_text)
        }

        if (type == "${tag}_5") {
            return ResourcesManager.get(R.string.project_descWizard_5_text)
        }

        if (type == "${tag}_6") {
            return ResourcesManager.get(R.string.project_descWizard_6_text)
        }

        return ""
    }

    /**
     * Uses the same matching again for the button label, so adding a step means adding a branch to
     * all three helpers.
     */
    private fun defaultButton(type: String): String {
        val tag = RemoteScreenType.PROJECT_DESCRIPTION_WIZARD.tag

        if (type == "${tag}_1") {
            return ResourcesManager.get(R.string.project_descWizard_1_button)
        }

        if (type == "${tag}_2") {
            return ResourcesManager.get(R.string.project_descWizard_2_button)
        }

        if (type == "${tag}_3") {
            return ResourcesManager.get(R.string.project_descWizard_3_button)
        }

        if (type == "${tag}_4") {
            return ResourcesManager.get(R.string.project_descWizard_4_button)
        }

        if (type == "${tag}_5") {
            return ResourcesManager.get(R.string.project_descWizard_5_button)
        }

        if (type == "${tag}_6") {
            return ResourcesManager.get(R.string.project_descWizard_6_button)
        }

        return ""
    }
}
