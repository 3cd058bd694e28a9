package com.seldevex.dap.mobile.uikit.camera

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import java.util.concurrent.Executor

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
        // Reading the states here makes Compose recompose whenever setup, updatePreview or the
        // properties change them.
        val onAnalyze = analyzeState.value
        val exec = executorState.value
        val startCamera = cameraState.value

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
    private val analyzeState: MutableState<(ByteArray, Int, Int, Int) -> Unit> = mutableStateOf { _, _, _, _ -> }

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
        // Both assignments write MutableState, so a call made after the view is shown takes effect
        // on the next recomposition.
        this.executor = executor
        this.analyze = onAnalyze
    }

    /**
     * Shows or hide the preview
     *
     * @param show whether the preview is shown
     */
    fun updatePreview(show: Boolean) {
        // The camera state starts false, so the preview stays off until this is called with true.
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

    /**
     * These properties read and write the backing states directly, so they trigger recomposition
     * just as setup and updatePreview do.
     */
    var camera: Boolean
        get() = this.cameraState.value
        set(value) {
            this.cameraState.value = value
        }

    /**
     * Until setup runs, the default executor ignores every task it is given, and the default
     * analyze callback does nothing.
     */
    var executor: Executor
        get() = this.executorState.value
        set(value) {
            this.executorState.value = value
        }
}
