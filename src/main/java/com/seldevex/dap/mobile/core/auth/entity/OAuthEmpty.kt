/*
 * A stateless OAuthEntity case; as a data object, its toString prints its name.
 */
package com.seldevex.dap.mobile.core.auth.entity

data object OAuthEmpty: OAuthEntity()
