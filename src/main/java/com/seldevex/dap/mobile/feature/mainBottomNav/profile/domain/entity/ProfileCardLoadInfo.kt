/*
 * ProfileLoadState case bundling the profile and sheet UI items, the phone string and UserData
 * with a CardData; it matches ProfileLoadInfo with the card field added.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileItem
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem

data class ProfileCardLoadInfo(
    val profile: ProfileItem,
    val profileInfo: ProfileSheetItem,
    val card: CardData,
    val phone: String,
    val user: UserData,
) : ProfileLoadState()
