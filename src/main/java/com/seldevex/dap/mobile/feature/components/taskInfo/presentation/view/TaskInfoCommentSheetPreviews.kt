/*
 * Shows the task comment sheet in an Android Studio preview, using a new
 * TaskInfoCommentScreenViewModel that is switched into loading before ModalTaskSheetContent
 * composes, with fixed SheetCommentItem text and a clock drawable. Every callback is an empty
 * lambda, so nothing in the preview can collapse, navigate or send.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.viewModel.TaskInfoCommentScreenViewModel
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCommentItem

@Preview(
    name = "0⃣ Modal sheet", showBackground = true, widthDp = 393, heightDp = 852, apiLevel = 33
)
@Composable
private fun ModalTaskSheetPreview() {
    // The view model is built directly, not injected, so this preview needs its no-argument
    // constructor.
    val viewModel = TaskInfoCommentScreenViewModel()
    // Loading is set before ModalTaskSheetContent is called, so the first composition already
    // shows the loading state.
    viewModel.setLoading(true)
    ModalTaskSheetContent(
        viewModel = viewModel,
        sheetItem = SheetCommentItem(
            title = "Title",
            subtitle = "Comment",
            buttonText = "Done",
            statusText = "Additional comment to...",
            additionalCommentMarker = "Error",
            collapsableImageId = R.drawable.bxs_clock_comment
        ),
        collapseSheet = {},
        collapseCommentSheet = {},
        openTaskDetailsScreen = {},
        sendData = {}
    )
}

/**
 * Returns a slot-style composable that takes PaddingValues, ignores them and draws an empty Box
 * anchored top-start.
 */
@Composable
private fun EmptyBox(): @Composable (PaddingValues) -> Unit = {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
    }
}
