/*
 * Result of an outlet template lookup with two nested variants: success holds a
 * NetworkProjectOutletTemplate, error holds a message string.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutletTemplate

sealed class OutletTemplateNetworkEntity {
    data class OutletTemplateNetworkSuccess(val item: NetworkProjectOutletTemplate) : OutletTemplateNetworkEntity()
    data class OutletTemplateNetworkError(val message: String) : OutletTemplateNetworkEntity()
}
