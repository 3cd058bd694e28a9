/*
 * Story kinds, each tied to the upper-case type string used in data; the enum names differ from
 * those strings.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class StoryType(
    val type: String
) {
    RegularStory("REGULAR_STORY"),
    PassportInstruction("PASSPORT_INSTRUCTION"),
    StartActivityInstruction("START_ACTIVITY_INSTRUCTION"),
    NextStepsActivityInstruction("NEXT_STEPS_ACTIVITY_INSTRUCTION");

    companion object {
        /**
         * Unknown or null text gives RegularStory.
         */
        fun getValue(value: String?): StoryType = entries.firstOrNull { it.type.equals(value) } ?: RegularStory
    }
}
