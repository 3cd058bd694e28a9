/*
 * Shows a CameraX camera flow in Compose. The screen reads its view model's state flows and draws
 * one of three bodies, chosen by CameraState: an idle frame, the captured photo with retake and
 * ready buttons, or the live camera. In the live view, an effect keyed on the lens gets the
 * process camera provider and binds preview and capture to the lifecycle, plus frame analysis when
 * it is enabled. It unbinds everything when that effect is cancelled. The shutter writes a
 * timestamped JPEG into the given directory and reports its file Uri or the capture error through
 * callbacks.
 */
package com.seldevex.dap.mobile.uikit.screens.camera

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.utils.compose.DividerSizingModifier
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraItem
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraState
import com.seldevex.dap.mobile.uikit.screens.camera.data.MLDetectionType
import com.seldevex.dap.mobile.uikit.screens.camera.viewModel.CameraScreenViewModel
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every visible value comes from the view model's flows, and every user action leaves through the
 * callbacks. Switching between idle, preview and capture therefore happens wherever CameraState is
 * updated in the view model. The onFrameChanged given here also receives the current ML detection
 * type, which CameraView does not handle.
 */
@Composable
fun CameraScreen(
    viewModel: CameraScreenViewModel,
    outputDirectory: File,
    cameraExecutor: Executor,
    actionRetake: (
        Uri,
        imageKey: String,
    ) -> Unit,
    actionCancel: () -> Unit,
    actionTake: (
        Uri,
        imageKey: String,
    ) -> Unit,
    actionNext: () -> Unit,
    actionError: (ImageCaptureException) -> Unit,
    onFrameChanged: (
        classification: ImageProxy,
        isFrontCamera: Boolean,
        mlDetectionType: MLDetectionType,
    ) -> Unit
) {
    // collectAsState subscribes to each flow for as long as this composable is shown. Each new
    // emission recomposes the parts that read .value.
    val cameraState = viewModel.cameraStateData.collectAsState()
    val lensState = viewModel.cameraLensStateData.collectAsState()
    val imageUriState = viewModel.imageUriStateData.collectAsState()
    val itemState = viewModel.itemStateData.collectAsState()
    val featureRecognitionState = viewModel.featureRecognitionEnabledData.collectAsState()
    val mlDetectionState = viewModel.mlDetectionTypeData.collectAsState()

    // getColor returns a packed ARGB Int, which the text component takes directly and which
    // Color(...) wraps elsewhere in this file.
    val activeFontColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .testTag("CameraScreen")
            .statusBars(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // needNavigation only picks the bar variant. Cancel from the bar runs the same
        // actionCancel as the cancel buttons below.
        NavigationBar(
            sectionText = itemState.value.photoName,
            state = if (itemState.value.needNavigation) NavigationBarState.PhotoDocumentUpload else NavigationBarState.PhotoUpload,
            onCancel = actionCancel
        )

        // An empty photoText hides the hint line entirely instead of leaving a blank row.
        if (itemState.value.photoText.isNotEmpty()) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = ComposeConstants.Value16.value.dp
                    ),
                textAlign = AlignState.Start,
                state = TextState.SiriusTextFieldsMedium,
                text = itemState.value.photoText,
                textColor = activeFontColor,
            )
        }

        // weight(1f) gives the body all the height left after the bar and the optional hint, so
        // each body can fill it with fillMaxSize.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            when (cameraState.value) {
                CameraState.Default -> {
                    DefaultView(
                        item = itemState.value,
                        onCancel = actionCancel
                    )
                }

                CameraState.Preview -> {
                    // The retake lambda reads imageUriState and itemState when tapped, not when
                    // composed, so it passes the Uri and imageKey current at that moment.
                    PhotoView(
                        item = itemState.value,
                        uri = imageUriState.value,
                        onRedo = { actionRetake(imageUriState.value, itemState.value.imageKey) },
                        onReady = actionNext
                    )
                }

                CameraState.TakePhoto -> {
                    // lensState.value is passed by position as lensFacing. A new value recomposes
                    // CameraView and restarts the binding effect in InitCamera.
                    CameraView(
                        featureRecognitionEnabled = featureRecognitionState.value,
                        item = itemState.value,
                        viewModel = viewModel,
                        lensState.value,

                        outputDirectory = outputDirectory,
                        cameraExecutor = cameraExecutor,
                        actionCancel = actionCancel,
                        actionTake = actionTake,
                        actionError = actionError,
                        onFrameChanged = { classification, isFrontCamera ->
                            onFrameChanged(classification, isFrontCamera, mlDetectionState.value)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows the just-captured photo from its file Uri, with retake and ready buttons beneath it.
 */
@Composable
private fun PhotoView(
    item: CameraItem,
    uri: Uri,
    onRedo: () -> Unit,
    onReady: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(
                    horizontal = ComposeConstants.Value16.value.dp,
                    vertical = ComposeConstants.Value10.value.dp
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            val context = LocalContext.current

            // Only the Uri's path is used, turned into a File. A Uri without a path passes null
            // data to the request.
            val imageLocal = ImageRequest.Builder(context)
                .data(
                    uri
                        .path
                        ?.let {
                            File(it)
                        })
                .allowHardware(false)
                .allowRgb565(true)
                .bitmapConfig(
                    Bitmap.Config.RGB_565
                )
                .build()

            // Crop fills the rounded box completely and cuts off whichever sides of the photo do
            // not match the box's aspect ratio.
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(ComposeConstants.Value6.value.dp)),
                contentScale = ContentScale.Crop,
                contentDescription = "",
                painter = rememberAsyncImagePainter(imageLocal)
            )
        }

        // This row uses the same sizing as the bottom rows of DefaultView and CameraView. Both
        // buttons take weight(1f), so they split the row width equally.
        Row(
            modifier = DividerSizingModifier
                .sizeDivider(
                    ComposeConstants.Value98,
                    Modifier
                        .fillMaxWidth()
                )
                .padding(
                    vertical = ComposeConstants.Value16.value.dp
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            ActiveButton(
                label = item.retakeText,
                state = ButtonState.SmallBlack,
                modifier = Modifier
                    .padding(
                        horizontal = ComposeConstants.Value16.value.dp
                    )
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                tag = "RedoPhotoButton",
                onClick = onRedo
            )

            ActiveButton(
                label = item.readyText,
                state = ButtonState.Small,
                modifier = Modifier
                    .padding(
                        horizontal = ComposeConstants.Value16.value.dp
                    )
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                tag = "ReadyPhotoButton",
                onClick = onReady
            )
        }
    }
}

/**
 * Draws the empty frame and the bottom row without binding any camera. Of its buttons, only cancel
 * has an action; the shutter and lens buttons do nothing when tapped.
 */
@Composable
private fun DefaultView(
    item: CameraItem,
    onCancel: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            DashBackground()
        }

        Row(
            modifier = DividerSizingModifier
                .sizeDivider(
                    ComposeConstants.Value98,
                    Modifier.fillMaxWidth()
                )
                .padding(
                    vertical = ComposeConstants.Value16.value.dp
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            ButtonCancel(
                modifier = Modifier
                    .padding(
                        horizontal = ComposeConstants.Value16.value.dp
                    )
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                item = item,
                onClick = onCancel
            )

            ButtonTakePhoto(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically)
                    .testTag("TakePhotoButton"),
                onClick = {}
            )

            // needChange decides whether the lens button appears. Otherwise an empty weighted Box
            // takes its place, so the shutter stays centred between two equal-width sides.
            if (item.needChange) {
                ButtonChangeLens(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    onClick = {}
                )
            } else {
                Box(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * The live camera body. It holds the PreviewView and ImageCapture for as long as it is shown,
 * starts the camera through InitCamera, and guards the shutter so that only one capture runs at a
 * time.
 */
@Composable
private fun CameraView(
    featureRecognitionEnabled: Boolean,
    item: CameraItem,
    viewModel: CameraScreenViewModel,
    lensFacing: Int = CameraSelector.LENS_FACING_BACK,
    outputDirectory: File,
    cameraExecutor: Executor,
    actionCancel: () -> Unit,
    actionTake: (uri: Uri, imageKey: String) -> Unit,
    onFrameChanged: (
        classification: ImageProxy,
        isFrontCamera: Boolean
    ) -> Unit,
    actionError: (ImageCaptureException) -> Unit
) {
    val error = viewModel.errorDetectionData
    val errorDuration = viewModel.errorDurationData

    val context = LocalContext.current

    val lifecycleOwner = LocalLifecycleOwner.current

    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    val preview = Preview
        .Builder()
        .build()

    // remember keeps one PreviewView across recompositions. AndroidView's factory returns this
    // same instance, and its surfaceProvider is what buildPreviewUseCase attaches the Preview to.
    val previewView = remember {
        PreviewView(context).apply {
            setBackgroundColor(backgroundColor)
        }
    }

    // Remembered, so the instance InitCamera binds to the camera is the same one the shutter later
    // calls takePicture on.
    val imageCapture = remember {
        ImageCapture
            .Builder()
            .build()
    }

    // InitCamera draws nothing; it only runs the binding effect, which is keyed on lensFacing.
    InitCamera(
        context,
        lifecycleOwner,
        featureRecognitionEnabled,
        lensFacing,
        imageCapture,
        preview,
        previewView,
        onFrameChanged
    )

    // Set on the first shutter tap and cleared by either capture callback. Taps in between are
    // ignored, so a double tap gives one photo.
    val isTakingPhoto = remember { mutableStateOf(false) }

    val offsetTooltipsDp = ComposeConstants.Value6.value.dp

    val offsetHorizontal = ComposeConstants.Value16.value.dp

    val offsetVertical = ComposeConstants.Value10.value.dp

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The 16 and 10 dp padding matches DashBackground's insets, with 6 dp more at the top.
            // Clipping to the 6 dp radius rounds the preview corners like the outline drawn over
            // it.
            AndroidView(
                factory = { previewView },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = offsetHorizontal,
                        vertical = offsetVertical
                    )
                    .padding(top = ComposeConstants.Value6.value.dp)
                    .background(Color(backgroundColor))
                    .clip(RoundedCornerShape(offsetTooltipsDp))
            )

            DashBackground()

            // An empty string means no error, so the snackbar shows only while the text is
            // non-empty.
            if (error.value.isNotEmpty()) {
                SnackbarContent(error.value)

                // Clears the error message once its display duration has passed
                LaunchedEffect(error.value) {
                    // The effect is keyed on the text. A new message cancels the pending delay and
                    // starts a fresh one, while setting the same text again does not restart it.
                    // Leaving composition cancels the delay before the clear runs.
                    delay(errorDuration.longValue)
                    // Writing an empty text hides the snackbar on the next recomposition. The
                    // duration is passed back unchanged.
                    viewModel.setErrorDetection("", errorDuration.longValue)
                }
            }
        }

        Row(
            modifier = DividerSizingModifier
                .sizeDivider(
                    ComposeConstants.Value98,
                    Modifier.fillMaxWidth()
                )
                .padding(
                    vertical = ComposeConstants.Value16.value.dp
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            ButtonCancel(
                modifier = Modifier
                    .padding(
                        horizontal = offsetHorizontal
                    )
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                item = item,
                onClick = actionCancel
            )

            ButtonTakePhoto(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically)
                    .testTag("TakePhotoButton"),
                onClick = {
                    if (!isTakingPhoto.value) {
                        // The flag is set before the capture starts, because takePhoto returns at
                        // once and its callbacks arrive later on cameraExecutor.
                        isTakingPhoto.value = true

                        // takePhoto only launches the capture. The flag is reset in whichever
                        // callback fires, success or error.
                        return@ButtonTakePhoto takePhoto(
                            imageCapture = imageCapture,
                            outputDirectory = outputDirectory,
                            executor = cameraExecutor,
                            onImageCaptured = { uri ->
                                actionTake(uri, item.imageKey)

                                isTakingPhoto.value = false
                            },
                            onError = { error ->
                                actionError(error)

                                isTakingPhoto.value = false
                            },
                            scope = viewModel.viewModelScope
                        )
                    }

                    return@ButtonTakePhoto Unit
                }
            )

            if (item.needChange) {
                ButtonChangeLens(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    onClick = {
                        return@ButtonChangeLens viewModel.setCameraLensState(
                            cameraLensState = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                                // Toggles from the lens this composition was given: back becomes
                                // front, and any other value, front included, becomes back. The
                                // view model then supplies the new lensFacing, which restarts
                                // InitCamera's effect.
                                CameraSelector.LENS_FACING_FRONT
                            } else {
                                CameraSelector.LENS_FACING_BACK
                            }
                        )
                    }
                )
            } else {
                Box(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Binds the camera use cases inside an effect keyed only on lensFacing. A later change to
 * featureRecognitionEnabled or to the other arguments is picked up only when the lens changes or
 * this view enters composition again.
 */
@Composable
private fun InitCamera(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    featureRecognitionEnabled: Boolean,
    lensFacing: Int,
    imageCapture: ImageCapture,
    preview: Preview,
    previewView: PreviewView,
    onFrameChanged: (
        classification: ImageProxy,
        isFrontCamera: Boolean
    ) -> Unit
) {
    // Built on every recomposition, but only the value captured when the effect starts is used,
    // and it is reassigned inside the effect.
    var cameraSelector = CameraSelector.Builder()
        .requireLensFacing(lensFacing)
        .build()

    LaunchedEffect(lensFacing) {
        // Suspends until the provider future completes; see getCameraProvider.
        val cameraProvider = context.getCameraProvider()

        // Falls back to the back camera when the requested lens is not available
        cameraSelector = cameraSelector.let { selector ->
            if (!cameraProvider.hasCamera(selector)) {
                return@let CameraSelector.DEFAULT_BACK_CAMERA
            }

            return@let selector
        }

        // When the fallback picked the default back camera, lensFacing is reported as back, so
        // analysed frames are not flagged as front-camera.
        buildUseCases(
            featureRecognitionEnabled = featureRecognitionEnabled,
            cameraProvider = cameraProvider,
            lensFacing = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.LENS_FACING_BACK else lensFacing,
            preview = preview,
            previewView = previewView,
            imageCapture = imageCapture,
            lifecycleOwner = lifecycleOwner,
            cameraSelector = cameraSelector,
            onFrameChanged = onFrameChanged
        )

        // Bindings stay while this view is shown and are released when it leaves or the lens
        // changes.
        try {
            // Suspends until cancelled, which happens when the lens key changes or the composable
            // leaves. The finally block then unbinds every use case.
            awaitCancellation()
        } finally {
            cameraProvider.unbindAll()
        }

        return@LaunchedEffect Unit
    }
}

/**
 * Draws a rounded outline, 4 dp wide, in the frame colour, inset by 16 dp horizontally and 10 dp
 * vertically. Nothing is filled, so whatever lies beneath shows through.
 */
@Composable
fun DashBackground(offsetTooltipsDp: Dp = ComposeConstants.Value6.value.dp) {
    val offsetHorizontal = ComposeConstants.Value16.value.dp

    val offsetVertical = ComposeConstants.Value10.value.dp

    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Transparent)
            .padding(
                horizontal = offsetHorizontal,
                vertical = offsetVertical
            )
    ) {
        val color = Color(backgroundColor)

        val size = this.size

        // The width is converted from dp to pixels with this canvas's density. The stroke is
        // centred on the rectangle's edge, so half of it falls into the padding.
        val strokeWidtp = ComposeConstants.Value4.value.dp.toPx()

        val stroke = Stroke(width = strokeWidtp)

        val radius = offsetTooltipsDp.toPx()

        drawRoundRect(
            color = color,
            size = size,
            cornerRadius = CornerRadius(radius, radius),
            style = stroke
        )

        return@Canvas
    }
}

@Composable
private fun ButtonChangeLens(
    onClick: () -> Unit,
    modifier: Modifier
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.selfie),
            contentDescription = null
        )
    }
}

