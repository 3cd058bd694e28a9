/*
 * Declares the same suspend operations as IProfileController, with identical names, parameter
 * lists and return types, so an implementation can forward each call one to one. Because the
 * results are the network entities themselves, code depending on this interface still sees
 * transport-layer types such as UserSimpleNetworkEntity and MultipartBody.Part. Every method must
 * be called from a coroutine, and the interface holds no state and imposes no order between calls.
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

interface IProfileInteractor {

    suspend fun getUserSelfStatus(uuid: String): UserSelfStatusEntity

    /**
     * Keyed by uuid; its parameterless counterpart is activateAgreement() further down, and both
     * have to stay in step with the two overloads in IProfileController.
     */
    suspend fun activateAgreement(uuid: String)
    : UserSimpleNetworkEntity

    suspend fun uploadAvatar(
        uuid: String,
        file: MultipartBody.Part
    ): UserLinkNetworkEntity

    suspend fun getPassportData(uuid: String)
    : UserPassportNetworkEntity

    suspend fun deleteAvatar(uuid: String): UserSimpleNetworkEntity


    /**
     * Takes no uuid, only the NetworkExecutorStatus payload.
     */
    suspend fun updateExecutorStatus(
        data: NetworkExecutorStatus,
        ): UserSimpleNetworkEntity

    suspend fun getDocument(
        templateId: Int,
        ): UserDocumentNetworkEntity

    suspend fun getConfirmTimePeriod(
        uuid: String
        ): ConfirmTimePeriodNetworkEntity

    /**
     * The token comes before the data payload; a caller that only holds a uuid cannot use this
     * method, since the signature accepts only a token.
     */
    suspend fun registerPerformer(
        token: String,
        data: NetworkPerformerRegistrationData
        ): UserSimpleNetworkEntity

    suspend fun uploadPerformerCheck(
        token: String,
        file: MultipartBody.Part,
    ): UserSimpleNetworkEntity

    suspend fun showTasksFirstTime(): UserSimpleNetworkEntity

    suspend fun setupSelfEmployment(
        uuid: String,
    ): NetworkSetupSelfEmploymentEntity

    /**
     * documentId is distinct from the templateId used by getDocument, uploadDocumentPhoto and
     * getDocumentNumberWithValidation; all are Int, so mixing them up still compiles.
     */
    suspend fun getDocumentFields(
        uuid: String,
        documentId: Int,
    ): UserDocumentFieldsNetworkEntity

    suspend fun getOffertaStatus(
        uuid: String
    ): UserOffertaNetworkEntity

    /**
     * Returns only UserSimpleNetworkEntity, so the result of the check has to be read from that
     * shared entity rather than from a dedicated type.
     */
    suspend fun getDocumentNumberWithValidation(
        uuid: String,
        templateId: Int,
        documentNumber: String
    ): UserSimpleNetworkEntity

    /**
     * id is an Int separate from templateId; the number travels inside the
     * NetworkUserDocumentNumber payload, not as the plain String used by
     * getDocumentNumberWithValidation.
     */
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

    suspend fun getClientProfile(
        uuid: String,
    ): UserClientNetworkEntity

    /**
     * Same two required Boolean flags as the controller version, in the same order; since both are
     * Boolean, swapping the arguments compiles without any warning.
     */
    suspend fun getExecutorProfile(
        uuid: String,
        includeMessages: Boolean,
        isFiscalNotification: Boolean,
    ): UserExecutorNetworkEntity

    suspend fun changeProfile(
        uuid: String,
        data: NetworkUserEditData,
    ): UserSimpleNetworkEntity

    suspend fun saveAddress(
        token: String,
        userAddressData: NetworkUserAddressData,
    ): UserSimpleNetworkEntity

    suspend fun getUserPromoCode(
        uuid: String,
    ): UserPromoCodeNetworkEntity

    suspend fun getUserPromoCodeInfo(
        uuid: String,
    ): UserPromoCodeNetworkEntity

    suspend fun getUserReferrals(
        uuid: String,
    ): UserReferralsNetworkEntity

    suspend fun activateAgreement(): UserSimpleNetworkEntity

    suspend fun getEltebexToken(
        uuid: String,
        userRole: UserRole,
    ): EltebexTokenNetworkEntity

    suspend fun getUserCreditCard(
        uuid: String,
    ): UserCreditCardNetworkEntity

    suspend fun archiveDocument(
        uuid: String,
        id: Int,
    ): UserSimpleNetworkEntity

    /**
     * Any change to the order of executorId and vacancyId must be matched in IProfileController
     * and in every caller, because swapped positional Int arguments would not be caught.
     */
    suspend fun sendOverbooking(
        executorId: Int,
        vacancyId: Int,
    ): UserSimpleNetworkEntity

    suspend fun sendOverbookingMessage(
        activityId: Int,
        uuid: String,
    ): SendOverbookingMessageEntity

    /**
     * Returns UserPaymentsStatusNetworkEntity, which is separate from the
     * TransferStatusNetworkEntity success/error result used for transfers.
     */
    suspend fun getPaymentsStatus(
        uuid: String,
    ): UserPaymentsStatusNetworkEntity
}
