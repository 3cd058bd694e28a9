/*
 * Contract for rendering a WorkItem's description into a ViewGroup, with one overload that also
 * takes a callback action.
 */
package com.seldevex.dap.mobile.core.ui.description

import android.view.ViewGroup
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

interface ITaskDescriptionController {

    fun appendDescription(
        container: ViewGroup,
        work: WorkItem,
        action: () -> Unit
    )

    fun appendDescription(
        container: ViewGroup,
        work: WorkItem
    )
}
