/*
 * Runs a two-screen pass photo flow in Compose: a hint screen and a camera screen, both inside one
 * NavHost that starts at the hint route. The hint and camera view models publish states that this
 * activity observes and turns into base-class loader and error calls. The camera screen model
 * holds the camera state, which permission results and screen actions switch back to TakePhoto.
 * The template id passed through newIntent is read when the content is set, then fed to hint setup
 * and to photo sending. A single-thread executor, made in onCreate before the content is set, is
 * handed to the camera screen and shut down on destroy.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.passPhoto.PassPhotoResource
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.viewModel.DocumentPassPhotoViewModel
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.view.PassPhotoCameraScreen
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel.PassPhotoCameraViewModel
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel.ShowErrorMessage
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel.ShowSizeErrorMessage
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.view.PassPhotoHintScreen
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel.HideHintLoader
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel.PassPhotoHintViewModel
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel.ShowHintErrorMessage
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel.ShowHintLoader
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel.ShowHintSizeErrorMessage
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraState
import com.seldevex.dap.mobile.uikit.screens.camera.viewModel.CameraScreenViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraInt

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import timber.log.Timber

class DocumentPassPhotoActivity : BaseSheetActivity() {

    companion object {
        private const val HINT_ROUTE = "Hint"
        private const val CAMERA_ROUTE = "Photo"
        private const val EXTRA_TEMPLATE_ID = "template_id"

        /**
         * The id is stored under EXTRA_TEMPLATE_ID, and initFragment reads it back with
         * getExtraInt under the same key, so the two must stay in step.
         */
        fun newIntent(context: Context, templateId: Int): Intent {
            val intent = Intent(context, DocumentPassPhotoActivity::class.java)
            intent.putExtra(EXTRA_TEMPLATE_ID, templateId)
            return intent
        }
    }

    /**
     * Assigned in onCreate before initFragment runs, so the camera destination finds it set;
     * reading a lateinit before assignment throws.
     */
    private lateinit var cameraExecutor: ExecutorService

    private val hintViewModel: PassPhotoHintViewModel by viewModels { viewModelFactory }
    private val cameraViewModel: PassPhotoCameraViewModel by viewModels { viewModelFactory }
    private val passPhotoViewModel: DocumentPassPhotoViewModel by viewModels { viewModelFactory }
    /**
     * Unlike the other three, this model is built without viewModelFactory, using the default
     * factory.
     */
    private val passPhotoCameraViewModelScreen: CameraScreenViewModel by viewModels()

    /**
     * One instance per activity; it supplies the hint item, the camera item and the size-error
     * text used by both state observers.
     */
    private val passPhotoResource: PassPhotoResource = PassPhotoResource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must stay ahead of initFragment, because the camera destination passes
        // cameraExecutor to PassPhotoCameraScreen.
        cameraExecutor = Executors.newSingleThreadExecutor()

        initFragment()
        initHintState()
        initCameraState()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing the store drops all four view models when this activity is destroyed for good.
        // Across a configuration change they are kept for the recreated instance.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }

        // Shutdown runs only if onCreate got as far as assigning the executor.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
    }

    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)

        // Only the camera entry changes anything. If it is granted, the state becomes TakePhoto,
        // the same switch checkCameraPermission makes when the permission is already held. If it
        // is denied, an error message is shown and the camera state is left unchanged. Other keys
        // are only logged.
        permissions.entries.forEach {
            if (it.key == Manifest.permission.CAMERA) {
                if (permissions[Manifest.permission.CAMERA] == true) {
                    passPhotoCameraViewModelScreen.setCameraState(CameraState.TakePhoto)
                } else {
                    showErrorMessage(getString(R.string.camera_need_camera_permission))
                }
            } else {
                Timber.d("onPermissionResult - no need action")
            }
        }
    }

    /**
     * The empty body means a back press routed here causes no action.
     */
    override fun onHandleOnBackPressed() {
        //ignore
    }

    private fun initFragment() {
        setContent {
            // Nothing writes initRoute, so the graph always starts at HINT_ROUTE; remember keeps
            // the value across recompositions.
            val initRoute = remember { mutableStateOf(HINT_ROUTE) }

            PassPhotoNavHost(
                startDestination = initRoute.value,
                templateId = intent.getExtraInt(EXTRA_TEMPLATE_ID)
            )
        }
    }

    private fun initCameraState() {
        // Maps each camera state to a base-class UI call. Size errors show the resource's error
        // text, while general errors carry their own message.
        cameraViewModel.state.observe(this) { state ->
            when (state) {
                is ShowErrorMessage -> showErrorMessage(state.message)
                ShowLoader -> {
                    showLoader()
                }

                ShowSizeErrorMessage -> {
                    showError(passPhotoResource.error)
                }

                HideLoader -> {
                    hideLoader()
                }
            }
        }
    }

    private fun initHintState() {
        // This uses the same mapping as initCameraState, applied to the hint model's states, so
        // both screens share one loader and error display.
        hintViewModel.state.observe(this) { state ->
            when (state) {
                is ShowHintErrorMessage -> showErrorMessage(state.message)
                ShowHintSizeErrorMessage -> {
                    showError(passPhotoResource.error)
                }

                ShowHintLoader -> {
                    showLoader()
                }

                HideHintLoader -> {
                    hideLoader()
                }
            }
        }
    }

    /**
     * Builds the graph with two destinations keyed by the route constants. The default
     * navController is remembered, so the back stack survives recomposition.
     */
    @Composable
    fun PassPhotoNavHost(
        modifier: Modifier = Modifier,
        navController: NavHostController = rememberNavController(),
        startDestination: String,
        templateId: Int,
    ) {
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier,
        ) {
            composable(route = HINT_ROUTE) {
                // The effect is keyed on templateId, which is fixed for the activity. So
                // openScreen and then setup run once each time the hint destination enters
                // composition, not on every recomposition.
                LaunchedEffect(templateId) {
                    passPhotoViewModel.openScreen()
                    hintViewModel.setup(templateId)
                }

                val item = passPhotoResource.getItem()
                PassPhotoHintScreen(
                    item,
                    {
                        // The first lambda is the close action: it tells both the flow model and
                        // the hint model.
                        passPhotoViewModel.closeScreen()
                        hintViewModel.navigateMain()
                    },
                    {
                        // The second lambda is the main button: the tap is reported before
                        // navigateDocument is called.
                        passPhotoViewModel.tapButton()
                        hintViewModel.navigateDocument()
                    }
                )
            }

            composable(route = CAMERA_ROUTE) {
                LaunchedEffect(templateId) {
                    // The permission check runs when the camera destination enters composition, so
                    // the camera state is set only once the permission is held or has just been
                    // granted.
                    checkCameraPermission()
                }

                // These calls sit in the composable body rather than in an effect, so they repeat
                // on each recomposition of the camera destination.
                passPhotoCameraViewModelScreen.setCameraLensState(0)
                passPhotoCameraViewModelScreen.setCameraItem(passPhotoResource.getCameraItem())

                // Retake deletes the file at path and returns to TakePhoto. Take saves the file,
                // Next sends the photo with the template id, and Error shows a message and returns
                // to TakePhoto so another shot can be taken.
                PassPhotoCameraScreen(
                    viewModel = passPhotoCameraViewModelScreen,
                    outputDirectory = getOutputDirectory(),
                    cameraExecutor = cameraExecutor,
                    actionRetake = { path, _ ->
                        cameraViewModel.deleteImage(path)
                        passPhotoCameraViewModelScreen.setCameraState(CameraState.TakePhoto)
                    },
                    actionCancel = {
                        cameraViewModel.navigateMain()
                    },
                    actionTake = { path, _ ->
                        cameraViewModel.saveImage(path)
                    },
                    actionNext = {
                        cameraViewModel.sendPhoto(templateId)
                    },
                    actionError = {
                        showErrorMessage(getString(R.string.camera_decode_photo_error))
                        passPhotoCameraViewModelScreen.setCameraState(CameraState.TakePhoto)
                    },
                )
            }
        }
    }

    private fun checkCameraPermission() {
        // If the permission is not held, the request's answer comes back through
        // onPermissionResult, which makes the same TakePhoto switch or shows the error.
        if (!isPermissionGranted(Manifest.permission.CAMERA)) {
            requestLocalPermissions(arrayOf(Manifest.permission.CAMERA))
        } else {
            passPhotoCameraViewModelScreen.setCameraState(CameraState.TakePhoto)
        }
    }

    private fun getOutputDirectory(): File {
        // If externalMediaDirs is empty, or its first entry is null, mediaDir stays null. The
        // result of mkdirs is ignored; existence is checked below instead.
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.android_manifest_app_name)).apply { mkdirs() }
        }
        // Falls back to internal filesDir when there is no external media dir or the folder could
        // not be made. For example, an empty externalMediaDirs gives a null mediaDir, so filesDir
        // is returned.
        return if (mediaDir != null && mediaDir.exists())
            mediaDir else filesDir
    }
}
