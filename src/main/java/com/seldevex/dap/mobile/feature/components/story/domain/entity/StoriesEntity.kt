/*
 * Sealed result of a stories request, with StoriesEmpty as its empty case.
 */
package com.seldevex.dap.mobile.feature.components.story.domain.entity

sealed class StoriesEntity
