/*
 * ProfileLoadState case with profile and sheet UI items, a phone string and UserData but no card;
 * ProfileCardLoadInfo adds a CardData.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileItem
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem

data class ProfileLoadInfo(
    val profile: ProfileItem,
    val profileInfo: ProfileSheetItem,
    val phone: String,
    val user: UserData,
) : ProfileLoadState()
