/*
 * Supplies the texts of the review screen for available tasks, one getter per text. Every getter
 * builds a RemoteResource from AVAILABLE_TASKS_TASK_REVIEW, a fixed key and a bundled
 * ResourcesManager string as defaultValue, then returns its getValue(). The getters share only the
 * screen type and can be called in any order. Each call does a fresh lookup, and no result is
 * kept.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class AvailableTasksTaskReviewResource {

    private val screenType: RemoteScreenType =
        RemoteScreenType.AVAILABLE_TASKS_TASK_REVIEW

    fun getTitle(): String {
        return RemoteResource(   //Title
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.availableTasks_taskReview_title)
        ).getValue()
    }

    /**
     * The numbered getters come in pairs: Subtitle_1 with Subtext_1, and Subtitle_2 with
     * Subtext_2. The keys carry the underscore and digit exactly as written.
     */
    fun getSubtitle1(): String {
        return RemoteResource(   //Subtitle_1
            screenType = screenType,
            key = "Subtitle_1",
            defaultValue = ResourcesManager.get(R.string.availableTasks_taskReview_subtitle_1)
        ).getValue()
    }

    fun getSubtext1(): String {
        return RemoteResource(   //Subtext_1
            screenType = screenType,
            key = "Subtext_1",
            defaultValue = ResourcesManager.get(R.string.availableTasks_taskReview_subtext_1)
        ).getValue()
    }

    fun getSubtitle2(): String {
        return RemoteResource(   //Subtitle_2
            screenType = screenType,
            key = "Subtitle_2",
            defaultValue = ResourcesManager.get(R.string.availableTasks_taskReview_subtitle_2)
        ).getValue()
    }

    fun getSubtext2(): String {
        return RemoteResource(   //Subtext_2
            screenType = screenType,
            key = "Subtext_2",
            defaultValue = ResourcesManager.get(R.string.availableTasks_taskReview_subtext_2)
        ).getValue()
    }

    /**
     * The key "CalendarButton" and the string resource calendarButton are separate names. Changing
     * one does not change the other.
     */
    fun getCalendarButton(): String {
        return RemoteResource(   //Button
            screenType = screenType,
            key = "CalendarButton",
            defaultValue = ResourcesManager.get(R.string.availableTasks_taskReview_calendarButton)
        ).getValue()
    }

    /**
     * The plain "Text" key sits beside the numbered subtitle and subtext keys under the same
     * screen type.
     */
    fun getText(): String {
        return RemoteResource(   //Text
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.availableTasks_taskReview_text)
        ).getValue()
    }
}
