/*
 * Failed rate result carrying the error message as text.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity

data class ProjectRateError(val message: String) : ProjectRateEntity()
