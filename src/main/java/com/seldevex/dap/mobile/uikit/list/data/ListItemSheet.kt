/*
 * Groups ListItem rows under a title with optional info text, title and local image, all
 * serializable together.
 */
package com.seldevex.dap.mobile.uikit.list.data

import java.io.Serializable

data class ListItemSheet(
    val title: String = "",
    val infoText: String = "",
    val infoTitle: String = "",
    val items: List<ListItem> = emptyList(),
    val localImageId: Int? = null,
    val showInfo: Boolean = false
    ) : Serializable {

}
