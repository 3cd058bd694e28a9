/*
 * Adapts the login network controller to the SMS-code onboarding repository interface by turning
 * network result types into the screen's domain states. Each suspending method runs inside the
 * injected coroutine context and maps domain input to a network entity. It then calls the
 * controller and matches the result in a `when` with no `else` branch, so every result subtype
 * must be handled. Resending the code chooses one of two controller endpoints from a recaptcha
 * flag, and both share one private mapping helper. The device UUID is read synchronously from the
 * Galvenor SDK's subscription callback.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.data

import cloud.galvenor.mobile_sdk.Galvenor
import com.seldevex.dap.mobile.core.domain.entity.enums.LoginMethod
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.domain.entity.models.user.PhoneCodeData
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.ILoginSmsCodeInputRepository
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmCodeError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmSuccess
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmSuccessEmptyData
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmUserNotFound
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterEntity
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterSuccess
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.SendCodeAgainState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.SendCodeError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.SendCodeSuccess
import com.seldevex.dap.mobile.network.controller.login.ILoginController
import com.seldevex.dap.mobile.network.controller.login.entity.LeadNetworkError
import com.seldevex.dap.mobile.network.controller.login.entity.LeadNetworkSuccess
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSmsEntity
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSmsError
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSmsSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDataNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDataNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserNotFound
import com.seldevex.dap.mobile.network.entity.NetworkLoginData
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.protocol.deprecated.ErrorResponse
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

/**
 * The injected `coroutinesContext` decides where every controller call runs, and the two mappers
 * convert between domain and network models in each direction.
 */
internal class LoginSmsCodeInputRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val loginController: ILoginController,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity
) : ILoginSmsCodeInputRepository {

    override suspend fun confirm(
        phoneCodeData: PhoneCodeData,
        deviceUuid: String
    ): ConfirmState {
        // The controller call and the result mapping both run in `coroutinesContext`, and the
        // resulting state is returned to the caller's context.
        return withContext(coroutinesContext) {
            val networkEntity = loginController.confirmLogin(
                mapToNetworkEntity.mapToNetworkPhoneCodeData(phoneCodeData),
                deviceUuid
            )
            return@withContext when (networkEntity) {
                is UserDataNetworkError -> {
                    // Only `HttpError.BadAnswer` is reported as a wrong code (`ConfirmCodeError`),
                    // and every other HTTP error type becomes the generic `ConfirmError`.
                    if (networkEntity.type == HttpError.BadAnswer) {
                        ConfirmCodeError
                    } else {
                        ConfirmError
                    }
                }
                is UserDataNetworkSuccess -> {
                    // A user id of 0 counts as no user data, so a success whose user has id 0
                    // yields `ConfirmSuccessEmptyData` and the user is not mapped.
                    if (networkEntity.user.id != 0) {
                        ConfirmSuccess(
                            mapNetworkEntity.mapClientUserData(networkEntity.user),
                            networkEntity.galvenorId
                        )
                    } else {
                        ConfirmSuccessEmptyData
                    }
                }
                is UserNotFound -> ConfirmUserNotFound(networkEntity.galvenorId)
            }
        }
    }

    override suspend fun sendCodeAgainByMethod(
        phone: String,
        method: LoginMethod,
        isRecaptcha: Boolean,
        token: String
    ): SendCodeAgainState {
        return withContext(coroutinesContext) {
            // An empty token is sent as null rather than "", so `NetworkLoginData` carries either
            // a real retry token or none.
            val retryToken: String? = if (token.isEmpty()) null else token
            val networkLoginData = NetworkLoginData(phone, method.value, retryToken)
            // When `isRecaptcha` is true the call goes to `loginV3`, and otherwise to `login`.
            // Both results pass through the same `login` helper, so the two paths produce
            // identical state types.
            if (isRecaptcha) {
                login { loginController.loginV3(networkLoginData) }
            } else {
                login { loginController.login(networkLoginData) }
            }
        }
    }

    override suspend fun registerLead(uuid: String, leadData: LeadData): LeadRegisterEntity {
        return withContext(coroutinesContext) {
            val networkEntity =
                loginController.registerLead(uuid, mapToNetworkEntity.mapToNetworkLeadData(leadData))
            // A success carries no data, while an error keeps only the network message.
            return@withContext when (networkEntity) {
                is LeadNetworkSuccess -> LeadRegisterSuccess
                is LeadNetworkError -> LeadRegisterError(networkEntity.message)
            }
        }
    }

    /**
     * The helper takes the controller call as a lambda so that both endpoints share one mapping.
     * It runs in whatever context its caller is in, which here is already `coroutinesContext`. An
     * error's message and retry time are wrapped in an `ErrorResponse`, and a success passes its
     * flag, message and retry time straight through.
     */
    private suspend fun login(networkCall: suspend () -> LoginNetworkSmsEntity): SendCodeAgainState {
        return when (val networkEntity = networkCall()) {
            is LoginNetworkSmsError -> SendCodeError(
                ErrorResponse(networkEntity.message, networkEntity.retryTime)
            )
            is LoginNetworkSmsSuccess -> SendCodeSuccess(
                networkEntity.isSuccess,
                networkEntity.message,
                networkEntity.retryTime
            )
        }
    }

    // Empty unless the callback has delivered the UUID before returning.
    override fun getGalvenorDeviceUuid(): String {
        // Starts empty, and the value is read only once, at the return below.
        var deviceUuid = ""
        Galvenor.subscribeDeviceUuid {
            deviceUuid = it
        }
        return deviceUuid
    }
}
