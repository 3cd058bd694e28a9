/*
 * Data for one info sheet. Message, tutorial and secondButton have no defaults, so they must
 * always be supplied.
 */
package com.seldevex.dap.mobile.network.entity.configuration

data class NetworkInfoSheet(
    val id: Int = 0,
    val picture: String = "",
    val title: String = "",
    val type: String = "",
    val message: String,
    val tutorial: NetworkInfoTutorial,
    val secondButton: NetworkButtonInfo
)
