/*
 * Failed project change result carrying the error message as text.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity

data class ProjectChangeError(val message: String) : ProjectChangeEntity()
