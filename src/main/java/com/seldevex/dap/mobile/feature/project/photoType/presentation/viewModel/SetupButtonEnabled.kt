/*
 * State saying whether the confirm button is enabled, together with the current name and type.
 */
package com.seldevex.dap.mobile.feature.project.photoType.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType

data class SetupButtonEnabled(
    val enabled: Boolean,
    val photoName: String,
    val photoType: ShiftConfigPhotoType,
) : SelectPhotoTypeViewModelState()
