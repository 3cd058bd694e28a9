/*
 * Setting state that holds a version text, the raw environment items and the DeveloperSettings
 * groups of the kind the developer sheet draws as expandable sections.
 */
package com.seldevex.dap.mobile.developerview.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.EnvironmentItem
import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperSettings

data class EnvironmentsListState(
    val version: String,
    val items: List<EnvironmentItem>,
    val itemsView: List<DeveloperSettings>
): SettingState()
