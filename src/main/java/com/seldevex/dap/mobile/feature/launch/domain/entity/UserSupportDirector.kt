/*
 * Data-free CheckUserState singleton; its data object toString prints its name.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object UserSupportDirector : CheckUserState()
