/*
 * Passport success case as a singleton data object with no payload.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

data object UserPassportNetworkSuccess : UserPassportNetworkEntity()
