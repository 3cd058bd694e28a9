/*
 * Passport failure case as a singleton data object with no error detail.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

data object UserPassportNetworkError : UserPassportNetworkEntity()
