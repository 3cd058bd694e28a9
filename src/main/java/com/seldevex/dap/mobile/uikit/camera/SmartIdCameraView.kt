/*
 * Shows a CameraX back-camera preview with frame analysis, built in Compose but hosted in a
 * classic Android View. The host keeps the executor, the frame callback and a show flag in Compose
 * MutableState; setup and updatePreview write them, which recomposes Content and passes them to
 * the SmartIdCameraView composable. That composable draws a green rounded border around either
 * CameraView or a black box. CameraView picks a 4:3 or 16:9 strategy from the display size and
 * binds Preview and ImageAnalysis to the lifecycle owner while it stays in composition.
 */
package com.seldevex.dap.mobile.uikit.camera

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import java.util.concurrent.Executor
import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Camera view for readind IDs based on [AbstractComposeView]
 *
 * @constructor
 *
 * @param context: Context
 * @param attrs: Attibutes
 * @param defStyleAttr: Def style attr
 */
class SmartIdCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Per [AbstractComposeView] we need override [Content] which is the view content
     */
    @Composable
    override fun Content() {
        // Reading the three states here subscribes Content to them, so each setter below triggers
        // a recomposition.
        val onAnalyze = analyzeState.value
        val exec = executorState.value
        val startCamera = cameraState.value

        // This resolves to the composable function of the same name, since its Boolean, Executor
        // and lambda arguments match that signature rather than the constructor.
        SmartIdCameraView(
            startCamera,
            exec,
            onAnalyze,
        )
    }

    /**
     * Executor used by CameraX presented at [Content]
     */
    private val executorState: MutableState<Executor> = mutableStateOf(Executor { })

    /**
     * Var used to show the preview and bind the Lifecycle with CameraX Preview
     */
    private val cameraState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Action to be done of the show camera preview mode
     *
     * @see ImageAnalysis.Analyzer.analyze
     */
    private val analyzeState: MutableState<(ByteArray, Int, Int, Int) -> Unit> = mutableStateOf({ _, _, _, _ -> })

    /**
     * Setup of the camera
     *
     * @param executor: Executor
     * @param onAnalyze: Action running during camera preview
     */
    fun setup(
        executor: Executor,
        onAnalyze: (nv21: ByteArray, rotation: Int, width: Int, height: Int) -> Unit,
    ) {
        // Writing through the properties updates the states, so the next recomposition hands
        // CameraView the new executor and callback, which replaces the analyzer.
        this.executor = executor
        this.analyze = onAnalyze
    }

    /**
     * Shows or hide the preview
     *
     * @param show whether the preview is shown
     */
    fun updatePreview(show: Boolean) {
        // True puts CameraView into composition and binds the camera; false swaps in the
        // placeholder, and CameraView leaving composition cancels its binding effect, which
        // unbinds the use cases.
        this.camera = show
    }

    /**
     * Transparent vars for easy access the states
     */
    var analyze: (ByteArray, Int, Int, Int) -> Unit
        get() = this.analyzeState.value
        set(value) {
            this.analyzeState.value = value
        }

    var camera: Boolean
        get() = this.cameraState.value
        set(value) {
            this.cameraState.value = value
        }

    var executor: Executor
        get() = this.executorState.value
        set(value) {
            this.executorState.value = value
        }
}

@Composable
private fun CameraView(
    executor: Executor,
    onFrame: (ByteArray, Int, Int, Int) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val displayDims = context.getDisplayDimensions()
    val aspectRatio = displayDims.aspectRatio()
    val resolutionSelector =
        ResolutionSelector.Builder()
            .setAspectRatioStrategy(aspectRatio)
            .build()

    val preview = Preview.Builder().setResolutionSelector(resolutionSelector).build()
    // Remembered so the AndroidView factory and the surface provider share one PreviewView across
    // recompositions.
    val previewView = remember { PreviewView(context) }
    // The analyzer is built once per composition; its executor and onFrame are refreshed below.
    val imageAnalysis = remember {
        ImageAnalysis.Builder()
            .setResolutionSelector(resolutionSelector)
            .build()
            .apply { setAnalyzer(executor, PreviewAnalyzer(onFrame)) }
    }
    // Reruns when setup passes a new executor or callback, replacing the analyzer with a fresh
    // PreviewAnalyzer; its timestamp starts at zero, so the next frame is analyzed at once before
    // the one-second throttle resumes.
    LaunchedEffect(executor, onFrame) {
        imageAnalysis.setAnalyzer(executor, PreviewAnalyzer(onFrame))
    }

    val lensFacing = CameraSelector.LENS_FACING_BACK
    val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

    // lensFacing never changes, so the binding runs once each time CameraView enters composition
    // and is cancelled when it leaves.
    LaunchedEffect(lensFacing) {
        val cameraProvider = context.getCameraProvider()
        // The provider is process-wide, so unbindAll also drops use cases bound elsewhere in the
        // app before this pair is bound.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            preview,
            imageAnalysis,
        )

        preview.setSurfaceProvider(previewView.surfaceProvider)

        try {
            // Holds the effect open while composed; on cancellation the finally block unbinds just
            // these two use cases.
            awaitCancellation()
        } finally {
            cameraProvider.unbind(preview, imageAnalysis)
        }
    }

    // The factory returns the remembered view, so the camera surface is not recreated on
    // recomposition.
    AndroidView(
        factory = { previewView },
        modifier = Modifier.fillMaxSize(),
    )
}

