/*
 * Wraps the profile calls of IProfileNetworkRepository so that callers get a result entity instead
 * of a Retrofit Response or an exception. Each public method forwards its arguments to one
 * repository call. Most first turn an empty uuid into null. The method then sorts the outcome into
 * a success entity for a 2xx status, and an error entity for any other status or any thrown
 * exception. Where an error carries details, INetworkErrorFactory builds them, either from the
 * error body plus status code or from the caught exception. The class keeps no state besides its
 * two injected collaborators, so the methods need no particular call order.
 */
package com.seldevex.dap.mobile.network.controller.profile

import com.seldevex.dap.mobile.core.domain.entity.enums.SelfEmployedUserType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.network.NetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.ConfirmTimePeriodNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.ConfirmTimePeriodNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.ConfirmTimePeriodNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.NetworkSetupSelfEmploymentEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.NetworkSetupSelfEmploymentError
import com.seldevex.dap.mobile.network.controller.profile.entity.NetworkSetupSelfEmploymentSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.SendOverbookingMessageEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.SendOverbookingMessageError
import com.seldevex.dap.mobile.network.controller.profile.entity.SendOverbookingMessageSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.EltebexTokenNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.EltebexTokenNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.EltebexTokenNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserClientNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserClientNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserClientNetworkNotFound
import com.seldevex.dap.mobile.network.controller.profile.entity.UserClientNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserCreditCardNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserCreditCardNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserCreditCardNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDocumentFieldsNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDocumentFieldsNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDocumentFieldsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDocumentNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDocumentNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDocumentNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkNotFound
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserLinkNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserLinkNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserLinkNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserOffertaNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserOffertaNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserOffertaNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPassportNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPassportNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPassportNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPaymentsStatusNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPaymentsStatusNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPaymentsStatusNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPromoCodeNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPromoCodeNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPromoCodeNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserReferralsNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserReferralsNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserReferralsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSelfStatusEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSelfStatusError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSelfStatusSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkConfirmTimePeriod
import com.seldevex.dap.mobile.network.entity.NetworkPromoCode
import com.seldevex.dap.mobile.network.entity.NetworkSelfEmployedData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.NetworkUserSelfStatusData
import com.seldevex.dap.mobile.network.entity.payment.NetworkPerformerRegistrationData
import com.seldevex.dap.mobile.network.entity.payment.NetworkUserCreditData
import com.seldevex.dap.mobile.network.entity.profile.NetworkClient
import com.seldevex.dap.mobile.network.entity.profile.NetworkExecutor
import com.seldevex.dap.mobile.network.entity.profile.NetworkExecutorStatus
import com.seldevex.dap.mobile.network.entity.profile.NetworkReferrals
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserAddressData
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserDocumentNumber
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserEditData
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserLink
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserPaymentsStatus
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory

import okhttp3.MultipartBody

import retrofit2.Response

import timber.log.Timber
import javax.inject.Inject

/**
 * Every method is a suspend function that returns a value on both the success and the failure
 * path. Exceptions from the repository are caught here and never reach the caller.
 */
class ProfileInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IProfileNetworkRepository
) : IProfileInteractor {

    /**
     * Shared by every method here that returns UserSimpleNetworkEntity. It runs the given
     * repository call and reduces the outcome to two shapes. A 2xx status gives
     * UserSimpleNetworkSuccess, and the response body is discarded. A non-2xx status or a thrown
     * exception gives UserSimpleNetworkError with the type and message from the error factory.
     */
    private suspend fun networkRequest(
        networkCall: suspend () -> Response<NetworkSimpleData>
    ): UserSimpleNetworkEntity {
        return try {
            // The lambda is invoked inside the try. Exceptions raised by the repository, or by
            // execute() in the upload lambdas, therefore land in the catch below.
            val response = networkCall()
            // isSuccessful is true only for codes 200 to 299. For example, 204 counts as success,
            // while 304, 401 or 500 take the error branch.
            if (response.isSuccessful) {
                UserSimpleNetworkSuccess
            } else {
                // A missing error body becomes an empty string, so the factory is still called and
                // still receives the status code. OkHttp's string() consumes the body stream,
                // which is why it is read once into a local.
                val errorBody: String = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                UserSimpleNetworkError(error.type, error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // No response exists on this path, so the factory gets only the exception and no
            // status code.
            val error: NetworkError = errorFactory.getNetworkError(e)
            UserSimpleNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * Overload without arguments. The overload at the end of the class sends a uuid instead.
     */
    override suspend fun activateAgreement(): UserSimpleNetworkEntity {
        return networkRequest { repository.activateAgreement() }
    }

    override suspend fun archiveDocument(uuid: String, id: Int): UserSimpleNetworkEntity {
        // ifEmpty { null } is the convention used throughout this class: "" becomes null, while a
        // value such as "42" is passed unchanged. The id is forwarded as given.
        return networkRequest { repository.archiveDocument(uuid.ifEmpty { null }, id) }
    }

    override suspend fun changeProfile(
        uuid: String,
        data: NetworkUserEditData
    ): UserSimpleNetworkEntity {
        // The edit data is forwarded unchanged; only the uuid is normalised.
        return networkRequest { repository.changeProfile(uuid.ifEmpty { null }, data) }
    }

    override suspend fun deleteAvatar(uuid: String): UserSimpleNetworkEntity {
        return networkRequest { repository.deleteAvatar(uuid.ifEmpty { null }) }
    }

    /**
     * Unlike most methods here, an empty uuid is not sent as null. The method returns early
     * instead.
     */
    override suspend fun getClientProfile(uuid: String): UserClientNetworkEntity {
        // With "" no request is made and UserClientNetworkNotFound comes back. Callers can
        // therefore tell a missing id apart from a failed request, which yields
        // UserClientNetworkError.
        if (uuid.isEmpty()) {
            Timber.d("getProfile - /api/v2/client/combined/{uuid} - empty token")
            return UserClientNetworkNotFound
        }

        return try {
            val response = repository.getClientProfile(uuid)
            if (response.isSuccessful) {
                // A 2xx response without a body still counts as success and carries a
                // default-constructed NetworkClient rather than an error.
                val client: NetworkClient = response.body() ?: NetworkClient()
                UserClientNetworkSuccess(client)
            } else {
                val errorBody: String = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                UserClientNetworkError(error.type, error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error: NetworkError = errorFactory.getNetworkError(e)
            UserClientNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * Every failure, whether a non-2xx status or an exception, collapses into the single
     * ConfirmTimePeriodNetworkError, with no type or message.
     */
    override suspend fun getConfirmTimePeriod(uuid: String): ConfirmTimePeriodNetworkEntity {
        return try {
            val actualExecutorUuid: String? = uuid.ifEmpty { null }
            val response = repository.getConfirmTimePeriod(actualExecutorUuid)
            if (response.isSuccessful) {
                // A missing body is replaced by a default NetworkConfirmTimePeriod, so success
                // always holds a non-null value.
                val periodData = response.body() ?: NetworkConfirmTimePeriod()
                ConfirmTimePeriodNetworkSuccess(periodData)
            } else {
                ConfirmTimePeriodNetworkError
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ConfirmTimePeriodNetworkError
        }
    }

    /**
     * Only the status code decides the outcome. The response body is ignored, and
     * UserDocumentNetworkSuccess carries no data.
     */
    override suspend fun getDocument(templateId: Int): UserDocumentNetworkEntity {
        return try {
            val response = repository.getDocument(templateId)
            if (response.isSuccessful) {
                UserDocumentNetworkSuccess
            } else {
                UserDocumentNetworkError
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UserDocumentNetworkError
        }
    }

    /**
     * Status only: success carries no fields, and failure carries no error detail.
     */
    override suspend fun getDocumentFields(
        uuid: String,
        documentId: Int
    ): UserDocumentFieldsNetworkEntity {
        return try {
            val actualExecutorUuid: String? = uuid.ifEmpty { null }
            val response = repository.getDocumentFields(actualExecutorUuid, documentId)
            if (response.isSuccessful) {
                UserDocumentFieldsNetworkSuccess
            } else {
                UserDocumentFieldsNetworkError
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UserDocumentFieldsNetworkError
        }
    }

    /**
     * The raw documentNumber string is wrapped in NetworkUserDocumentNumber here.
     * saveDocumentNumber, by contrast, receives the wrapper ready-made.
     */
    override suspend fun getDocumentNumberWithValidation(
        uuid: String,
        templateId: Int,
        documentNumber: String
    ): UserSimpleNetworkEntity {
        return networkRequest {
            repository.getDocumentNumberWithValidation(
                uuid.ifEmpty { null },
                templateId,
                NetworkUserDocumentNumber(documentNumber)
            )
        }
    }

    /**
     * The two flags go to the repository unchanged. An empty uuid short-circuits to
     * UserExecutorNetworkNotFound without a request, just as getClientProfile does.
     */
    override suspend fun getExecutorProfile(
        uuid: String,
        includeMessages: Boolean,
        isFiscalNotification: Boolean
    ): UserExecutorNetworkEntity {
        if (uuid.isEmpty()) {
            Timber.d("getProfile - /api/v2/executor/combined/{uuid} - empty token")
            return UserExecutorNetworkNotFound
        }

        return try {
            val response = repository.getExecutorProfile(uuid, includeMessages, isFiscalNotification)
            if (response.isSuccessful) {
                // An empty 2xx body gives a default NetworkExecutor, so a success never carries
                // null.
                val executor: NetworkExecutor = response.body() ?: NetworkExecutor()
                UserExecutorNetworkSuccess(executor)
            } else {
                val errorBody: String = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                UserExecutorNetworkError(error.type, error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error: NetworkError = errorFactory.getNetworkError(e)
            UserExecutorNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * Status only: success and failure are both bare objects with no payload.
     */
    override suspend fun getOffertaStatus(uuid: String): UserOffertaNetworkEntity {
        return try {
            val actualExecutorUuid: String? = uuid.ifEmpty { null }
            val response = repository.getOffertaStatus(actualExecutorUuid)
            if (response.isSuccessful) {
                UserOffertaNetworkSuccess
            } else {
                UserOffertaNetworkError
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UserOffertaNetworkError
        }
    }

    /**
     * Status only, like getOffertaStatus. The response body is not read.
     */
    override suspend fun getPassportData(uuid: String): UserPassportNetworkEntity {
        return try {
            val actualExecutorUuid: String? = uuid.ifEmpty { null }
            val response = repository.getPassportData(actualExecutorUuid)
            if (response.isSuccessful) {
                UserPassportNetworkSuccess
            } else {
                UserPassportNetworkError
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UserPassportNetworkError
        }
    }

    /**
     * The error entity here keeps only errorMessage. The type the factory computes is dropped,
     * unlike in getUserCreditCard.
     */
    override suspend fun getPaymentsStatus(uuid: String): UserPaymentsStatusNetworkEntity {
        return try {
            val actualExecutorUuid: String? = uuid.ifEmpty { null }
            val response = repository.getPaymentsStatus(actualExecutorUuid)
            if (response.isSuccessful) {
                val status = response.body() ?: NetworkUserPaymentsStatus()
                UserPaymentsStatusNetworkSuccess(status)
            } else {
                val errorBody: String = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                UserPaymentsStatusNetworkError(error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            UserPaymentsStatusNetworkError(error.errorMessage)
        }
    }

    /**
     * The role goes to the repository as its value property, not as the enum itself.
     */
    override suspend fun getEltebexToken(
        uuid: String,
        userRole: UserRole
    ): EltebexTokenNetworkEntity {
        return try {
            // The uuid is passed unchanged, with no empty-to-null conversion.
            val response = repository.getEltebexToken(uuid, userRole.value)
            // The body is read before the status check so that both can be tested in one
            // condition.
            val body = response.body()
            // Success needs both a 2xx status and a non-null body. A 2xx with an empty body
            // becomes EltebexTokenNetworkError, whereas the methods above substitute a default
            // object in that case.
            if (body != null && response.isSuccessful) {
                EltebexTokenNetworkSuccess(body)
            } else {
                EltebexTokenNetworkError
            }
        } catch (t: Throwable) {
            // This catches Throwable, so Errors as well as Exceptions end up as
            // EltebexTokenNetworkError.
            t.printStackTrace()
            EltebexTokenNetworkError
        }
    }

    /**
     * Same empty-to-null rule. A non-2xx status keeps both the error type and the message.
     */
    override suspend fun getUserCreditCard(uuid: String): UserCreditCardNetworkEntity {
        return try {
            val actualClientUuid: String? = uuid.ifEmpty { null }
            val response = repository.getCreditCard(actualClientUuid)
            if (response.isSuccessful) {
                val cardData: NetworkUserCreditData = response.body() ?: NetworkUserCreditData()
                UserCreditCardNetworkSuccess(cardData)
            } else {
                val errorBody: String = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                UserCreditCardNetworkError(error.type, error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            UserCreditCardNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * Fallback body and error handling match getUserPromoCodeInfo below. The two methods differ
     * only in the repository call they make.
     */
    override suspend fun getUserPromoCode(uuid: String): UserPromoCodeNetworkEntity {
        return try {
            val actualExecutorUuid: String? = uuid.ifEmpty { null }
            val response = repository.getUserPromoCode(actualExecutorUuid)
            if (response.isSuccessful) {
                UserPromoCodeNetworkSuccess(response.body() ?: NetworkPromoCode())
            } else {
                val errorBody: String = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                UserPromoCodeNetworkError(error.type, error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            UserPromoCodeNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * Shares the result types of getUserPromoCode, so callers cannot tell from the result which of
     * the two calls produced it.
     */
    override suspend fun getUserPromoCodeInfo(uuid: String): UserPromoCodeNetworkEntity {
        return try {
            val actualExecutorUuid: String? = uuid.ifEmpty { null }
            val response = repository.getUserPromoCodeInfo(actualExecutorUuid)
            if (response.isSuccessful) {
                UserPromoCodeNetworkSuccess(response.body() ?: NetworkPromoCode())
            } else {
                val errorBody: String = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                UserPromoCodeNetworkError(error.type, error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            UserPromoCodeNetworkError(error.type, error.errorMessage)
        }
    }

    /**
     * Errors keep only errorMessage, and an empty 2xx body yields a default NetworkReferrals.
     */
    override suspend fun getUserReferrals(uuid: String): UserReferralsNetworkEntity {
        return try {
            val actualExecutorUuid: String? = uuid.ifEmpty { null }
            val response = repository.getUserReferrals(actualExecutorUuid)
            if (response.isSuccessful) {
                val referrals = response.body() ?: NetworkReferrals()
                UserReferralsNetworkSuccess(referrals)
            } else {
                val errorBody: String = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                UserReferralsNetworkError(error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            UserReferralsNetworkError(error.errorMessage)
        }
    }

    /**
     * Success always carries data: an empty body becomes a default NetworkUserSelfStatusData.
     * Errors carry only the message.
     */
    override suspend fun getUserSelfStatus(uuid: String): UserSelfStatusEntity {
        return try {
            val actualExecutorUuid: String? = uuid.ifEmpty { null }
            val response = repository.getUserSelfStatus(actualExecutorUuid)
            if (response.isSuccessful) {
                UserSelfStatusSuccess(response.body() ?: NetworkUserSelfStatusData())
            } else {
                val errorBody: String = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                UserSelfStatusError(error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            UserSelfStatusError(error.errorMessage)
        }
    }

    /**
     * token is passed unchanged with no empty-to-null conversion, so "" reaches the repository as
     * "".
     */
    override suspend fun registerPerformer(
        token: String,
        data: NetworkPerformerRegistrationData
    ): UserSimpleNetworkEntity {
        return networkRequest { repository.registerPerformer(token, data) }
    }

    /**
     * The repository method called is updateAddressByUser. The token, like registerPerformer's, is
     * not normalised.
     */
    override suspend fun saveAddress(
        token: String,
        userAddressData: NetworkUserAddressData
    ): UserSimpleNetworkEntity {
        return networkRequest { repository.updateAddressByUser(token, userAddressData) }
    }

    /**
     * data is forwarded as given, and only the uuid goes through ifEmpty.
     */
    override suspend fun saveDocumentNumber(
        uuid: String,
        id: Int,
        data: NetworkUserDocumentNumber
    ): UserSimpleNetworkEntity {
        return networkRequest {
            repository.addDocumentNumber(
                uuid.ifEmpty { null },
                id,
                data
            )
        }
    }

    /**
     * Both ids are forwarded as plain ints, and no uuid is involved.
     */
    override suspend fun sendOverbooking(
        executorId: Int,
        vacancyId: Int
    ): UserSimpleNetworkEntity {
        return networkRequest { repository.sendOverbooking(executorId, vacancyId) }
    }

    /**
     * The outcome is a bare success or error object with no error detail.
     */
    override suspend fun sendOverbookingMessage(
        activityId: Int,
        uuid: String
    ): SendOverbookingMessageEntity {
        return try {
            // The repository receives uuid first and activityId second, the reverse of this
            // method's parameter order. The uuid is not converted to null when empty.
            val response = repository.sendMessageVacancyOverbooking(uuid, activityId)
            if (response.isSuccessful) SendOverbookingMessageSuccess else SendOverbookingMessageError
        } catch (e: Exception) {
            e.printStackTrace()
            SendOverbookingMessageError
        }
    }

    /**
     * The caller cannot choose the value sent: the request body is always built with
     * SelfEmployedUserType.APPROVE.
     */
    override suspend fun setupSelfEmployment(uuid: String): NetworkSetupSelfEmploymentEntity {
        return try {
            val data = NetworkSelfEmployedData(SelfEmployedUserType.APPROVE)
            val actualExecutorUuid: String? = uuid.ifEmpty { null }
            // The empty-to-null rule applies to the uuid. Any non-2xx status or exception becomes
            // NetworkSetupSelfEmploymentError.
            val response = repository.setSelfEmployed(actualExecutorUuid, data)
            if (response.isSuccessful) {
                NetworkSetupSelfEmploymentSuccess
            } else {
                NetworkSetupSelfEmploymentError
            }
        } catch (e: Exception) {
            e.printStackTrace()
            NetworkSetupSelfEmploymentError
        }
    }

    /**
     * Takes no arguments, and the result only reports success or failure of the call.
     */
    override suspend fun showTasksFirstTime(): UserSimpleNetworkEntity {
        return networkRequest { repository.showTasksFirstTime() }
    }

    /**
     * The status object is forwarded unchanged, and no uuid is sent alongside it.
     */
    override suspend fun updateExecutorStatus(
        data: NetworkExecutorStatus
    ): UserSimpleNetworkEntity {
        return networkRequest { repository.updateExecutorStatus(data) }
    }

    override suspend fun uploadAvatar(
        uuid: String,
        file: MultipartBody.Part
    ): UserLinkNetworkEntity {
        return try {
            // The repository returns a Retrofit Call here. execute() performs it synchronously,
            // blocking the current thread until the response or an exception arrives; either
            // outcome is handled below.
            val response = repository.uploadAvatar(uuid.ifEmpty { null }, file).execute()
            if (response.isSuccessful) {
                // An empty 2xx body yields a default NetworkUserLink.
                val linkData: NetworkUserLink = response.body() ?: NetworkUserLink()
                UserLinkNetworkSuccess(linkData)
            } else {
                val errorBody: String = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                // Only the message is kept; the error type from the factory is not passed on.
                UserLinkNetworkError(error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            UserLinkNetworkError(error.errorMessage)
        }
    }

    override suspend fun uploadDocumentPhoto(
        uuid: String,
        templateId: Int,
        file: MultipartBody.Part
    ): UserSimpleNetworkEntity {
        // execute() runs inside the lambda, so networkRequest catches its exceptions and maps its
        // status the same way as for the suspend calls.
        return networkRequest {
            repository.uploadDocumentPhoto(
                uuid.ifEmpty { null },
                templateId,
                file
            ).execute()
        }
    }

    override suspend fun uploadPerformerCheck(
        token: String,
        file: MultipartBody.Part
    ): UserSimpleNetworkEntity {
        return networkRequest {
            // The token is passed as given, and the Call is executed synchronously inside
            // networkRequest.
            repository.uploadPerformerCheck(token, file).execute()
        }
    }

    /**
     * Overload of the argument-less activateAgreement. It sends the uuid, or null when the uuid is
     * empty, to the repository's one-argument variant.
     */
    override suspend fun activateAgreement(uuid: String): UserSimpleNetworkEntity {
        return networkRequest { repository.activateAgreement(uuid.ifEmpty { null }) }
    }
}
