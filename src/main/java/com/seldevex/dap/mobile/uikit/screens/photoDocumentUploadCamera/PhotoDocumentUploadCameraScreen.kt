/*
 * Shows a full-screen document photo flow on a black background, switching between a live camera
 * view and a review of the last captured image. The top-level composable reads four state flows
 * from the view model. Two boolean flags decide which sub-view is composed, and the captured URI
 * and photo count feed them. Both sub-views share a header with a done button and a photo counter.
 * The review view's buttons depend on whether the state is `PhotoDefaultState` or
 * `PhotoPassPhotoState`. Capture results and button taps go back out through the caller's
 * callbacks, not into the view model.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera

import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.core.ImageCaptureException
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.camera.DashBackground
import com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.data.PhotoDefaultState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.data.PhotoDocumentInfoViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.data.PhotoPassPhotoState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars
import java.io.File
import java.util.concurrent.Executor

/**
 * Entry point that wires the view model's state and the caller's callbacks into the camera and
 * review sub-views; it holds no state of its own.
 */
@Composable
fun PhotoDocumentUploadCameraScreen(
    viewModel: PhotoDocumentUploadCameraScreenViewModel,
    state: PhotoDocumentInfoViewState,
    finishText: String,
    redoText: String,
    nextText: String,
    outputDirectory: File,
    cameraExecutor: Executor,
    onImageCaptured: (Uri) -> Unit,
    onError: (ImageCaptureException) -> Unit,
    onFinish: () -> Unit = { },
    onRedo: () -> Unit = { },
    onNext: () -> Unit = { },
) {
    // collectAsState is called without an initial value, so each of these four properties must be
    // a state flow; any new emission recomposes the screen.
    val showCameraState by viewModel.showCameraStateData.collectAsState()
    val showImageState by viewModel.showImageStateData.collectAsState()
    val imageUri by viewModel.imageUriStateData.collectAsState()
    val photoCount by viewModel.photoCountStateData.collectAsState()
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.Black)
                .testTag("PhotoDocumentUploadCameraScreen")
                .statusBars(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two flags are checked independently, so if both are true the camera view and the
        // review view stack inside the column, and if both are false only the black background
        // shows.
        if (showCameraState) {
            PhotoDocumentUploadCameraView(
                state = state,
                finishText = finishText,
                photoCount = photoCount,
                onFinish = onFinish,
                outputDirectory = outputDirectory,
                cameraExecutor = cameraExecutor,
                onImageCaptured = onImageCaptured,
                onError = onError,
            )
        }
        if (showImageState) {
            PhotoView(
                state = state,
                finishText = finishText,
                redoText = redoText,
                nextText = nextText,
                photoCount = photoCount,
                uri = imageUri,
                onFinish = onFinish,
                onRedo = onRedo,
                onNext = onNext,
            )
        }
    }
}

/**
 * Camera mode: puts the done/counter header over the camera preview and passes the capture
 * callbacks straight through to CameraView.
 */
@Composable
private fun PhotoDocumentUploadCameraView(
    state: PhotoDocumentInfoViewState,
    finishText: String,
    photoCount: Int,
    onFinish: () -> Unit = { },
    outputDirectory: File,
    cameraExecutor: Executor,
    onImageCaptured: (Uri) -> Unit,
    onError: (ImageCaptureException) -> Unit,
) {
    // The when has no else branch, so any new subtype of the state type must get its own value
    // here or the code stops compiling; the resulting 1 or 0 is handed unchanged to CameraView.
    val difference =
        when (state) {
            PhotoDefaultState -> 1
            PhotoPassPhotoState -> 0
        }
    // Box children are drawn in order, so the camera view declared second is layered above the
    // header where they overlap.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        FinishAndCountView(
            finishText = finishText,
            onFinish = onFinish,
            photoCount = photoCount,
        )
        CameraView(
            outputDirectory = outputDirectory,
            executor = cameraExecutor,
            onImageCaptured = onImageCaptured,
            onError = onError,
            difference = difference,
        )
    }
}

/**
 * Review mode: shows the captured image from uri with the header on top and redo/next actions
 * pinned to the bottom.
 */
