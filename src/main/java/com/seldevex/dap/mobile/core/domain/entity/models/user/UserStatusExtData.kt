/*
 * Holds an extended user status that Gson fills from JSON, with each property bound to the key in
 * its SerializedName annotation. The class has a no-argument constructor, so keys missing from the
 * JSON keep the initial values below.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.BlockedByTaxpayerNumber
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.SelfEmployedUserType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus

import java.time.ZonedDateTime

class UserStatusExtData {
    /**
     * A missing key leaves an empty string, not null.
     */
    @SerializedName("uuid")
    var uuid: String = ""

    /**
     * The JSON key is userStatus, not status.
     */
    @SerializedName("userStatus")
    var status: UserStatus? = null

    @SerializedName("paymentStatus")
    var paymentStatus: PaymentStatus? = null

    @SerializedName("blockedByTaxpayerNumber")
    var blockedByTaxpayerNumber: BlockedByTaxpayerNumber? = null

    /**
     * A missing key leaves UNDEFINED, but an explicit JSON null still sets null.
     */
    @SerializedName("statusSelfEmployed")
    var selfEmployed: SelfEmployedUserType? = SelfEmployedUserType.UNDEFINED

    @SerializedName("emailActivated")
    var emailActivated: Boolean = false

    @SerializedName("otherPhoneNumber")
    var otherPhoneNumber: String? = null

    @SerializedName("blockedUntil")
    var blockedUntil: ZonedDateTime? = null

    @SerializedName("otherUnblockDate")
    var otherUnblockDate: ZonedDateTime? = null

    @SerializedName("passportAttached")
    var passportAttached: Boolean = false

    @SerializedName("isLowScoring")
    var isLowScoring: Boolean = false
}
