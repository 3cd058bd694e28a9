/*
 * Single shared result meaning there are no stories to show.
 */
package com.seldevex.dap.mobile.feature.components.story.domain.entity

data object StoriesEmpty : StoriesEntity()
