/*
 * Holds executor user data read from JSON: id, wallet, uuid, passport and user status, and an
 * optional _links block.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.PassportStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus

/**
 * Keys missing from the JSON fall back to PASSPORT_NOT_ADDED and UNDEFINED, but an explicit JSON
 * null still gives null; status stays mutable after parsing.
 */
data class NetworkUserExecutor(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("wallet") val wallet: String? = "",
    @SerializedName("uuid") val uuid: String = "",
    @SerializedName("passportStatus") val passportStatus: PassportStatus? = PassportStatus.PASSPORT_NOT_ADDED,
    @SerializedName("userStatus") var status: UserStatus? = UserStatus.UNDEFINED,
    @SerializedName("_links") val links: NetworkLinks? = null,
)
