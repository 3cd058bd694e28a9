/*
 * A subtype separate from OAuthError, so an exhaustive when over OAuthEntity must handle both.
 */
package com.seldevex.dap.mobile.core.auth.entity

data object OAuthUnknownError: OAuthEntity()
