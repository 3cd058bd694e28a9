/*
 * Holds the screen's title, search hint and button text, each empty by default.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity

data class SelectDirectorScreenItem(
    val title: String = "",
    val hintSearch: String = "",
    val buttonText: String = "",
)
