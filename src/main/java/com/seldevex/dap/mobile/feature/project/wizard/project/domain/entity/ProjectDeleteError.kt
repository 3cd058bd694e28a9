/*
 * Failed project deletion result carrying the error message as text.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity

data class ProjectDeleteError(val message: String) : ProjectDeleteEntity()