/**
 * enabled is fixed at true. Repeated taps during a capture are filtered by the caller's
 * isTakingPhoto flag instead.
 */
@Composable
private fun ButtonTakePhoto(
    onClick: () -> Unit,
    modifier: Modifier
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = true,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.camera_icon),
            contentDescription = null
        )
    }
}

@Composable
private fun ButtonCancel(
    item: CameraItem,
    onClick: () -> Unit,
    modifier: Modifier
) {
    ActiveButton(
        label = item.cancelText,
        state = ButtonState.SmallBlack,
        modifier = modifier,
        tag = "CancelPhotoButton",
        onClick = onClick
    )
}

/**
 * One lazily created single-thread executor is shared by every analysis use case built here.
 * Frames reach onFrameChanged one at a time, in order, even across rebinds.
 */
private val analysisExecutor by lazy { Executors.newSingleThreadExecutor() }

/**
 * Builds an ImageAnalysis use case and binds it with the same lifecycle owner and selector. This
 * adds it to the camera already bound with preview and capture.
 */
private fun buildAnalysisUseCase(
    cameraProvider: ProcessCameraProvider,
    lensFacing: Int,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    onFrameChanged: (classification: ImageProxy, isFrontCamera: Boolean) -> Unit
) {
    // The target is 720 x 1280 pixels. If the camera has no exact match, the rule picks the
    // closest larger size first and only then the closest smaller one.
    val size = Size(720, 1280)

    val resolution = ResolutionStrategy(
        size,
        ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
    )

    val selector = ResolutionSelector
        .Builder()
        .setResolutionStrategy(resolution)
        .build()

    // With keep-only-latest, frames that arrive while the analyzer still holds an image are
    // dropped. The next frame is delivered only after the current ImageProxy is closed, so whoever
    // receives it in onFrameChanged must close every image.
    val strategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST

    val format = ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888

    val builder = ImageAnalysis
        .Builder()
        .setResolutionSelector(selector)
        .setBackpressureStrategy(strategy)
        .setOutputImageFormat(format)

    val analysis = builder.build()

    val executor = analysisExecutor

    // isFrontCamera is computed from the lensFacing given to this call. buildUseCases has already
    // set that to back when the fallback camera was used.
    analysis.setAnalyzer(executor) { image ->
        val isFrontCamera = lensFacing == CameraSelector.LENS_FACING_FRONT

        return@setAnalyzer onFrameChanged(image, isFrontCamera)
    }

    cameraProvider
        .bindToLifecycle(lifecycleOwner, cameraSelector, analysis)
}

