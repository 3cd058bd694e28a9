/*
 * Builds the text and image content of the comment sheet shown when disagreeing with a task, and
 * its error message, by resolving string resources through the injected Context.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.provider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCommentItem
import javax.inject.Inject

class TaskInfoStringProvider @Inject constructor(
    private val context: Context
) {

    /**
     * Only id varies between calls; TaskInfoCommentFragment later reads item.id to know which task
     * a submitted comment belongs to.
     */
    fun getItem(id: Int): SheetCommentItem {
        return SheetCommentItem(
            id = id,
            title = context.getString(R.string.taskItem_disagree_title),
            text = context.getString(R.string.taskItem_disagree_hint),
            button = context.getString(R.string.taskItem_disagree_button),
            buttonRepeat = context.getString(R.string.taskItem_disagree_buttonRepeat),
            localImage = R.drawable.bxs_clock_comment
        )
    }

    fun getError(): String {
        return context.getString(R.string.taskItem_disagree_error)
    }

}
