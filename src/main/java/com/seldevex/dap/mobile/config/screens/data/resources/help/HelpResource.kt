/*
 * Supplies the display strings for three help layouts. Each property getter pairs one
 * RemoteScreenType with a key string and a bundled string from ResourcesManager, wraps them in a
 * new RemoteResource and returns its value. The getters have no backing field, so both the
 * RemoteResource and the ResourcesManager lookup are rebuilt on every read, and callers see
 * whatever those produce at that moment.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.help

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class HelpResource {
    /**
     * These three screen types are fixed per instance, and every getter below reads one of them. A
     * getter is identified by its screen type together with its key: clientHelpText and
     * executorCalendarText both use the "Text" key and differ only in screen type.
     */
    private val executorCalendarScreenType = RemoteScreenType.LAYOUT_EXECUTOR_CALENDAR
    private val clientHelpScreenType = RemoteScreenType.LAYOUT_CLIENT_HELP
    private val clientInstructionsScreenType = RemoteScreenType.LAYOUT_CLIENT_INSTRUCTIONS

    val executorCalendarText
        get() = RemoteResource(
            executorCalendarScreenType,
            "Text",
            ResourcesManager.get(R.string.fragment_marketplace_help_dialog_title)
        ).value

    val executorCalendarButtonText
        get() = RemoteResource(
            executorCalendarScreenType,
            "ButtonText",
            ResourcesManager.get(R.string.fragment_marketplace_help_dialog_button)
        ).value

    val clientHelpText
        get() = RemoteResource(
            clientHelpScreenType,
            "Text",
            ResourcesManager.get(R.string.fragment_projects_help_dialog_title)
        ).value

    val clientHelpButtonText
        get() = RemoteResource(
            clientHelpScreenType,
            "ButtonText",
            ResourcesManager.get(R.string.fragment_projects_help_dialog_button)
        ).value

    val clientInstructionsText
        get() = RemoteResource(
            clientInstructionsScreenType,
            "Text",
            ResourcesManager.get(R.string.fragment_profile_help_title)
        ).value

    val clientInstructionsButtonText
        get() = RemoteResource(
            clientInstructionsScreenType,
            "ButtonText",
            ResourcesManager.get(R.string.fragment_profile_help_button)
        ).value
}
