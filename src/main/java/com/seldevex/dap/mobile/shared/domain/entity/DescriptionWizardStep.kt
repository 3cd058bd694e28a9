/*
 * Describes one wizard step: its position, a type string, and optional text.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class DescriptionWizardStep(
    private val position: Int,
    private val type: String,
    private var text: String?,
)
