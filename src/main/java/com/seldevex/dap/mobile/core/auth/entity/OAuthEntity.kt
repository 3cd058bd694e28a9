/*
 * Sealed root of the OAuth states, so a when over its subtypes can be exhaustive.
 */
package com.seldevex.dap.mobile.core.auth.entity

sealed class OAuthEntity{
}
