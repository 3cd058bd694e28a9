/*
 * Sealed root for link results, so a when over its subclasses can be exhaustive without an else
 * branch.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

sealed class UserLinkNetworkEntity
