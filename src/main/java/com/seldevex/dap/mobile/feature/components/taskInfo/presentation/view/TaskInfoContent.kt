/*
 * Bridges a view-based bottom-sheet host to Compose: the host fragment fills in the screen view
 * model, the task item and four navigation callbacks, and Content passes them unchanged to
 * TaskInfoSheet.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.viewModel.TaskInfoScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksSheetItem
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent

class TaskInfoContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * All six lateinit properties must be assigned before Content is first composed, because
     * reading an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TaskInfoScreenViewModel
    lateinit var item: TasksSheetItem

    lateinit var navigationClose: () -> Unit
    lateinit var navigationAgree: (Int) -> Unit
    lateinit var navigationDisagree: (Int) -> Unit
    lateinit var navigationDetails: (Int) -> Unit

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {
        TaskInfoSheet(
            item,
            viewModel,
            navigationClose,
            navigationAgree,
            navigationDisagree,
            navigationDetails
        )
    }
}
