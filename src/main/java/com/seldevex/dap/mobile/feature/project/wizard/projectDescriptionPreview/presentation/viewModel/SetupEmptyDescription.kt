/*
 * Preview state published when filtering leaves nothing to show.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.viewModel

data object SetupEmptyDescription : ProjectDescriptionPreviewViewModelState()
