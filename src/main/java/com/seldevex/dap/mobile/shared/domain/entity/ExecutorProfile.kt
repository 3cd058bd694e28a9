/*
 * Holds one executor's profile as an immutable value. Every constructor field has a default, so a
 * blank profile can be built and later filled through copy. The three body properties are derived
 * from the name and rating fields when each instance is created.
 */
package com.seldevex.dap.mobile.shared.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType

data class ExecutorProfile(
    val id: Int = 0,
    val email: String = "",
    val address: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val middleName: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val phone: String = "",
    val rating: Double = 0.0,
    val position: String? = null,
    val avatar: String? = null,
    val passport: PassportData? = null,
    val emailActivated: Boolean = false,
    val codeInn: String? = null,
    val codeSnils: String? = null,
    val codeOgrnip: String? = null,
    val performerType: PerformerType? = null,
    val amountOfWorkedDays: Int = 0,
    val daysOfDap: Int = 0,
    val data: String? = null,
    val userStatus: UserStatus = UserStatus.Undefined,
    val userRoles: UserRole = UserRole.Executor,
    val paymentStatus: PaymentStatus? = null,
    val availAmount: Double? = null,
    val agrAmount: Double? = null,
    val amount: Double? = null,
    val depositPendingAmount: Double? = null,
    val passportStatus: PassportStatus? = null,
    val externalId: String? = null,
    val userRegistrationStatus: UserRegistrationStatus? = null,
    val uuid: String = "",
    val isLowScoring: Boolean = false,
    val blockedUntil: String? = null,
    val messagesUnreadCount: MessagesUnreadCount? = null,
    val activationTimestamp: String? = null,
    val needArbitration: List<Int> = emptyList(),
    val fnsInfoScreenType: FNSInfoScreenType = FNSInfoScreenType.Nothing,
    val nearestActivity: JobExtendedItem? = null,
    val cancelledActivity: List<JobExtendedItem>? = emptyList(),
    val documentsAvailable: List<DocumentInfo>? = emptyList(),
    val blockedByTaxpayerNumber: BlockedByTaxpayerNumber? = null,
    val otherPhoneNumber: String? = null,
    val referralInfo: ReferralInfo? = null,
    val isReferralDisabled: Boolean? = false,
    val isGph: Boolean? = false,
    val eltebexInfo: EltebexInfo? = null,
    val showWithdrawalDelaySheet: ShowWithdrawalDelaySheet? = null,
)
{
    // Being declared in the body, these three are left out of equals, hashCode, toString and copy,
    // but are recomputed for each new instance, copies included. Trim drops the space when either
    // name is empty: "Ann" plus "" gives "Ann".
    val fullName: String = "$firstName $lastName".trim()
    // An empty middle name leaves a double space that replace collapses: "Ann  Lee" becomes "Ann
    // Lee". Trim first removes edge spaces, so "" "" "Lee" gives "Lee".
    val fullMiddleName: String = "$firstName $middleName $lastName".trim().replace("  ", " ")
    // Double divided by Float yields a Double: a rating of 90.0 gives 4.5, and 0.0 gives 0.0.
    val shortRating = rating / 20.0f
}
