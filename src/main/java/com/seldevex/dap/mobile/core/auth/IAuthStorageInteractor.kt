package com.seldevex.dap.mobile.core.auth

import com.seldevex.dap.mobile.core.auth.entity.OAuthEntity

/**
 * getOauthTokens returns a non-null sealed OAuthEntity, so callers branch on its subtypes rather than on
 * null.
 */
interface IAuthStorageInteractor {

    /** Get info about user tokens */
    fun getOauthTokens(): OAuthEntity

    /** Clear user data */
    fun logout()

    /** Clear user data without filters reset */
    fun logoutWithoutFilters()

    /** Save user tokens */
    fun saveTokens(accessToken: String, refreshToken: String)

}
