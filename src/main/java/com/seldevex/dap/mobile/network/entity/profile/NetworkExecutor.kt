/*
 * Holds one executor's profile as Gson reads it from a JSON response. Each constructor property is
 * bound to the JSON key named in its SerializedName annotation. Nested objects are read into the
 * other Network classes, and enum-typed fields are filled from the enums imported from the core
 * domain package. There are no methods, so data flows one way, from the parsed response into this
 * immutable value, and any later use happens in code that reads its properties. Because it is a
 * data class, equality, hashing and copy cover every constructor property.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.BlockedByTaxpayerNumber
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.PassportStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType
import com.seldevex.dap.mobile.core.domain.entity.enums.SelfEmployedUserType
import com.seldevex.dap.mobile.core.domain.entity.enums.SelfInfoScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.network.entity.NetworkMessageUnreadData
import com.seldevex.dap.mobile.network.entity.NetworkShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.network.entity.NetworkEltebexInfo

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor on the JVM; Gson
 * can call it, so a key missing from the JSON leaves that property at its default. For example, a
 * profile without "rating" reads as 0.0, and one without "needArbitration" reads as an empty list.
 * Property names and JSON keys need not match: isGPH reads the key "isGph", and userRoles holds a
 * single UserRole. Renaming a property therefore leaves parsing unchanged, while editing an
 * annotation string changes which key is read. cancelledActivity and documentsAvailable default to
 * empty lists but keep nullable types.
 */
data class NetworkExecutor(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("email") val email: String = "",
    @SerializedName("address") val address: String = "",
    @SerializedName("firstName") val firstName: String = "",
    @SerializedName("lastName") val lastName: String = "",
    @SerializedName("middleName") val middleName: String = "",
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("phone") val phone: String = "",
    @SerializedName("rating") val rating: Double = 0.0,
    @SerializedName("position") val position: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("passport") val passport: NetworkPassportData? = null,
    @SerializedName("emailActivated") val emailActivated: Boolean = false,
    @SerializedName("statusSelfEmployed") val statusSelfEmployed: SelfEmployedUserType? = SelfEmployedUserType.UNDEFINED,
    @SerializedName("codeInn") val codeInn: String? = null,
    @SerializedName("codeSnils") val codeSnils: String? = null,
    @SerializedName("codeOgrnip") val codeOgrnip: String? = null,
    @SerializedName("executorType") val executorType: PerformerType? = null,
    @SerializedName("amountOfWorkedDays") val amountOfWorkedDays: Int = 0,
    @SerializedName("daysOfDap") val daysOfDap: Int = 0,
    @SerializedName("data") val data: String? = null,
    @SerializedName("isGph") val isGPH: Boolean = false,
    @SerializedName("userStatus") val userStatus: UserStatus = UserStatus.UNDEFINED,
    @SerializedName("userRoles") val userRoles: UserRole = UserRole.EXECUTOR,
    @SerializedName("paymentStatus") val paymentStatus: PaymentStatus? = null,
    @SerializedName("availAmount") val availAmount: Double? = null,
    @SerializedName("agrAmount") val agrAmount: Double? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("depositPendingAmount") val depositPendingAmount: Double? = null,
    @SerializedName("passportStatus") val passportStatus: PassportStatus? = null,
    @SerializedName("externalId") val externalId: String? = null,
    @SerializedName("userRegistrationStatus") val userRegistrationStatus: ExecutorStatus? = null,
    @SerializedName("uuid") val uuid: String = "",
    @SerializedName("isLowScoring") val isLowScoring: Boolean = false,
    @SerializedName("blockedUntil") val blockedUntil: String? = null,
    @SerializedName("messagesUnreadCount") val messagesUnreadCount: NetworkMessageUnreadData? = null,
    @SerializedName("activationTimestamp") val activationTimestamp: String? = null,
    @SerializedName("needArbitration") val needArbitration: List<Int> = emptyList(),
    @SerializedName("fnsInfoScreenType") val fnsInfoScreenType: SelfInfoScreenType = SelfInfoScreenType.Nothing,
    @SerializedName("nearestActivity") val nearestActivity: NetworkJobExtended? = null,
    @SerializedName("cancelledActivity") val cancelledActivity: List<NetworkJobExtended>? = emptyList(),
    @SerializedName("documentsAvailable") val documentsAvailable: List<NetworkDocumentItem>? = emptyList(),
    @SerializedName("blockedByTaxpayerNumber") val blockedByTaxpayerNumber: BlockedByTaxpayerNumber? = null,
    @SerializedName("otherPhoneNumber") val otherPhoneNumber: String? = null,
    @SerializedName("referralInfo") val referralInfo: NetworkReferralBanner? = null,
    @SerializedName("isReferralDisabled") val isReferralDisabled: Boolean? = false,
    @SerializedName("eltebexInfo") val eltebexInfo: NetworkEltebexInfo? = null,
    @SerializedName("showWithdrawalDelaySheet") val showWithdrawalDelaySheet: NetworkShowWithdrawalDelaySheet? = null,
)
