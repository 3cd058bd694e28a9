/*
 * State that fills the screen with the photo name and selected type.
 */
package com.seldevex.dap.mobile.feature.project.photoType.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType

data class SetupPhotoName(
    val photoName: String,
    val type: ShiftConfigPhotoType,
) : SelectPhotoTypeViewModelState()
