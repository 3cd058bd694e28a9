/*
 * Holds one tutorial page's title, text and image, none of them nullable.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class TutorialPage(
    val title: String = "",
    val text: String = "",
    val image: String = "",
)
