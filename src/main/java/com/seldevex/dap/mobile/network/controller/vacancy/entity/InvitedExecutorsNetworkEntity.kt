/*
 * Wraps a request for NetworkProjectExecutors as either a success holding that payload or an error
 * holding a message string, with both subclasses nested here.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.project.NetworkProjectExecutors

sealed class InvitedExecutorsNetworkEntity {
    data class InvitedExecutorsNetworkSuccess(
        val data: NetworkProjectExecutors,
    ) : InvitedExecutorsNetworkEntity()

    data class InvitedExecutorsNetworkError(
        val message: String,
    ) : InvitedExecutorsNetworkEntity()
}
