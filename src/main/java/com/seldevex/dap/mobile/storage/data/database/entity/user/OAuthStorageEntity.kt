/*
 * Pairs an access token with a refresh token, both empty by default.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.user

data class OAuthStorageEntity(var accessToken: String = "", var refreshToken: String = "")
