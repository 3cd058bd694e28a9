/*
 * Declares the callbacks an info message row uses to report an open or a cancel action.
 */
package com.seldevex.dap.mobile.uikit.infoMessages.listener

import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem

interface IInfoMessagesListener {
    fun open(item: InfoMessageItem)
    fun cancel(item: InfoMessageItem, position: Int)
}
