/*
 * Names five states: Create, Edit and View, plus deeplink variants of Edit and View.
 */
package com.seldevex.dap.mobile.uikit.screens.project.data

enum class ProjectState {
    Create, Edit, EditDeeplink, View, ViewDeeplink
}
