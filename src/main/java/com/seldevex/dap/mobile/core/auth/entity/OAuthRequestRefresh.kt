/*
 * A stateless OAuthEntity case, compared by type alone because it holds no data.
 */
package com.seldevex.dap.mobile.core.auth.entity

data object OAuthRequestRefresh: OAuthEntity()
