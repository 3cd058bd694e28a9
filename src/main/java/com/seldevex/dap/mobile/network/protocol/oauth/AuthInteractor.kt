/*
 * Holds the current OAuth tokens for the whole process, cached in memory and persisted through
 * authStorage. The header getters and refreshTokens read the cache first and fall back to storage
 * while it is OAuthEmpty. updateTokens and the clear methods keep cache and storage in step.
 * authStorage and oauthRepository must be assigned before use: while they are null, storage reads
 * give OAuthEmpty and refresh returns OAuthEmpty.
 */
package com.seldevex.dap.mobile.network.protocol.oauth

import com.seldevex.dap.mobile.core.auth.IAuthStorageInteractor
import com.seldevex.dap.mobile.core.auth.entity.OAuth
import com.seldevex.dap.mobile.core.auth.entity.OAuthEmpty
import com.seldevex.dap.mobile.core.auth.entity.OAuthEntity
import com.seldevex.dap.mobile.core.auth.entity.OAuthUnknownError

internal object AuthInteractor : IOAuthInteractor {

    var authStorage: IAuthStorageInteractor? = null

    var oauthRepository: IOAuthRefreshRepository? = null

    private var oauth: OAuthEntity = OAuthEmpty

    private const val GOOGLE_AUTH = "Google "
    private const val LINK_AUTH = "Authorization"

    /**
     * Link header form: the raw access token under the Authorization key, or an empty map when no
     * tokens are available.
     */
    private fun getStoredLinkTokens(): Map<String, String> =
            getTokens().let {
                if (it is OAuth) mapOf(LINK_AUTH to it.accessToken)
                else emptyMap()
            }

    /**
     * Prefixed form, e.g. access token abc gives "Google abc"; the result is an empty string when
     * no tokens are available.
     */
    private fun getStoredTokens(): String =
            getTokens().let {
                if (it is OAuth) "$GOOGLE_AUTH${it.accessToken}"
                else ""
            }

    // Falls back to the stored tokens while nothing is cached in memory
    private fun getTokens(): OAuthEntity = (if (oauth == OAuthEmpty) {
        authStorage?.getOauthTokens()
    } else oauth) ?: OAuthEmpty

    /**
     * Refreshed tokens are accepted only when both are non-blank, and then they are saved to cache
     * and storage through updateTokens. Otherwise OAuthEmpty is returned and the old tokens stay
     * in place.
     */
    private fun updateOauthState(accessToken: String?, refreshToken: String?): OAuthEntity {
        return when {
            accessToken.isNullOrBlank() || refreshToken.isNullOrBlank() -> {
                OAuthEmpty
            }
            accessToken.isNullOrBlank() || refreshToken.isNullOrBlank() -> {
                OAuthUnknownError
            }
            else -> {
                updateTokens(accessToken, refreshToken)
                OAuth(accessToken, refreshToken)
            }
        }
    }

    override fun clearToken() {
        oauth = OAuthEmpty
        authStorage?.logout()
    }

    override fun clearTokenWithoutFilters() {
        oauth = OAuthEmpty
        authStorage?.logoutWithoutFilters()
    }

    /**
     * oauth is a mutable property, so it is not smart-cast and has to be cast explicitly.
     */
    override fun getAuthHeader(): String {
        return when (oauth) {
            is OAuth -> {
                "$GOOGLE_AUTH${(oauth as OAuth).accessToken}"
            }
            else -> getStoredTokens()
        }
    }

    override fun getAuthLinkHeader(): Map<String, String> {
        return when (oauth) {
            is OAuth -> {
                mapOf(LINK_AUTH to (oauth as OAuth).accessToken)
            }
            else -> getStoredLinkTokens()
        }
    }

    /**
     * Refreshes only when tokens exist, and any other entity is returned as is. A missing
     * repository or a status of 400 or more gives OAuthEmpty without clearing the stored tokens.
     * New tokens come from the access_token and refresh_token response headers, not from the body.
     */
    override suspend fun refreshTokens(): OAuthEntity {
        return when (val tokens = getTokens()) {
            is OAuth -> {
                val response = oauthRepository?.refreshToken(tokens.refreshToken)
                if (response == null) OAuthEmpty
                else when {
                    response.code() >= 400 -> {
                        OAuthEmpty
                    }
                    else -> {
                        val accessToken: String? = response.headers()["access_token"]
                        val refreshToken: String? = response.headers()["refresh_token"]
                        updateOauthState(accessToken, refreshToken)
                    }
                }
            }
            else -> tokens
        }
    }

    override fun updateTokens(accessToken: String, refreshToken: String) {
        oauth = OAuth(accessToken, refreshToken)
        authStorage?.saveTokens(accessToken, refreshToken)
    }

}
