/*
 * Data-free CheckUserState singleton; being a data object, its toString returns its name.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object UserIsUnregisterRole : CheckUserState()
