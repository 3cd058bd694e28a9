/*
 * Sealed root for payments status results, so a when over its subclasses can be exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

sealed class UserPaymentsStatusNetworkEntity