/**
 * A red rounded card with centred white text, sized to its text. It sits 32 dp in from the sides
 * and 24 dp above the bottom edge of its container.
 */
@Composable
private fun SnackbarContent(
    text: String
) {
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_red_100)
    val activeFontColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val containerW = ComposeConstants.Value8.value.dp
        val containerH = ComposeConstants.Value4.value.dp

        val cardCorner = ComposeConstants.Value12.value.dp

        val pad = ComposeConstants.Value32.value.dp

        val containerPadding = ComposeConstants.Value24.value.dp

        Card(
            modifier = Modifier
                .wrapContentWidth()
                .padding(
                    horizontal = pad
                )
                .padding(bottom = containerPadding),
            elevation = ComposeConstants.Value0.value.dp,
            shape = RoundedCornerShape(cardCorner),
            border = null,
            backgroundColor = Color(backgroundColor),
        ) {
            TextContent(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        horizontal = containerW,
                        vertical = containerH
                    ),
                state = TextState.SiriusTextFieldsXSmall,
                textAlign = AlignState.Center,
                text = text,
                textColor = activeFontColor
            )
        }
    }
}

/**
 * Binds preview and capture together in one call, then connects the preview to the PreviewView's
 * surface. The Preview delivers frames to the view only once a surface provider is set.
 */
