/*
 * Wraps a successful self-status response's data as a UserSelfStatusEntity result.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.NetworkUserSelfStatusData

data class UserSelfStatusSuccess(val item: NetworkUserSelfStatusData) : UserSelfStatusEntity()
