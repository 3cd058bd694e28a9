/*
 * Sealed parent of the empty and full description states, so a when over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.domain.entity

sealed class ProjectDescriptionState
