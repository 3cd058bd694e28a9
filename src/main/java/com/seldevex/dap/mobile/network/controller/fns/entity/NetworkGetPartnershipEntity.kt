/*
 * Sealed base for partnership lookup results, matched as status or error.
 */
package com.seldevex.dap.mobile.network.controller.fns.entity

sealed class NetworkGetPartnershipEntity
