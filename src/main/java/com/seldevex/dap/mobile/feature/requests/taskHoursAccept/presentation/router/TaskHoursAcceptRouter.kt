/*
 * Handles navigation out of the task-hours screen: it opens an image preview for one photo, or
 * closes the activity with or without reporting success to the caller.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.router

import android.app.Activity
import com.seldevex.dap.mobile.core.domain.entity.enums.ImageType
import com.seldevex.dap.mobile.feature.images.preview.presentation.view.ImagePreviewActivity
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptRouter
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity
import com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo
import java.time.ZonedDateTime

class TaskHoursAcceptRouter(
    private val activity: TaskHoursAcceptActivity
) : ITaskHoursAcceptRouter {
    override fun routZoomImage(url: String, date: ZonedDateTime?) {
        // The preview takes a list, so the single URL is wrapped in one; the date may be null.
        val images = arrayListOf(ImagePreviewDateInfo(url = url, date = date))
        activity.startActivity(
            ImagePreviewActivity.newIntent(
                context = activity,
                items = images,
                type = ImageType.TASK_CONFIRM
            )
        )
    }

    override fun routBack() {
        activity.finish()
    }

    override fun routBackWithSuccess() {
        // The result is set before finish so the launching screen receives RESULT_OK; routBack
        // sets no result.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
