/*
 * Declares profile operations as suspend functions, so each call must run inside a coroutine and
 * yields a typed network entity rather than a raw response. Most operations identify the user by a
 * uuid string, a few take a token instead, and uploads take an okhttp MultipartBody.Part that the
 * caller builds beforehand. Many operations share UserSimpleNetworkEntity as their result, while
 * reads such as the profiles, promo codes or referrals each return a dedicated entity. The
 * interface holds no state and fixes no order between its calls.
 */
package com.seldevex.dap.mobile.network.controller.profile

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.network.controller.profile.entity.ConfirmTimePeriodNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.NetworkSetupSelfEmploymentEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.SendOverbookingMessageEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.EltebexTokenNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserClientNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserCreditCardNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDocumentFieldsNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDocumentNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserLinkNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserOffertaNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPassportNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPaymentsStatusNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPromoCodeNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserReferralsNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSelfStatusEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkEntity
import com.seldevex.dap.mobile.network.entity.payment.NetworkPerformerRegistrationData
import com.seldevex.dap.mobile.network.entity.profile.NetworkExecutorStatus
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserAddressData
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserDocumentNumber
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserEditData

import okhttp3.MultipartBody

interface IProfileController {

    suspend fun getUserSelfStatus(uuid: String): UserSelfStatusEntity

    /**
     * Overload keyed by uuid; the parameterless activateAgreement further down is a separate
     * overload, chosen by passing or omitting the uuid.
     */
    suspend fun activateAgreement(uuid: String): UserSimpleNetworkEntity

    /**
     * The part is taken exactly as the caller built it; no filename or content type is passed
     * separately, so any such details have to travel inside the part itself.
     */
    suspend fun uploadAvatar(
        uuid: String,
        file: MultipartBody.Part
    ): UserLinkNetworkEntity

    suspend fun getPassportData(uuid: String): UserPassportNetworkEntity

    suspend fun deleteAvatar(uuid: String): UserSimpleNetworkEntity


    suspend fun updateExecutorStatus(data: NetworkExecutorStatus): UserSimpleNetworkEntity

    /**
     * Unlike most reads here, the document is selected by templateId alone, with no uuid
     * parameter.
     */
    suspend fun getDocument(templateId: Int): UserDocumentNetworkEntity

    suspend fun getConfirmTimePeriod(uuid: String): ConfirmTimePeriodNetworkEntity

    /**
     * Takes a token instead of a uuid, as do uploadPerformerCheck and saveAddress; both
     * identifiers are plain Strings, so passing one where the other belongs still compiles.
     */
    suspend fun registerPerformer(token: String, data: NetworkPerformerRegistrationData)
            : UserSimpleNetworkEntity

    suspend fun uploadPerformerCheck(token: String, file: MultipartBody.Part)
            : UserSimpleNetworkEntity

    suspend fun showTasksFirstTime(): UserSimpleNetworkEntity

    suspend fun setupSelfEmployment(uuid: String): NetworkSetupSelfEmploymentEntity

    suspend fun getDocumentFields(
        uuid: String,
        documentId: Int
    ): UserDocumentFieldsNetworkEntity

    suspend fun getOffertaStatus(uuid: String): UserOffertaNetworkEntity

    suspend fun getDocumentNumberWithValidation(
        uuid: String,
        templateId: Int,
        documentNumber: String
    ): UserSimpleNetworkEntity

    suspend fun saveDocumentNumber(
        uuid: String,
        id: Int,
        data: NetworkUserDocumentNumber
    ): UserSimpleNetworkEntity

    suspend fun uploadDocumentPhoto(
        uuid: String,
        templateId: Int,
        file: MultipartBody.Part
    ): UserSimpleNetworkEntity

    suspend fun getClientProfile(uuid: String): UserClientNetworkEntity

    /**
     * Both flags have no defaults, so every caller must pass explicit values for includeMessages
     * and isFiscalNotification.
     */
    suspend fun getExecutorProfile(
        uuid: String,
        includeMessages: Boolean,
        isFiscalNotification: Boolean,
    ): UserExecutorNetworkEntity

    suspend fun changeProfile(uuid: String, data: NetworkUserEditData): UserSimpleNetworkEntity

    suspend fun saveAddress(token: String, userAddressData: NetworkUserAddressData): UserSimpleNetworkEntity

    /**
     * getUserPromoCode and getUserPromoCodeInfo share the same parameter list and return type, so
     * the compiler cannot catch a call to the wrong one.
     */
    suspend fun getUserPromoCode(uuid: String): UserPromoCodeNetworkEntity

    suspend fun getUserPromoCodeInfo(uuid: String): UserPromoCodeNetworkEntity

    suspend fun getUserReferrals(uuid: String): UserReferralsNetworkEntity

    /**
     * Parameterless overload that resolves separately from activateAgreement(uuid); removing
     * either one changes which existing calls compile.
     */
    suspend fun activateAgreement(): UserSimpleNetworkEntity

    /**
     * userRole is the core UserRole enum, the only domain-layer type this interface imports.
     */
    suspend fun getEltebexToken(uuid: String, userRole: UserRole): EltebexTokenNetworkEntity

    suspend fun getUserCreditCard(uuid: String): UserCreditCardNetworkEntity

    suspend fun archiveDocument(uuid: String, id: Int): UserSimpleNetworkEntity

    /**
     * Identified by two Int ids rather than a uuid; because both are Int, passing them in swapped
     * order still compiles.
     */
    suspend fun sendOverbooking(executorId: Int, vacancyId: Int): UserSimpleNetworkEntity


    /**
     * Parameter order is the Int id first and the uuid second, the reverse of archiveDocument and
     * getDocumentFields, which take the uuid first.
     */
    suspend fun sendOverbookingMessage(activityId: Int, uuid: String): SendOverbookingMessageEntity

    suspend fun getPaymentsStatus(uuid: String): UserPaymentsStatusNetworkEntity
}
