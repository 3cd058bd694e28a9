/*
 * A second rate failure type, told apart from ProjectRateError by its class.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity

data class ProjectRateErrorLoad(val message: String) : ProjectRateEntity()