private fun buildPreviewUseCase(
    cameraProvider: ProcessCameraProvider,
    cameraSelector: CameraSelector,
    lifecycleOwner: LifecycleOwner,
    preview: Preview,
    previewView: PreviewView,
    imageCapture: ImageCapture
) {
    cameraProvider
        .bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            preview,
            imageCapture
        )

    preview
        .setSurfaceProvider(previewView.surfaceProvider)
}

private fun buildUseCases(
    featureRecognitionEnabled: Boolean,
    cameraProvider: ProcessCameraProvider,
    lensFacing: Int,
    preview: Preview,
    previewView: PreviewView,
    imageCapture: ImageCapture,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    onFrameChanged: (
        classification: ImageProxy,
        isFrontCamera: Boolean
    ) -> Unit
) {
    // Clears every earlier binding of this provider first, so a rebind after a lens change does
    // not leave the old camera's use cases attached.
    cameraProvider.unbindAll()

    buildPreviewUseCase(
        cameraProvider = cameraProvider,
        cameraSelector = cameraSelector,
        lifecycleOwner = lifecycleOwner,
        preview = preview,
        previewView = previewView,
        imageCapture = imageCapture
    )

    // Analysis is bound only when feature recognition is on; otherwise no frames reach
    // onFrameChanged.
    if (featureRecognitionEnabled) {
        buildAnalysisUseCase(
            cameraProvider = cameraProvider,
            lensFacing = lensFacing,
            lifecycleOwner = lifecycleOwner,
            cameraSelector = cameraSelector,
            onFrameChanged = onFrameChanged
        )
    }
}

