/*
 * Leaves the photo check screen by finishing the activity, with three exits that differ in the
 * result code. No result on a plain back, RESULT_OK on success and RESULT_FIRST_USER on cancel, so
 * the caller can tell all three apart.
 */
package com.seldevex.dap.mobile.feature.photo.check.presentation.router

import android.app.Activity
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckRouter
import com.seldevex.dap.mobile.feature.photo.check.presentation.view.PhotoCheckActivity

class PhotoCheckRouter(
    private val activity: PhotoCheckActivity
) : IPhotoCheckRouter {
    /**
     * No result is set, so the caller receives Android's default RESULT_CANCELED.
     */
    override fun routBack() {
        activity.finish()
    }

    override fun routBackWithResult() {
        // setResult must come before finish, or the caller never sees the code.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun routBackWithCancel() {
        activity.setResult(Activity.RESULT_FIRST_USER)
        activity.finish()
    }
}
