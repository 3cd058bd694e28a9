package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.core.auth.entity.OAuthEntity
import com.seldevex.dap.mobile.network.entity.enums.HttpError

/**
 * Unlike the other error cases, this one carries the HTTP error type, a message, OAuth data and
 * the galvenorId.
 */
public data class UserAuthNetworkError(
    public val type: HttpError,
    public val message: String,
    public val oauth: OAuthEntity,
    public val galvenorId: String,
) : UserAuthNetworkEntity()
