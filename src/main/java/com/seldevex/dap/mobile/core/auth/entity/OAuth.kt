package com.seldevex.dap.mobile.core.auth.entity

/**
 * A signed-in session: the access token sent with requests and the refresh token that renews it.
 */
data class OAuth(
    val accessToken: String,
    val refreshToken: String
) : OAuthEntity()
