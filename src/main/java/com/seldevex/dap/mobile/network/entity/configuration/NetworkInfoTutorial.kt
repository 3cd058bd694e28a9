/*
 * A titled tutorial made of a list of pages. The pages list has no default.
 */
package com.seldevex.dap.mobile.network.entity.configuration

data class NetworkInfoTutorial (
    val title: String = "",
    val pages: List<NetworkTutorialPage>
)