@Composable
private fun PhotoView(
    state: PhotoDocumentInfoViewState,
    finishText: String,
    redoText: String,
    nextText: String,
    photoCount: Int,
    uri: Uri,
    onFinish: () -> Unit,
    onRedo: () -> Unit,
    onNext: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        FinishAndCountView(
            finishText = finishText,
            onFinish = onFinish,
            photoCount = photoCount,
        )
        // The 32dp top and 80dp bottom padding keep the image clear of the header row and the
        // bottom buttons.
        Box(
            modifier =
                Modifier
                    .padding(
                        top = ComposeConstants.Value32.value.dp,
                        bottom = ComposeConstants.Value80.value.dp,
                    )
                    .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Coil loads the file behind uri.path. If the URI has no path, the request data is
            // null and no image is loaded.
            Image(
                painter =
                    rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(
                                data =
                                    uri.path?.let {
                                        File(it)
                                    },
                            )
                            .allowHardware(false)
                            .allowRgb565(true)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build(),
                    ),
                contentDescription = "",
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = ComposeConstants.Value16.value.dp,
                            vertical = ComposeConstants.Value10.value.dp,
                        ),
                contentScale = ContentScale.Crop,
            )
            // Declared after the image in the same Box, so the dashed overlay is drawn on top of
            // the photo.
            DashBackground()
        }
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Every button in the row gets the same weight(1f) modifier: in the default state redo
            // and next each take half the width, and in the pass photo state the single redo
            // button takes the full width.
            val modifier =
                Modifier
                    .weight(1f)
            when (state) {
                // When redo sits next to next, it uses the SmallBlack style so the next button
                // stands out as the primary action.
                PhotoDefaultState -> {
                    ActionButton(
                        text = redoText,
                        state = ButtonState.SmallBlack,
                        modifier = modifier,
                        testTag = "RedoPhotoButton",
                        onClick = onRedo,
                    )
                    ActionButton(
                        text = nextText,
                        state = ButtonState.Small,
                        modifier = modifier,
                        testTag = "NextPhotoButton",
                        onClick = onNext,
                    )
                }
                // In the pass photo state there is no next step, so redo is the only action and
                // uses the primary Small style.
                PhotoPassPhotoState -> {
                    ActionButton(
                        text = redoText,
                        state = ButtonState.Small,
                        modifier = modifier,
                        testTag = "RedoPhotoButton",
                        onClick = onRedo,
                    )
                }
            }
        }
    }
}

/**
 * Header used by both modes: a fixed-width 144dp done button at the top start and, when at least
 * one photo exists, a round counter badge at the top end.
 */
@Composable
private fun FinishAndCountView(
    finishText: String,
    onFinish: () -> Unit,
    photoCount: Int,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        BorderlessButton(
            modifier =
                Modifier
                    .width(ComposeConstants.Value144.value.dp)
                    .align(Alignment.TopStart),
            text = finishText,
            state = ButtonState.SmallTransparent,
            testTag = "DoneButton",
            onClick = onFinish,
        )
        // A count of 0 or less hides the badge; a count of 3 shows "3".
        if (photoCount > 0) {
            // Padding comes before background in the chain, so the circle is drawn inside the 14dp
            // top and 16dp end insets. The 20dp minimum width keeps a one-digit count from making
            // a badge narrower than the circle.
            TextContent(
                modifier =
                    Modifier
                        .padding(
                            top = ComposeConstants.Value14.value.dp,
                            end = ComposeConstants.Value16.value.dp,
                        )
                        .defaultMinSize(minWidth = ComposeConstants.Value20.value.dp)
                        .background(colorResource(id = R.color.color_barney), CircleShape)
                        .align(Alignment.TopEnd)
                        .testTag("PhotoCounter"),
                textState = TextState.SmallMedium24,
                alignState = AlignState.Center,
                text = photoCount.toString(),
                color = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid),
            )
        }
    }
}

/**
 * Wraps ActiveButton with standard side and bottom spacing; the caller's modifier, which carries
 * the row weight, is applied first so the padding sits inside the weighted slot.
 */
@Composable
private fun ActionButton(
    text: String,
    state: ButtonState,
    modifier: Modifier,
    testTag: String,
    onClick: () -> Unit,
) {
    // wrapContentWidth comes after the padding, so the button takes its own width within the
    // weighted slot instead of stretching across it.
    ActiveButton(
        modifier =
            modifier
                .padding(
                    start = ComposeConstants.Value16.value.dp,
                    end = ComposeConstants.Value16.value.dp,
                    bottom = ComposeConstants.Value28.value.dp,
                )
                .wrapContentWidth(),
        text = text,
        state = state,
        testTag = testTag,
        onClick = onClick,
    )
}
