/*
 * Supplies the course-unavailable sheet from a single LMSResource, either as it is or as a copy
 * whose arguments bundle holds courseId and vacancyId for whoever handles the sheet.
 */
package com.seldevex.dap.mobile.feature.browser.presentation.provider

import javax.inject.Inject

import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.config.screens.data.resources.lms.LMSResource
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

class BrowserResourcesProvider @Inject constructor() {
    private val resource = LMSResource()

    fun getUnavailableSheet(): SheetItem {
        return resource.courseUnavailableSheet
    }

    fun getUnavailableSheet(courseId: String, vacancyId: Int): SheetItem {
        return resource.courseUnavailableSheet.copy(
            arguments = bundleOf(
                "courseId" to courseId,
                "vacancyId" to vacancyId,
            )
        )
    }
}
