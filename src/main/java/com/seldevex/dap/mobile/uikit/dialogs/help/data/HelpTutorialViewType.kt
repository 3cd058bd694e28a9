/*
 * Shape of a tutorial's highlighted area; HelpTutorialViewItem defaults to Rectangle.
 */
package com.seldevex.dap.mobile.uikit.dialogs.help.data

/**
 * @property Circle View as circle
 * @property Rectangle View as rectangle
 * **/
enum class HelpTutorialViewType {
    Circle,
    Rectangle
}
