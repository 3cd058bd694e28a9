/*
 * One selectable developer option; checked is mutable while the other fields are read-only.
 */
package com.seldevex.dap.mobile.developerview.presentation.view.data

data class DeveloperSetting(
    val id: Int = -1,
    val name: String = "",
    val text: String = "",
    var checked: Boolean = false
)
