/*
 * Camera screen that captures a photo with the front lens. The base camera class calls
 * saveLocalImage, deleteLocalImage, sendImage and cancel, and each one is passed on to the view
 * model. The view model's state is observed from onCreate, and ShowCancelDialog is shown as a
 * question dialog. newIntent builds the launch Intent with the title, photo key and navigation
 * flag as extras.
 */
package com.seldevex.dap.mobile.feature.passport.passportFace.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.core.ui.BaseCameraActivity
import com.seldevex.dap.mobile.feature.passport.passportFace.presentation.viewModel.PassportFaceViewModel
import com.seldevex.dap.mobile.feature.passport.passportFace.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraState

/**
 * UI страницы "Фото с паспортом"
 */
class PassportFaceActivity : BaseCameraActivity() {
    override val cameraLens = CameraSelector.LENS_FACING_FRONT

    /**
     * The view model is created lazily with the factory from the base class. Its first use is in
     * observeState, which runs during onCreate.
     */
    private val viewModel by viewModels<PassportFaceViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeState()
    }

    override fun saveLocalImage(uri: Uri, imageKey: String?) {
        // A capture without a key has nothing to be stored under.
        imageKey ?: return
        // The view switches to Preview and the view model is asked to open the preview before the
        // save is requested. This ordering does not depend on how long the save takes.
        viewModelScreen.setCameraState(CameraState.Preview)
        viewModel.openPreview()
        viewModel.saveImage(uri, imageKey)
    }

    override fun deleteLocalImage(uri: Uri?, imageKey: String?) {
        // Deletion needs both the Uri and the key. If either is null, the call does nothing.
        if (uri == null || imageKey == null) return
        viewModel.deleteImage(uri, imageKey)
    }

    override fun sendImage() {
        viewModel.navigateNext()
    }

    override fun cancel() {
        viewModel.showCancelDialog()
    }

    private fun observeState() {
        // The screen-open event is sent to the view model before the state observer is attached.
        viewModel.openScreen()
        // Only ShowCancelDialog is handled here. Any other state reaching the observer does
        // nothing.
        viewModel.state.observe(this) { state ->
            when (state) {
                is ShowCancelDialog -> {
                    with(state) {
                        showQuestionDialog(
                            message,
                            cancelable, hasNegative, negativeText, positiveText, action
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Создание объета Intent для запуска страницы Фото с паспортом
         * @param context контекст для создания Intent
         */
        fun newIntent(context: Context): Intent {
            // Callers should use this method rather than a bare Intent. It puts three extras under
            // string keys: the screen title, the PhotoWithPassport key value, and a navigation
            // flag set to true.
            val intent = Intent(context, PassportFaceActivity::class.java).apply {
                putExtra(
                    "cameraPhotoName",
                    context.getString(R.string.fragment_passport_face_title)
                )
                putExtra(
                    "cameraPhotoKey",
                    PhotoType.PhotoWithPassport.value
                )
                putExtra(
                    "cameraPhotoNeedNavigation",
                    true
                )
            }
            return intent
        }
    }
}
