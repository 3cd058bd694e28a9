/*
 * Groups developer options under a title and type; an unset type defaults to Environment.
 */
package com.seldevex.dap.mobile.developerview.presentation.view.data

import com.seldevex.dap.mobile.core.domain.entity.enums.DeveloperSettingsType

data class DeveloperSettings(
    val title: String = "",
    val type: DeveloperSettingsType = DeveloperSettingsType.Environment,
    val settings: List<DeveloperSetting> = emptyList()
)
