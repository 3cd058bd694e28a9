/*
 * Shows one document photo full screen on black, with a navigation bar on top, a zoomable image
 * below it and an optional delete button in the bottom-right corner. PhotoDocumentUploadScreen
 * reads the image URL, the bitmap and the delete-button visibility from
 * PhotoDocumentUploadScreenViewModel, so callers change the screen by setting those values on the
 * view model. Clicks go straight out through onDeleteButtonClick and navigationAction. The screen
 * keeps no state of its own.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentUpload

import android.graphics.Bitmap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.imagePreview.ZoomableImage
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun PhotoDocumentUploadScreen(
    viewModel: PhotoDocumentUploadScreenViewModel,
    onDeleteButtonClick: () -> Unit,
    navigationAction: () -> Unit
) {
    // Each delegated collectAsState read subscribes this composable, so a new value from the view
    // model recomposes the screen.
    val imageUrl: String by viewModel.imageUrlStateData.collectAsState()
    // The bitmap is nullable and passes through unchanged; ZoomableImage receives both it and the
    // URL.
    val bitmap: Bitmap? by viewModel.bitmapStateData.collectAsState()
    val showDeleteButton: Boolean by viewModel.showDeleteButtonState.collectAsState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.Black
            )
            .testTag("PhotoDocumentUploadScreen")
            .statusBars(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The PhotoDocumentUpload state selects this screen's bar layout, and every bar action
            // is forwarded to navigationAction.
            NavigationBar(
                navigationBarState = NavigationBarState.PhotoDocumentUpload,
                onAction = navigationAction
            )

            // This Box wraps its content, so its bounds match the image including its bottom
            // padding, and the delete button aligns against those outer bounds.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The 56dp bottom padding leaves an empty strip under the picture, and the delete
                // button sits inside it.
                ZoomableImage(
                    url = imageUrl,
                    bitmap = bitmap,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            bottom = ComposeConstants.Value56.value.dp
                        )
                        .testTag("Image")
                )

                // When hidden, the button is left out of composition entirely rather than drawn
                // invisible.
                if (showDeleteButton) {
                    // Padding comes before size, so the 16dp gaps sit outside the 24dp button.
                    // Aligned bottom-end, the button spans 16dp to 40dp above the bottom edge,
                    // which fits inside the 56dp strip below the image.
                    IconButton(
                        onClick = onDeleteButtonClick,
                        modifier = Modifier
                            .padding(
                                end = ComposeConstants.Value16.value.dp,
                                bottom = ComposeConstants.Value16.value.dp
                            )
                            .size(
                                size = ComposeConstants.Value24.value.dp
                            )
                            .align(Alignment.BottomEnd)
                            .testTag("DeleteButton")
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(
                                id = R.drawable.ic_delete
                            ),
                            contentDescription = "",
                            tint = colorResource(
                                id = R.color.color_red
                            )
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun PhotoDocumentUploadScreenPreview() {
    // The view model is built directly with an empty URL and the delete button turned on, so the
    // preview shows the button.
    val viewModel = PhotoDocumentUploadScreenViewModel()
    viewModel.setImageUrl("")
    viewModel.setShowDeleteButton(true)
    PhotoDocumentUploadScreen(
        viewModel = viewModel,
        onDeleteButtonClick = {},
        navigationAction = {}
    )
}
