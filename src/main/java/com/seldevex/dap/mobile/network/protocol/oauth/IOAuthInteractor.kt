/*
 * Contract for token handling: building authorization headers, and refreshing, saving and clearing
 * the current OAuth tokens.
 */
package com.seldevex.dap.mobile.network.protocol.oauth

import com.seldevex.dap.mobile.core.auth.entity.OAuthEntity

interface IOAuthInteractor {

    fun getAuthHeader(): String

    fun getAuthLinkHeader(): Map<String, String>

    suspend fun refreshTokens(): OAuthEntity

    fun updateTokens(accessToken: String, refreshToken: String)

    fun clearToken()

    fun clearTokenWithoutFilters()

}
