/*
 * A news entry of four strings, each empty by default.
 */
package com.seldevex.dap.mobile.network.entity

data class NetworkNewsItem(
        var title: String = "",
        var description: String = "",
        var imageLink: String = "",
        var version: String = ""
)
