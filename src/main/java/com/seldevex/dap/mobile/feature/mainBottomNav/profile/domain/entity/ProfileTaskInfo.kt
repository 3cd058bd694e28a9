/*
 * Task load result in which every field has a default, so ProfileTaskInfo() yields zeros and
 * ProfileTaskType.Default.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileTaskType

data class ProfileTaskInfo(
    val ticks: Int = 0,
    val ticksStop: Int = 0,
    val id: Int = 0,
    val type: ProfileTaskType = ProfileTaskType.Default
) : ProfileTaskLoadState()
