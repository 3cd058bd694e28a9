/*
 * Profile state bundling two Int tick values and a ProfileTaskType; equality and copy cover all
 * three fields, and ticks is not checked against ticksStop.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileTaskType

data class ProfileShowTaskInfo(
    val ticks: Int,
    val ticksStop: Int,
    val type: ProfileTaskType
): ProfileViewModelState()
