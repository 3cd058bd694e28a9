/*
 * Groups three optional instruction stories (passport, start activity, next steps), each null by
 * default.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class InstructionStories(
    val passportInstruction: Story? = null,
    val startActivityInstruction: Story? = null,
    val nextStepsActivityInstruction: Story? = null
)
