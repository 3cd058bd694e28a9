/*
 * Serializable item whose text fields default to empty and whose coordinates default to 0.0.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data

import java.io.Serializable

data class RequestItem(
    val address: String = "",
    val numberShop: String = "",
    val numberShopValue: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Serializable
