/*
 * Shows the pass-photo hint inside the shared hint dialog content, wiring the dialog's main action
 * to photo navigation and its close action to close navigation.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.dialogs.hint.HintDialogContent
import com.seldevex.dap.mobile.uikit.dialogs.hint.data.HintDialogItem

@Composable
fun PassPhotoHintScreen(
    item: HintDialogItem,
    navigateClose: () -> Unit,
    navigatePhoto: () -> Unit,
) {
    HintDialogContent(
        item = item,
        action = navigatePhoto,
        actionClose = navigateClose
    )

    // The empty back handler takes the system back press and does nothing, so while this screen is
    // composed the user leaves it only through the dialog's two actions.
    BackHandler {
        // mute
    }
}
