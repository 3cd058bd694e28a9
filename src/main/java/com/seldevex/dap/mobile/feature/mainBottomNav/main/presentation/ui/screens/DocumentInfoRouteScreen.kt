/*
 * Connects the photo document info screen to its view model. On first composition it passes a
 * document id and a template id to the view model and loads data, then turns each screen callback
 * into a view model call. A nonzero id from the caller replaces the ids carried in the navigation
 * arguments.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel.PhotoDocumentInfoViewModel
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.PhotoDocumentInfoScreen
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.PhotoDocumentInfoScreenViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraInt

@Composable
fun DocumentInfoRouteScreen(

    viewModelScreen: PhotoDocumentInfoScreenViewModel,
    viewModel: PhotoDocumentInfoViewModel,
    navBackStackEntry: NavBackStackEntry,
    navigationBack: () -> Unit,
    deleteLocalImageResults: ActivityResultLauncher<Intent>,
    documentId: Int = 0,

    ) {


    // The key is Unit, so setup and loading run once when the route enters composition, not on
    // each recomposition. Leaving composition and coming back runs them again.
    LaunchedEffect(Unit) {
        setupArguments(viewModel, navBackStackEntry, documentId)
    }

    // The send button records its analytics event before it sends the images.
    PhotoDocumentInfoScreen(
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding(),
        onItemClick = {
            viewModel.openItem(it, deleteLocalImageResults)
        },
        onButtonClick = {
            viewModel.eventSendButtonTapped()
            viewModel.sendImages()
        },
        onMedbookButtonClick = {
            viewModel.sendMedbook(it)
        },
        onEnterPhotoMode = {
            viewModel.clearMedbookNumber()
        },
        navigationAction = navigationBack,
        navigationSnilsChangeValue = {
            viewModel.updateSnils(it)
        },
        navigationSnilsFocusChange = {
            viewModel.sendSnilsEvent(EventType.AddSNILSInputTap)
        },
        navigationImageDelete = {
            viewModel.deleteImage(it)
        }
    )


}

// Falls back to the navigation arguments when no document id is given.
private fun setupArguments(
    viewModel: PhotoDocumentInfoViewModel,
    navBackStackEntry: NavBackStackEntry,
    documentId: Int,
) {
    // Example: documentId 0 reads each id from the arguments under its own key, while documentId 7
    // calls setup(7, 7), so the same value fills both parameters.
    viewModel.setup(
        if (documentId == 0) navBackStackEntry.arguments.getExtraInt(
            "document_id"
        ) else documentId,
        if (documentId == 0) navBackStackEntry.arguments.getExtraInt(
            "template_id"
        ) else documentId,
    )

    // Runs only after setup has received the ids.
    viewModel.loadData()
}
