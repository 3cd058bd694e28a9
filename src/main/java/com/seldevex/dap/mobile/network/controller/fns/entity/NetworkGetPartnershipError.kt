/*
 * Partnership lookup failure that carries a message string.
 */
package com.seldevex.dap.mobile.network.controller.fns.entity

data class NetworkGetPartnershipError(val message: String) : NetworkGetPartnershipEntity()
