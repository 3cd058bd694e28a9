/*
 * Outermost implementation of the login API. It is injected by constructor and passes every call
 * to ILoginInteractor with the same arguments, in the same order. It adds no validation, caching
 * or error handling, so any exception thrown below reaches its caller, and it returns results
 * exactly as the interactor produced them.
 */
package com.seldevex.dap.mobile.network.controller.login

import com.seldevex.dap.mobile.network.controller.login.entity.CheckEmailNetworkEntity
import com.seldevex.dap.mobile.network.controller.login.entity.LeadNetworkEntity
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkEntity
import com.seldevex.dap.mobile.network.controller.login.entity.LoginNetworkSmsEntity
import com.seldevex.dap.mobile.network.controller.login.entity.UserRegisterDataNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserDataNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkDirectorCodeData
import com.seldevex.dap.mobile.network.entity.NetworkDirectorRegisterData
import com.seldevex.dap.mobile.network.entity.NetworkLeadRegisterData
import com.seldevex.dap.mobile.network.entity.NetworkLoginData
import com.seldevex.dap.mobile.network.entity.NetworkPhoneCodeData
import com.seldevex.dap.mobile.network.entity.NetworkUserRegistrationData
import javax.inject.Inject

class LoginController @Inject constructor(
    private val interactor: ILoginInteractor
) : ILoginController {

    override suspend fun checkEmail(email: String?): CheckEmailNetworkEntity {
        return interactor.checkEmail(email)
    }

    /**
     * The argument order matches ILoginInteractor, but ILoginRepository.confirmLogin takes the
     * device uuid first, so wiring these layers needs care to avoid swapping the arguments.
     */
    override suspend fun confirmLogin(
        phoneCodeData: NetworkPhoneCodeData?, deviceUuid: String?
    ): UserDataNetworkEntity {
        return interactor.confirmLogin(phoneCodeData, deviceUuid)
    }

    override suspend fun login(loginData: NetworkLoginData?): LoginNetworkSmsEntity {
        return interactor.login(loginData)
    }

    /**
     * The API version is chosen by calling this method instead of login; no flag is involved.
     */
    override suspend fun loginV3(loginData: NetworkLoginData?): LoginNetworkSmsEntity {
        return interactor.loginV3(loginData)
    }

    override suspend fun registerDirector(
        uuid: String?, data: NetworkDirectorRegisterData?
    ): LoginNetworkEntity {
        return interactor.registerDirector(uuid, data)
    }

    /**
     * A null uuid is passed on as is; at the repository it means the uuid header is left out.
     */
    override suspend fun registerLead(
        uuid: String?,
        data: NetworkLeadRegisterData?
    ): LeadNetworkEntity {
        return interactor.registerLead(uuid, data)
    }

    override suspend fun registerUser(userData: NetworkUserRegistrationData?): UserRegisterDataNetworkEntity {
        return interactor.registerUser(userData)
    }

    /**
     * A null token is also passed on, although the repository's path parameter does not accept
     * null.
     */
    override suspend fun sendEmailAgain(token: String?): LoginNetworkEntity {
        return interactor.sendEmailAgain(token)
    }

    override suspend fun verifyDirectorCode(data: NetworkDirectorCodeData?): LoginNetworkEntity {
        return interactor.verifyDirectorCode(data)
    }
}
