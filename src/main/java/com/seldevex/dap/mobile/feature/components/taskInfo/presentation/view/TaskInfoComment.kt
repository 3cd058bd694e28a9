/*
 * Hosts the Compose comment sheet inside a BaseSheetContent view: Content passes the screen view
 * model, the sheet item and four callbacks straight to ModalSheetTaskComment. Every lateinit
 * property must be assigned before Content first composes, otherwise reading it throws;
 * TaskInfoCommentFragment sets all six right after constructing the view.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.viewModel.TaskInfoCommentScreenViewModel
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCommentItem

class TaskInfoComment @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    lateinit var viewModel: TaskInfoCommentScreenViewModel

    lateinit var item: SheetCommentItem

    /**
     * Receives the entered comment text; the fragment uses it to submit a protest for item.id.
     */
    lateinit var navigationComment: (comment: String) -> Unit
    lateinit var navigationFocus: () -> Unit
    lateinit var navigationError: () -> Unit
    lateinit var navigationClose: () -> Unit

    @Composable
    override fun Content() {
        ModalSheetTaskComment(
            viewModel = viewModel,
            item = item,
            onValueChange = navigationComment,
            focusAction = navigationFocus,
            errorAction = navigationError,
            closeAction = navigationClose
        )
    }
}