@Composable
private fun PreviewPlaceholder() {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black))
}

@Composable
internal fun SmartIdCameraView(
    showCamera: Boolean,
    executor: Executor,
    onFrame: (ByteArray, Int, Int, Int) -> Unit,
) {
    Box(
        modifier =
            Modifier.fillMaxSize()
                .border(
                    BorderStroke(ComposeConstants.Value1.value.dp, Color.Green),
                    shape = RoundedCornerShape(ComposeConstants.Value6.value.dp),
                )
                .clip(RoundedCornerShape(ComposeConstants.Value6.value.dp)),
        contentAlignment = Alignment.BottomCenter,
    ) {
        if (showCamera) {
            CameraView(executor, onFrame)
        } else {
            PreviewPlaceholder()
        }
    }
}

/**
 * Turns the provider future into a suspend call; the listener runs on the main executor once the
 * future completes, so get() returns without blocking.
 */
private suspend fun Context.getCameraProvider(): ProcessCameraProvider =
    suspendCoroutine { cont ->
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener(
            { cont.resume(cameraProviderFuture.get()) },
            ContextCompat.getMainExecutor(this),
        )
    }

/**
 * Returns width and height in pixels: the Activity window bounds on API 30 and up, the default
 * display's real metrics below that, else the resources metrics, and 1080 by 1920 if those are not
 * positive.
 */
@Suppress("NestedBlockDepth")
private fun Context.getDisplayDimensions(): Pair<Int, Int> {
    val context = this
    // Must use activity context to get accurate display metrics. Because
    // 'WindowManager.currentWindowMetrics' is available from Android 11 onwards
    // API 30 : Android 11
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Use WindowManager.currentWindowMetrics from Android 11 on
        val windowMetrics =
            if (context is Activity) {
                context.windowManager?.currentWindowMetrics
            } else {
                // A context that is not itself an Activity, such as a ContextWrapper around one,
                // falls through to the resources metrics.
                null
            }

        windowMetrics?.let {
            val bounds = it.bounds
            return Pair(bounds.width(), bounds.height())
        }
    } else {
        @Suppress("DEPRECATION")
        val display = if (context is Activity) context.windowManager.defaultDisplay else null
        display?.let {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            it.getRealMetrics(displayMetrics)
            return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    }

    // Fall back to the resources' display metrics, then to a default size.
    val displayMetrics = resources.displayMetrics
    val width = displayMetrics.widthPixels
    val height = displayMetrics.heightPixels

    // A zero size would make the ratio in aspectRatio infinite or undefined.
    if (height <= 0 || width <= 0) {
        return Pair(DEFAULT_FALL_BACK_WIDTH, DEFAULT_FALL_BACK_HEIGHT)
    }

    return Pair(width, height)
}

/**
 * The fallback 1080 by 1920 has a ratio of exactly 16:9, so it selects the 16:9 strategy.
 */
private const val DEFAULT_FALL_BACK_HEIGHT = 1920
private const val DEFAULT_FALL_BACK_WIDTH = 1080

private const val RATIO_4_3_VALUE = 4.0 / 3.0
private const val RATIO_16_9_VALUE = 16.0 / 9.0

// Picks whichever of 4:3 and 16:9 lies closer to the display's ratio.
private fun Pair<Int, Int>.aspectRatio(): AspectRatioStrategy {
    val (width, height) = this

    // Long side over short side ignores orientation: 1080 by 2400 and 2400 by 1080 both give about
    // 2.22.
    val previewRatio = max(width, height).toDouble() / min(width, height)

    // At 2.22 the distance to 16/9 (1.78) is 0.44 and to 4/3 (1.33) is 0.89, so 16:9 wins; ties,
    // at about 1.56, go to 4:3.
    return if (
        abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)
    ) {
        AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
    } else {
        AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
    }
}
