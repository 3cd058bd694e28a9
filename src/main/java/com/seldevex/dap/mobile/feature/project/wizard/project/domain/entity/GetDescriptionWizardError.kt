/*
 * Failed description-wizard result carrying the error message as text.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity

data class GetDescriptionWizardError(val message: String) : GetDescriptionWizardEntity()
