/*
 * Failure variant of the description wizard result, carrying a message.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

data class DescriptionWizardNetworkError(
    val message: String
) : DescriptionWizardNetworkEntity()
