/*
 * Lists photo-task steps: sheet prompts for a document or selfie photo, a work item without or
 * with a photo name, and a payload-free start marker.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

sealed class TaskPhotoState {
    data class TaskPhotoDoc(val item: SheetItem) : TaskPhotoState()

    data class TaskPhotoSelfie(val item: SheetItem) : TaskPhotoState()

    data class TaskPhotoWithoutName(val work: WorkItem) : TaskPhotoState()
    /**
     * Differs from TaskPhotoWithoutName only by photoName, which also takes part in equality.
     */
    data class TaskPhotoNamed(
        val work: WorkItem,
        val photoName: String
    ) : TaskPhotoState()

    data object TaskPhotoStart : TaskPhotoState()
}
