/*
 * Holds an executor's id, wallet, uuid, passport status, user status and links as parsed by Gson,
 * with a default for each field; only status can be reassigned.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.PassportStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus

data class UserExecutorData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("wallet")
    val wallet: String? = "",
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("passportStatus")
    val passportStatus: PassportStatus? = PassportStatus.PASSPORT_NOT_ADDED,
    @SerializedName("userStatus")
    var status: UserStatus? = UserStatus.UNDEFINED,
    @SerializedName("_links")
    val links: Links? = null,
) {

    /**
     * The text shows only id, wallet and uuid, under the label SdrExecutorResponse.
     */
    override fun toString(): String {
        return "SdrExecutorResponse(id='$id', wallet='$wallet', uuid='$uuid')"
    }
}
