/*
 * Middle-layer contract between LoginController and the Retrofit ILoginRepository. Its methods
 * match the repository's one for one. They return entity types, while the repository returns
 * Retrofit Response wrappers around network types, so an implementation is where responses are
 * unwrapped and converted. The controller passes its arguments here unchanged.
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

interface ILoginInteractor {

    suspend fun checkEmail(
        email: String?
    ): CheckEmailNetworkEntity

    /**
     * The argument order differs from ILoginRepository.confirmLogin, which takes the device uuid
     * first.
     */
    suspend fun confirmLogin(
        phoneCodeData: NetworkPhoneCodeData?,
        deviceUuid: String?
    ): UserDataNetworkEntity

    suspend fun login(
        loginData: NetworkLoginData?
    ): LoginNetworkSmsEntity

    suspend fun loginV3(
        loginData: NetworkLoginData?
    ): LoginNetworkSmsEntity

    /**
     * registerDirector, sendEmailAgain and verifyDirectorCode all return LoginNetworkEntity, while
     * their repository calls all yield NetworkSimpleData.
     */
    suspend fun registerDirector(
        uuid: String?,
        data: NetworkDirectorRegisterData?
    ): LoginNetworkEntity

    /**
     * Returns LeadNetworkEntity, while the matching repository call yields a NetworkLeadRegisterId
     * response.
     */
    suspend fun registerLead(
        uuid: String?,
        data: NetworkLeadRegisterData?
    ): LeadNetworkEntity

    /**
     * Returns registration data, while the matching repository call yields
     * NetworkUserActivationData.
     */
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
