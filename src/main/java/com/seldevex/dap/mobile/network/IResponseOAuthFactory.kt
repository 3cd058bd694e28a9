/*
 * Declares a contract that takes a suspending Retrofit call as a lambda and returns an auth
 * entity. One method handles login and yields user data; the other handles registration and yields
 * activation data.
 */
package com.seldevex.dap.mobile.network

import com.seldevex.dap.mobile.network.controller.login.entity.UserRegisterAuthNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserAuthNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkUserActivationData
import com.seldevex.dap.mobile.network.entity.NetworkUserData
import retrofit2.Response

/**
 * Фабрика авторизации
 */
interface IResponseOAuthFactory {
    suspend fun processAuthRequest(networkCall: suspend () -> Response<NetworkUserData>): UserAuthNetworkEntity
    suspend fun processRegisterRequest(networkCall: suspend () -> Response<NetworkUserActivationData>): UserRegisterAuthNetworkEntity
}
