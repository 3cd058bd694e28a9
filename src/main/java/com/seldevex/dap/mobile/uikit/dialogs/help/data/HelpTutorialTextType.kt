/*
 * Places a tutorial item's text above or below its highlighted element.
 */
package com.seldevex.dap.mobile.uikit.dialogs.help.data

/**
 * @property Top Text in the top
 * @property Bottom Text in the bottom
 * **/
enum class HelpTutorialTextType {
    Top,
    Bottom;
}
