/*
 * Top-level contract for the sign-in and registration requests. Each method suspends and returns a
 * non-null entity, so an implementation must either produce a result or throw. LoginController
 * implements it by passing every call to ILoginInteractor with the same arguments in the same
 * order. The parameters are nullable throughout, so this layer rejects no input on its own.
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

interface ILoginController {

    suspend fun checkEmail(
        email: String?
    ): CheckEmailNetworkEntity

    /**
     * deviceUuid travels apart from the code data, and the repository sends it as a request
     * header.
     */
    suspend fun confirmLogin(
        phoneCodeData: NetworkPhoneCodeData?,
        deviceUuid: String?
    ): UserDataNetworkEntity

    suspend fun login(
        loginData: NetworkLoginData?
    ): LoginNetworkSmsEntity

    /**
     * Same signature as login; the repository maps it to a different versioned API path.
     */
    suspend fun loginV3(
        loginData: NetworkLoginData?
    ): LoginNetworkSmsEntity

    suspend fun registerDirector(
        uuid: String?, data: NetworkDirectorRegisterData?
    ): LoginNetworkEntity

    /**
     * uuid is optional, and the repository sends it as a request header.
     */
    suspend fun registerLead(
        uuid: String?,

        data: NetworkLeadRegisterData?
    ): LeadNetworkEntity

    suspend fun registerUser(
        userData: NetworkUserRegistrationData?
    ): UserRegisterDataNetworkEntity

    suspend fun sendEmailAgain(
        token: String?
    ): LoginNetworkEntity

    suspend fun verifyDirectorCode(
        data: NetworkDirectorCodeData?
    ): LoginNetworkEntity
}
