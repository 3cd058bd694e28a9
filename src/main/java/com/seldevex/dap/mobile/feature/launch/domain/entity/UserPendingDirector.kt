/*
 * Data-free CheckUserState singleton; all instances are the same object, so equality always holds.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object UserPendingDirector : CheckUserState()
