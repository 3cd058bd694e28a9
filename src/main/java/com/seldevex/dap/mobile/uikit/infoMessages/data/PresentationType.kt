/*
 * The values of InfoMessageItem.presentation, parcelled by name; Sheet is the default.
 */
package com.seldevex.dap.mobile.uikit.infoMessages.data

enum class PresentationType {

    Sheet,
    Fullscreen

}
