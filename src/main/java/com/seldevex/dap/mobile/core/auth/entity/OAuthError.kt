/*
 * A stateless OAuthEntity case that carries no details, so callers learn only its type.
 */
package com.seldevex.dap.mobile.core.auth.entity

data object OAuthError: OAuthEntity()
