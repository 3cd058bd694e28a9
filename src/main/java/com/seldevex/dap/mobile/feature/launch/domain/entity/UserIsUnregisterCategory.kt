/*
 * CheckUserState variant carrying a phone string, the only shown user state that holds data.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data class UserIsUnregisterCategory(val phone: String) : CheckUserState()
