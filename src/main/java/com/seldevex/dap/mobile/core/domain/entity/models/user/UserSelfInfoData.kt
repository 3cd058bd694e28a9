/*
 * Holds which self-info screen to show, read from the JSON key infoScreen, with
 * SelfInfoScreenType.Nothing as the constructor default.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SelfInfoScreenType

data class UserSelfInfoData(
    @SerializedName("infoScreen")
    var infoScreen: SelfInfoScreenType? = SelfInfoScreenType.Nothing
)
