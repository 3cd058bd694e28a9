/*
 * Sealed result of an instruction lookup, matched exhaustively by needInstructions.
 */
package com.seldevex.dap.mobile.feature.components.story.domain.entity

sealed class StoryEntity
