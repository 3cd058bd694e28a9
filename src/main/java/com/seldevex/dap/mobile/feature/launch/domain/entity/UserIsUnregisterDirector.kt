/*
 * Data-free CheckUserState singleton, matched by type wherever user states are handled.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object UserIsUnregisterDirector : CheckUserState()
