/*
 * Failure case of GetUserSelfStatusState that carries no details about what went wrong.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

data object GetUserSelfStatusError : GetUserSelfStatusState()
