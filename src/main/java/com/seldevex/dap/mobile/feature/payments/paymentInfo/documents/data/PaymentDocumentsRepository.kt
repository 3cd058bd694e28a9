/*
 * Implements the payment-documents repository over the profile network controller. Each call runs
 * on the injected coroutine context, sends the token and payload, and turns the controller's
 * result into a feature domain entity. A BadAnswer network error becomes the message-less
 * ErrorLoad result, any other error type keeps the server message, and the success object maps to
 * the success result. Registration data is first converted to its network form.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.data

import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.IPaymentDocumentsRepository
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserRegisterPerformerEntity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserRegisterPerformerError
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserRegisterPerformerErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserRegisterPerformerSuccess
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserUploadCheckEntity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserUploadCheckError
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserUploadCheckErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserUploadCheckSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.entity.enums.HttpError

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import javax.inject.Inject

class PaymentDocumentsRepository @Inject constructor(
    private val profileController: IProfileController,
    private val coroutinesContext: CoroutineContext,
    private val mapToNetworkEntity: MapToNetworkEntity
) : IPaymentDocumentsRepository {
    override suspend fun uploadPerformerCheck(
        token: String,
        file: MultipartBody.Part
    ): UserUploadCheckEntity {
        // withContext switches to the injected context and returns the when's value; each
        // return@withContext leaves only that lambda, not the whole function.
        return withContext(coroutinesContext) {
            when (val entity = profileController.uploadPerformerCheck(token, file)) {
                is UserSimpleNetworkError -> {
                    // BadAnswer is singled out into a distinct load-error result with no message;
                    // every other HttpError carries entity.message through.
                    when (entity.type) {
                        HttpError.BadAnswer -> {
                            return@withContext UserUploadCheckErrorLoad
                        }
                        else -> {
                            return@withContext UserUploadCheckError(entity.message)
                        }
                    }
                }
                // Matched by equality, so this is a single object; because this when is the
                // lambda's value it must be exhaustive, so these two branches cover every
                // controller result.
                UserSimpleNetworkSuccess -> {
                    return@withContext UserUploadCheckSuccess
                }
            }
        }
    }

    override suspend fun registerPerformer(
        token: String,
        data: PerformerRegistrationData
    ): UserRegisterPerformerEntity {
        return withContext(coroutinesContext) {
            // Mapping runs inside withContext, so the conversion also executes on the injected
            // context.
            val networkData = mapData(data)
            when (val entity = profileController.registerPerformer(token, networkData)) {
                is UserSimpleNetworkError -> {
                    // Same error split as the upload: BadAnswer gives the load error, anything
                    // else keeps the message.
                    when (entity.type) {
                        HttpError.BadAnswer -> {
                            return@withContext UserRegisterPerformerErrorLoad
                        }
                        else -> {
                            return@withContext UserRegisterPerformerError(entity.message)
                        }
                    }
                }
                UserSimpleNetworkSuccess -> {
                    return@withContext UserRegisterPerformerSuccess
                }
            }
        }
    }

    /**
     * Delegates to the injected mapper to build the network form of the registration data.
     */
    private fun mapData(data: PerformerRegistrationData) = mapToNetworkEntity
        .mapToNetworkPerformerRegistrationData(data)

}
