/*
 * Marks a project description state that carries no wizard steps.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.domain.entity

data object ProjectDescriptionEmptyState : ProjectDescriptionState()
