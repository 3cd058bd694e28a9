/*
 * Value-compared state carrying an info text, a finish flag and the shift config photo type.
 */
package com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType

data class SetupPhotoNumber(
    val info: String,
    val isFinish: Boolean,
    val type: ShiftConfigPhotoType
) : PhotoCheckViewModelState()
