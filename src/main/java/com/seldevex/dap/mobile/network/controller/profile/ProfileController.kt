/*
 * Exposes the profile network operations of IProfileController by forwarding every call, with the
 * same arguments in the same order, to the injected IProfileInteractor and returning its result
 * as-is. Each method is a suspend function, so it runs inside a coroutine and simply awaits the
 * interactor, adding no threading, retries, caching or error handling; any exception the
 * interactor throws reaches the caller. The interactor is the only state, so this class requires
 * no call order of its own. Several results are sealed types whose error cases are data objects,
 * so those failures come back as values rather than exceptions.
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
import javax.inject.Inject

/**
 * Constructor injection through javax.inject lets a container supply the interactor; the private
 * val is the controller's only field.
 */
public class ProfileController @Inject constructor(private val interactor: IProfileInteractor) : IProfileController {
    /**
     * Overload that passes no identifier; Kotlin picks it or the uuid variant below by argument
     * count, and each calls the matching interactor overload.
     */
    public override suspend fun activateAgreement(): UserSimpleNetworkEntity {
        return interactor.activateAgreement()
    }

    public override suspend fun activateAgreement(uuid: String): UserSimpleNetworkEntity {
        return interactor.activateAgreement(uuid)
    }

    public override suspend fun archiveDocument(
        uuid: String,
        id: Int,
    ): UserSimpleNetworkEntity {
        return interactor.archiveDocument(uuid, id)
    }

    public override suspend fun changeProfile(uuid: String, data: NetworkUserEditData):
        UserSimpleNetworkEntity {
        return interactor.changeProfile(uuid, data)
    }

    public override suspend fun deleteAvatar(uuid: String): UserSimpleNetworkEntity {
        return interactor.deleteAvatar(uuid)
    }

    public override suspend fun getClientProfile(uuid: String): UserClientNetworkEntity {
        return interactor.getClientProfile(uuid)
    }

    /**
     * The sealed result means a when over it must cover ConfirmTimePeriodNetworkError as well as
     * ConfirmTimePeriodNetworkSuccess, whose item holds the data.
     */
    public override suspend fun getConfirmTimePeriod(uuid: String):
        ConfirmTimePeriodNetworkEntity {
        return interactor.getConfirmTimePeriod(uuid)
    }

    /**
     * Keyed only by templateId, unlike the other document calls here, which also pass the user's
     * uuid.
     */
    public override suspend fun getDocument(templateId: Int): UserDocumentNetworkEntity {
        return interactor.getDocument(templateId)
    }

    public override suspend fun getDocumentFields(uuid: String, documentId: Int):
        UserDocumentFieldsNetworkEntity {
        return interactor.getDocumentFields(uuid, documentId)
    }

    /**
     * uuid and documentNumber are both Strings, so swapping them still compiles and is forwarded
     * unnoticed; keep the order uuid, templateId, documentNumber.
     */
    public override suspend fun getDocumentNumberWithValidation(
        uuid: String,
        templateId: Int,
        documentNumber: String,
    ): UserSimpleNetworkEntity {
        return interactor.getDocumentNumberWithValidation(uuid, templateId, documentNumber)
    }

    /**
     * Both flags are passed straight through with no defaults here, so every caller must choose
     * them explicitly.
     */
    public override suspend fun getExecutorProfile(
        uuid: String,
        includeMessages: Boolean,
        isFiscalNotification: Boolean,
    ): UserExecutorNetworkEntity {
        return interactor.getExecutorProfile(uuid, includeMessages, isFiscalNotification)
    }

    public override suspend fun getOffertaStatus(uuid: String): UserOffertaNetworkEntity {
        return interactor.getOffertaStatus(uuid)
    }

    public override suspend fun getPassportData(uuid: String): UserPassportNetworkEntity {
        return interactor.getPassportData(uuid)
    }

    public override suspend fun getPaymentsStatus(uuid: String): UserPaymentsStatusNetworkEntity {
        return interactor.getPaymentsStatus(uuid)
    }

