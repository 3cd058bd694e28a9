/*
 * Navigation out of the chat photo screen, with or without a result.
 */
package com.seldevex.dap.mobile.feature.chatPhoto

internal interface IChatPhotoRouter {
    fun routBack()
    fun routBackWithResult()
}