/**
 * Turns the provider's ListenableFuture into a suspend call. The listener runs on the main
 * executor after the future has completed, so get() there returns without waiting, and its result
 * resumes the suspended caller.
 */
private suspend fun Context.getCameraProvider(): ProcessCameraProvider {
    return suspendCoroutine { continuation ->
        val cameraFuture = ProcessCameraProvider
            .getInstance(this)

        val executor = ContextCompat
            .getMainExecutor(this)

        val runnable = Runnable {
            val cameraProvider = cameraFuture
                .get()

            continuation
                .resume(cameraProvider)
        }

        cameraFuture
            .addListener(runnable, executor)
    }
}

/**
 * Starts a capture in the given scope and returns at once. The result arrives through one of the
 * two callbacks, run on the given executor.
 */
private fun takePhoto(
    imageCapture: ImageCapture,
    outputDirectory: File,
    executor: Executor,
    onImageCaptured: (Uri) -> Unit,
    onError: (ImageCaptureException) -> Unit,
    scope: CoroutineScope,
) {
    scope.launch {
        // Milliseconds in the pattern give distinct names to captures made within the same second.
        // Locale.US keeps the digits ASCII whatever the device language.
        val baseFormat = "yyyy-MM-dd-HH-mm-ss-SSS"

        val format = SimpleDateFormat(baseFormat, Locale.US)

        val timeMillis = System.currentTimeMillis()

        val photoFile = File(
            outputDirectory,
            "${format.format(timeMillis)}.jpg"
        )

        val outputFileOptions = ImageCapture
            .OutputFileOptions
            .Builder(photoFile)
            .build()

        val callback = object : ImageCapture.OnImageSavedCallback {
            override fun onError(exception: ImageCaptureException) {
                onError.invoke(exception)
            }

            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // The Uri points at the file just written, which PhotoView later reads back
                // through its path.
                onImageCaptured.invoke(Uri.fromFile(photoFile))
            }
        }

        // takePicture returns immediately; saving and the callback happen later on the executor
        // passed in.
        imageCapture.takePicture(outputFileOptions, executor, callback)
    }
}
