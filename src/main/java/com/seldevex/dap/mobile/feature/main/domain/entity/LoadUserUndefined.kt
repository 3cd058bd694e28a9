/*
 * LoadUserState case with no payload, marking an undefined user.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object LoadUserUndefined : LoadUserState()
