/*
 * Holds one user record exchanged with the server as JSON through Gson, with each property tied to
 * a JSON key by @SerializedName. Several keys differ from the Kotlin names: userRoles maps to
 * role, userStatus to status, client to clientCompany, amountOfWorkedDays to workedDays and
 * executorType to performerType, while amount, availAmount and agrAmount fill the three balance
 * fields. The record holds identity and contact data, a location, role and status enums, tax and
 * payment codes, balances and blocking details, and it nests the client company and signature
 * objects.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.BlockedByTaxpayerNumber
import com.seldevex.dap.mobile.core.domain.entity.enums.PassportStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType
import com.seldevex.dap.mobile.core.domain.entity.enums.SelfEmployedUserType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import java.time.ZonedDateTime

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * when Gson builds the object through it, keys absent from the JSON keep these defaults. For
 * example, a payload without userStatus yields status UNDEFINED, one without passportStatus yields
 * PASSPORT_NOT_ADDED, and id, latitude and workedDays fall back to 0. Name fields default to empty
 * text while codes, amounts and dates default to null, so a missing name reads as empty but a
 * missing code reads as null.
 */
data class NetworkUserData(

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("paymentStatus")
    var paymentStatus: PaymentStatus? = null,

    @SerializedName("firstName")
    var firstName: String? = "",

    @SerializedName("lastName")
    var lastName: String? = "",

    @SerializedName("middleName")
    var middleName: String? = "",

    @SerializedName("latitude")
    var latitude: Double = 0.0,

    @SerializedName("longitude")
    var longitude: Double = 0.0,

    @SerializedName("password")
    var password: String = "",

    @SerializedName("phone")
    var phone: String = "",

    @SerializedName("email")
    var email: String = "",

    @SerializedName("userRoles")
    var role: UserRole? = UserRole.EXECUTOR,

    @SerializedName("userStatus")
    var status: UserStatus? = UserStatus.UNDEFINED,

    @SerializedName("uuid")
    var uuid: String = "",

    @SerializedName("token")
    var token: String = "",

    @SerializedName("client")
    var clientCompany: NetworkClientCompany? = null,

    @SerializedName("position")
    var position: String? = "",

    @SerializedName("rating")
    var rating: Int? = null,

    @SerializedName("amountOfWorkedDays")
    var workedDays: Int = 0,

    @SerializedName("daysOfDap")
    var daysOfDap: Int = 0,

    @SerializedName("selfEmployed")
    var selfEmployed: SelfEmployedUserType? = SelfEmployedUserType.UNDEFINED,

    @SerializedName("goldTicket")
    var goldTicket: Boolean = false,

    @SerializedName("codeInn")
    var codeInn: String? = null,

    @SerializedName("codeOgrnip")
    var codeOgrnip: String? = null,

    @SerializedName("codeSnils")
    var codeSnils: String? = null,

    @SerializedName("executorType")
    var performerType: PerformerType? = null,

    @SerializedName("codeNumber")
    var codeNumber: String? = null,

    @SerializedName("cardNumber")
    var cardNumber: String? = null,

    @SerializedName("check")
    var check: String? = null,

    @SerializedName("urlCheck")
    var urlCheck: String? = null, // ссылка на чек

    @SerializedName("signature")
    var signature: NetworkUserSignatureData? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("emailActivated")
    var emailActivated: Boolean = false,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("amount")
    var totalAmount: Double? = null,

    @SerializedName("availAmount")
    var availableAmount: Double? = null,

    @SerializedName("agrAmount")
    var agreementAmount: Double? = null,

    @SerializedName("depositPendingAmount")
    var depositPendingAmount: Double? = null,

    @SerializedName("passportStatus")
    val passportStatus: PassportStatus? = PassportStatus.PASSPORT_NOT_ADDED,

    @SerializedName("blockedByTaxpayerNumber")
    var blockedByTaxpayerNumber: BlockedByTaxpayerNumber? = null,

    @SerializedName("otherPhoneNumber")
    var otherPhoneNumber: String? = null,

    @SerializedName("otherUnblockDate")
    var otherUnblockDate: ZonedDateTime? = null,
)
