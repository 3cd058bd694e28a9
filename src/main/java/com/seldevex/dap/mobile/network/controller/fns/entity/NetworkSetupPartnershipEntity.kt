/*
 * Sealed base for partnership setup outcomes, which are modelled as singleton objects.
 */
package com.seldevex.dap.mobile.network.controller.fns.entity

sealed class NetworkSetupPartnershipEntity
