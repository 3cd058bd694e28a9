/*
 * Sealed root of user location results, which lets callers match every case with `when`.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

sealed class UserLocationsNetworkEntity
