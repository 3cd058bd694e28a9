/*
 * Plain data for one informational message: texts, image, button label, link and color values.
 * Every field has a default, and only presentation and type can be null.
 */
package com.seldevex.dap.mobile.network.entity.configuration

data class NetworkInfoMessage(
    val id: Long = 0,
    val image: String = "",
    val description: String = "",
    val title: String = "",
    val name: String = "",
    val buttonText: String = "",
    val link: String = "",
    val colorButton: String = "",
    val colorButtonText: String = "",
    val colorText: String = "",
    val colorBackground: String = "",
    val colorExit: String = "",
    val presentation: String? = null,
    val type: String? = null,
) {
}
