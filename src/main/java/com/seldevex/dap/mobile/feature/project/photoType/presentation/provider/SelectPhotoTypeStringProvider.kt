/*
 * Supplies the subtitle text for start mode or end mode from string resources, through the
 * injected Context.
 */
package com.seldevex.dap.mobile.feature.project.photoType.presentation.provider

import android.content.Context
import com.seldevex.dap.mobile.R
import javax.inject.Inject

class SelectPhotoTypeStringProvider @Inject constructor(private val context: Context) {

    fun startSubtitle(): String = context.getString(R.string.fragment_project_photo_start_description)

    fun endSubtitle(): String = context.getString(R.string.fragment_project_photo_end_description)
}
