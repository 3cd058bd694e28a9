/*
 * Holds the description's wizard steps in list order, unlike the empty state, which carries
 * nothing.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep

data class ProjectDescriptionFullState(
    val steps: List<DescriptionWizardStep>
) : ProjectDescriptionState()
