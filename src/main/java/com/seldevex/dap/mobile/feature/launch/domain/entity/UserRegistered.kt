/*
 * CheckUserState singleton carrying no data, matched by type in a when expression.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object UserRegistered : CheckUserState()
