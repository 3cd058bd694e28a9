/*
 * Holds a user's account status as received over the network, with each property bound to its JSON
 * key through Gson's SerializedName. Kotlin names can differ from the keys: status reads
 * userStatus and selfEmployed reads statusSelfEmployed. Enum-typed fields carry domain enums
 * directly.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.BlockedByTaxpayerNumber
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.SelfEmployedUserType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import java.time.ZonedDateTime

/**
 * Defaults are an empty uuid, false flags, and null enums, dates and phone, except selfEmployed,
 * which starts as UNDEFINED. Only isLowScoring is var, so it can be changed after construction.
 */
data class NetworkUserStatusExtData (

    @SerializedName("uuid")
    val uuid: String = "",


    @SerializedName("userStatus")
    val status: UserStatus? = null,


    @SerializedName("paymentStatus")
    val paymentStatus: PaymentStatus? = null,

    @SerializedName("emailActivated")
    val emailActivated: Boolean = false,


    @SerializedName("passportAttached")
    val passportAttached: Boolean = false,


    @SerializedName("statusSelfEmployed")
    val selfEmployed: SelfEmployedUserType? = SelfEmployedUserType.UNDEFINED,


    @SerializedName("blockedUntil")
    val blockedUntil: ZonedDateTime? = null,


    @SerializedName("isLowScoring")
    var isLowScoring: Boolean = false,


    @SerializedName("blockedByTaxpayerNumber")
    val blockedByTaxpayerNumber: BlockedByTaxpayerNumber? = null,


    @SerializedName("otherPhoneNumber")
    val otherPhoneNumber: String? = null,


    @SerializedName("otherUnblockDate")
    val otherUnblockDate: ZonedDateTime? = null
)
