/*
 * Singleton toggle; the interactor checks its key and minimum version 8.23.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureInstructionStories : FeatureToggle(
    key = "DAP_24445_instruction_stories",
    minVersion = "8.23.0",
)
