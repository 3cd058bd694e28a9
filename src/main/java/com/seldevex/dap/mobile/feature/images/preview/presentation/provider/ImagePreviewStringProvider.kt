/*
 * Builds caption text for task-confirm image previews from Android string resources. A zoned
 * timestamp is formatted into separate date and time strings, using format patterns read through
 * the context. taskImageInfo combines these with titles from a screen resource object and the
 * resolved image url.
 */
package com.seldevex.dap.mobile.feature.images.preview.presentation.provider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.taskHourAccept.HoursToConfirmPhotoScreenResource
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.network.imageUrl
import com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo
import java.time.ZonedDateTime

class ImagePreviewStringProvider @Inject constructor(private val context: Context) {

    /**
     * A null date gives an empty string rather than null, so the result can go straight into a
     * caption field.
     */
    fun date(date: ZonedDateTime?): String {
        return date?.run {
            formatWithLocalTime(context.getString(R.string.hHoursToConfirm_photoScreen_dateFormat))
        } ?: ""
    }

    /**
     * Works like date but uses the time format resource, and follows the same rule for null.
     */
    fun time(date: ZonedDateTime?): String {
        return date?.run {
            formatWithLocalTime(context.getString(R.string.hHoursToConfirm_photoScreen_timeFormat))
        } ?: ""
    }

    fun taskImageInfo(date: ZonedDateTime?, url: String): ImagePreviewDateInfo {
        // A new resource object is made on each call, so the titles come from its constructor
        // defaults every time.
        val resources: HoursToConfirmPhotoScreenResource = HoursToConfirmPhotoScreenResource()

        // The date is stored as given, so a null date leaves the date and time values blank while
        // both titles stay set.
        return ImagePreviewDateInfo(
            url = url.imageUrl(),
            date = date,
            dateTitle = resources.dateText,
            dateValue = date(date),
            timeTitle = resources.timeText,
            timeValue = time(date)
        )
    }
}
