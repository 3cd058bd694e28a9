package com.seldevex.dap.mobile.core.auth.entity

/**
 * A usable token pair: the access token sent as "Google <accessToken>", and the refresh token.
 */
data class OAuth(
    val accessToken: String,
    val refreshToken: String,
) : OAuthEntity()
