/*
 * Single shared StoryEntity case used when no instruction story applies.
 */
package com.seldevex.dap.mobile.feature.components.story.domain.entity

data object StoryEmpty : StoryEntity()
