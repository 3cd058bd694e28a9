/*
 * Closed set of states that the preview screen's state LiveData can hold.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.viewModel

sealed class ProjectDescriptionPreviewViewModelState