    /**
     * The result is sealed, so a failed lookup can arrive as EltebexTokenNetworkError rather than
     * as an exception.
     */
    public override suspend fun getEltebexToken(uuid: String, userRole: UserRole):
        EltebexTokenNetworkEntity {
        return interactor.getEltebexToken(uuid, userRole)
    }

    public override suspend fun getUserCreditCard(uuid: String): UserCreditCardNetworkEntity {
        return interactor.getUserCreditCard(uuid)
    }

    public override suspend fun getUserPromoCode(uuid: String): UserPromoCodeNetworkEntity {
        return interactor.getUserPromoCode(uuid)
    }

    public override suspend fun getUserPromoCodeInfo(uuid: String): UserPromoCodeNetworkEntity {
        return interactor.getUserPromoCodeInfo(uuid)
    }

    public override suspend fun getUserReferrals(uuid: String): UserReferralsNetworkEntity {
        return interactor.getUserReferrals(uuid)
    }

    public override suspend fun getUserSelfStatus(uuid: String): UserSelfStatusEntity {
        return interactor.getUserSelfStatus(uuid)
    }

    /**
     * This call, saveAddress and uploadPerformerCheck take a token string instead of a uuid and
     * forward it unchanged.
     */
    public override suspend fun registerPerformer(
        token: String,
        data: NetworkPerformerRegistrationData,
    ): UserSimpleNetworkEntity {
        return interactor.registerPerformer(token, data)
    }

    public override suspend fun saveAddress(token: String, userAddressData: NetworkUserAddressData):
        UserSimpleNetworkEntity {
        return interactor.saveAddress(token, userAddressData)
    }

    public override suspend fun saveDocumentNumber(
        uuid: String,
        id: Int,
        data: NetworkUserDocumentNumber,
    ): UserSimpleNetworkEntity {
        return interactor.saveDocumentNumber(uuid, id, data)
    }

    /**
     * executorId and vacancyId are both Int and forwarded positionally, so swapped arguments
     * compile and reach the interactor reversed.
     */
    public override suspend fun sendOverbooking(executorId: Int, vacancyId: Int): UserSimpleNetworkEntity {
        return interactor.sendOverbooking(executorId, vacancyId)
    }

    /**
     * activityId comes before uuid here, the reverse of most methods; the result is a sealed
     * success or error singleton with no payload.
     */
    public override suspend fun sendOverbookingMessage(activityId: Int, uuid: String):
        SendOverbookingMessageEntity {
        return interactor.sendOverbookingMessage(activityId, uuid)
    }

    /**
     * Both outcomes are data objects, so callers learn only success or failure, checked with is or
     * ==.
     */
    public override suspend fun setupSelfEmployment(uuid: String):
        NetworkSetupSelfEmploymentEntity {
        return interactor.setupSelfEmployment(uuid)
    }

    public override suspend fun showTasksFirstTime(): UserSimpleNetworkEntity {
        return interactor.showTasksFirstTime()
    }

    public override suspend fun updateExecutorStatus(data: NetworkExecutorStatus):
        UserSimpleNetworkEntity {
        return interactor.updateExecutorStatus(data)
    }

    /**
     * Returns UserLinkNetworkEntity, unlike the other uploads; the multipart part goes through
     * exactly as the caller built it, including its name and media type.
     */
    public override suspend fun uploadAvatar(uuid: String, file: MultipartBody.Part):
        UserLinkNetworkEntity {
        return interactor.uploadAvatar(uuid, file)
    }

    /**
     * The photo is tied to a template id rather than a document id, matching getDocument and
     * getDocumentNumberWithValidation.
     */
    public override suspend fun uploadDocumentPhoto(
        uuid: String,
        templateId: Int,
        file: MultipartBody.Part,
    ): UserSimpleNetworkEntity {
        return interactor.uploadDocumentPhoto(uuid, templateId, file)
    }

    public override suspend fun uploadPerformerCheck(token: String, file: MultipartBody.Part):
        UserSimpleNetworkEntity {
        return interactor.uploadPerformerCheck(token, file)
    }
}
