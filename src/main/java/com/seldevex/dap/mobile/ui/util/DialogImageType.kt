/*
 * Icon kinds that DialogHelper forwards to the custom dialog factories.
 */
package com.seldevex.dap.mobile.ui.util

enum class DialogImageType{
    OK,
    INFO,
    CANCEL,
    QUESTION,
    DELETE,
    EXCLAMATION
}
