/*
 * Success case of loading a description wizard; carries the loaded DescriptionWizard.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard

data class GetDescriptionWizardSuccess(
    val wizard: DescriptionWizard
) : GetDescriptionWizardEntity()
