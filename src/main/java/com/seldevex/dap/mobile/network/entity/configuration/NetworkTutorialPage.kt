/*
 * Describes one tutorial page as title, text and image strings, each empty by default.
 */
package com.seldevex.dap.mobile.network.entity.configuration

data class NetworkTutorialPage(
    val title: String = "",
    val text: String = "",
    val image: String = ""
)
