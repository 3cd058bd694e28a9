/*
 * Closes the chat photo screen, plainly or with RESULT_OK, so the caller can tell a send from a
 * cancel.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.presentation.router

import android.app.Activity
import android.content.Intent

import com.seldevex.dap.mobile.feature.chatPhoto.IChatPhotoRouter
import com.seldevex.dap.mobile.feature.chatPhoto.presentation.view.ChatPhotoActivity

class ChatPhotoRouter(private val activity: ChatPhotoActivity): IChatPhotoRouter {

    override fun routBack() {
        activity.finish()
    }

    override fun routBackWithResult() {
        val intent = Intent()
        // The result must be set before finish to reach the caller.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
