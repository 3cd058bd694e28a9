/*
 * State holding the subtitle text chosen for start or end mode.
 */
package com.seldevex.dap.mobile.feature.project.photoType.presentation.viewModel

data class SetupSubtitle(
    val subtitle: String,
) : SelectPhotoTypeViewModelState()
