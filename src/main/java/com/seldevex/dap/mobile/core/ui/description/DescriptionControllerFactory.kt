/*
 * Maps a DescriptionType to a new description controller, so callers choose list or text rendering
 * by type alone; each call builds a fresh instance and no state is kept.
 */
package com.seldevex.dap.mobile.core.ui.description

import com.seldevex.dap.mobile.core.domain.entity.enums.DescriptionType
import com.seldevex.dap.mobile.core.ui.description.domain.task.ListTaskDescriptionController
import com.seldevex.dap.mobile.core.ui.description.domain.task.TextTaskDescriptionController

class DescriptionControllerFactory {

    companion object {

        fun createTaskDescriptionController(type: DescriptionType): ITaskDescriptionController {
            // The when is used as an expression with no else, so adding a DescriptionType constant
            // breaks compilation here until it gets a branch.
            return when (type) {
                DescriptionType.LIST -> ListTaskDescriptionController()
                DescriptionType.TEXT -> TextTaskDescriptionController()
            }
        }
    }
}
