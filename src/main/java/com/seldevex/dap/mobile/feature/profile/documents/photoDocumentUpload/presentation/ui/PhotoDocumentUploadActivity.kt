/*
 * Shows a bottom sheet for viewing or photographing a document page, and picks its mode from the
 * intent extras. A stored image key or a passed image opens a single-image view with a delete
 * option; otherwise a camera flow captures photos. PhotoDocumentUploadViewModel emits states that
 * observeState copies into two Compose screen view models, and UI callbacks go back to it. The
 * camera permission is checked in onStart only once setupCameraScreen has set cameraMode. The
 * delete confirmation comes back through fragment result listeners registered in onCreate.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.config.screens.data.resources.photoDocumentUpload.PhotoDocumentUploadResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentInfo
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentPhotoImage
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel.PhotoDocumentUploadViewModel
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel.SetupCameraData
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel.SetupData
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel.SetupError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel.SetupLocalImage
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.state.DialogState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentUpload.PhotoDocumentUploadScreen
import com.seldevex.dap.mobile.uikit.screens.photoDocumentUpload.PhotoDocumentUploadScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.PhotoDocumentUploadCameraScreen
import com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.PhotoDocumentUploadCameraScreenViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraArrayString
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import timber.log.Timber
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PhotoDocumentUploadActivity : BaseSheetActivity() {

	// MARK: - Properties

	private val viewModel: PhotoDocumentUploadViewModel by viewModels { viewModelFactory }
	/**
	 * These two screen view models use the default factory, unlike the main one, which is built
	 * from viewModelFactory.
	 */
	private val viewModelScreen: PhotoDocumentUploadScreenViewModel by viewModels()
	private val viewModelCameraScreen: PhotoDocumentUploadCameraScreenViewModel by viewModels()

	private val resource: PhotoDocumentUploadResource = PhotoDocumentUploadResource()

	/**
	 * Assigned only in camera mode, so onDestroy checks isInitialized before shutting it down.
	 */
	private lateinit var cameraExecutor: ExecutorService

	/**
	 * Set to true only by setupCameraScreen, and it gates the permission check in onStart.
	 */
	private var cameraMode = false

	// MARK: - Methods

	companion object {

		/**
		 * Each builder sets exactly one of the "image", "image_key" or "images_key" extras, and
		 * setupArguments chooses the mode from whichever one is present.
		 */
		fun newIntent(context: Context, document: DocumentInfo, image: DocumentPhotoImage): Intent {
			val intent = Intent(context, PhotoDocumentUploadActivity::class.java)
			intent.putExtra("document", document)
			intent.putExtra("image", image)
			return intent
		}

		fun newIntent(context: Context, document: DocumentInfo, imageKey: String): Intent {
			val intent = Intent(context, PhotoDocumentUploadActivity::class.java)
			intent.putExtra("document", document)
			intent.putExtra("image_key", imageKey)
			return intent
		}


		/**
		 * The list is copied into an ArrayList because putStringArrayListExtra takes that type.
		 */
		fun newIntent(context: Context, document: DocumentInfo, imagesKeys: List<String>): Intent {
			val intent = Intent(context, PhotoDocumentUploadActivity::class.java)
			intent.putExtra("document", document)
			intent.putStringArrayListExtra("images_key", ArrayList(imagesKeys))
			return intent
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		observeState()
		setupArguments()
		setupDialogListener()
		viewModel.eventOpenScreen()
	}

	private fun setupArguments() {
		val document = intent.getNullableExtra("document", DocumentInfo::class.java)
		val image = intent.getNullableExtra("image", DocumentPhotoImage::class.java)
		val imageKey = intent.getExtraString("image_key")
		val imageKeys = intent.getExtraArrayString("images_key")

		// Without a document no screen is set up and the view model gets no data.
		if (document != null) {
			// A non-empty image key takes precedence over a passed image; if neither is present
			// the camera flow starts, and imageKeys may be empty.
			if (imageKey.isNotEmpty()) {
				viewModel.setupImageKey(document, imageKey)

				setupImageScreen()
				return
			}

			if (image != null) {
				viewModel.setupImage(document, image)

				setupImageScreen()
				return
			}

			viewModel.setupCamera(document, imageKeys)

			setupCameraScreen()
		}
	}

	private fun setupImageScreen() {
		setContentWithLinkHandler {
			// The first callback opens the delete confirmation and the second routes back.
			PhotoDocumentUploadScreen(viewModelScreen, {
				showDeleteDialog()
			}, {
				viewModel.routBack()
			})
		}
	}

	private fun setupCameraScreen() {
		cameraMode = true

		// A single thread means capture work runs one job at a time, off the main thread.
		cameraExecutor = Executors.newSingleThreadExecutor()

		setContentWithLinkHandler {
			// After a capture, handleImageCapture switches the screen to preview. Redo then
			// deletes the last image, while next keeps it and reports the event; both return to
			// the live camera.
			PhotoDocumentUploadCameraScreen(
				viewModelCameraScreen,
				state = viewModel.getDocumentState(),
				finishText = resource.getFinishButton(),
				redoText = resource.getRedoButton(),
				nextText = resource.getNextButton(),
				outputDirectory = getOutputDirectory(),
				cameraExecutor = cameraExecutor,
				onImageCaptured = ::handleImageCapture,
				onError = { imageCaptureException -> Timber.e("Image capture error: %s", imageCaptureException.toString()) },
				onFinish = { viewModel.finishTakePhotos() },
				onRedo = {
					viewModel.deleteLastImage()

					viewModelCameraScreen.setShowImage(false)
					viewModelCameraScreen.setShowCamera(true)
				},
				onNext = {
					viewModelCameraScreen.setShowImage(false)
					viewModelCameraScreen.setShowCamera(true)

					viewModel.eventNextButton()
				},
			)
		}
	}

	private fun observeState() {
		// Image states feed the single-image screen and SetupCameraData feeds the camera screen,
		// so only one screen's view model receives data in each mode.
		viewModel.state.observe(this) { state ->
			when (state) {
				HideLoader -> hideLoader()
				is SetupData -> {
					viewModelScreen.setImageUrl(state.imageUrl)
					viewModelScreen.setShowDeleteButton(state.showDeleteButton)
				}
				is SetupLocalImage -> {
					viewModelScreen.setBitmap(state.bitmap)
					viewModelScreen.setShowDeleteButton(state.showDeleteButton)
				}
				is SetupCameraData -> {
					viewModelCameraScreen.setImageUri(state.imageUri)
					viewModelCameraScreen.setPhotoCount(state.photoCount)

				}
				ShowLoader -> showLoader()
				is SetupError -> showErrorAlert(state.message)
			}
		}
	}

	// MARK: - Dialog

	private fun showDeleteDialog() {
		// The delete event is reported before the dialog appears, whatever the user answers.
		viewModel.eventDeleteButton()

		// The positive button carries the "No" text and the negative button the "Yes" text, and
		// setupDialogListener maps them back in the same way.
		val dialog = Dialog.newInstance(
			DialogItem(
				title = resource.getDeleteDialogTitle(),
				state = DialogState.LeftAction,
				positive = resource.getDeleteDialogNo(),
				negative = resource.getDeleteDialogYes())
		)

		dialog.show(supportFragmentManager, "Dialog")
	}

	// MARK: - Actions

	override fun onHandleOnBackPressed() {
		viewModel.routBack()
	}

	// MARK: - Camera Permission

	override fun onStart() {
		super.onStart()

		// The check runs on every start, so coming back to the activity after granting the
		// permission shows the camera.
		checkCameraPermission()
	}

	private fun checkCameraPermission() {
		if (cameraMode && isPermissionGranted(Manifest.permission.CAMERA).not()) {
			requestPermissions(
				RemoteScreenType.PROFILE_DOCS_DOC_PHOTO_SCAN,
				arrayOf(Manifest.permission.CAMERA)
			)
		} else if (cameraMode && isPermissionGranted(Manifest.permission.CAMERA)) {
			viewModelCameraScreen.setShowCamera(true)
		}
	}

	override fun onPermissionResult(permissions: Map<String, Boolean>) {
		super.onPermissionResult(permissions)

		for (permission in permissions.entries) {
			when(permission.key) {
				Manifest.permission.CAMERA -> {
					// When the camera permission is refused, the camera stays hidden and only the
					// denial handling runs.
					if (permissions[Manifest.permission.CAMERA] == true) {
						viewModelCameraScreen.setShowCamera(true)
					} else {
						processOnPermissionDenied()
					}
				}

				else -> {
					Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
				}
			}
		}
	}

	private fun processOnPermissionDenied() {
		// After a denial, a false rationale means the system will not prompt again, so a message
		// is shown instead of another request.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
			!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
		) {
			showMessage(getString(R.string.camera_need_camera_permission))
		}
	}

	override fun onDestroy() {
		super.onDestroy()

		// View models are kept through configuration changes and cleared only when the activity
		// really ends.
		if (!isChangingConfigurations) {
			viewModelStore.clear()
		}

		if (::cameraExecutor.isInitialized) {
			cameraExecutor.shutdown()
		}
	}

	// MARK: - CameraX

	private fun handleImageCapture(uri: Uri) {
		// The live camera is swapped for a preview of the captured photo before the uri goes to
		// the view model.
		viewModelCameraScreen.setShowCamera(false)
		viewModelCameraScreen.setShowImage(true)

		viewModel.addImageFromCamera(uri)
	}

	/** Use external media if it is available, our app's file directory otherwise */
	private fun getOutputDirectory(): File {
		// The first external media directory gets an app-named subfolder. The result of mkdirs is
		// ignored, so exists() decides whether to fall back to filesDir.
		val mediaDir =  externalMediaDirs.firstOrNull()?.let {
			File(it, resources.getString(R.string.android_manifest_app_name)).apply { mkdirs() } }
		return if (mediaDir != null && mediaDir.exists())
			mediaDir else filesDir
	}

	// MARK: - SetFragmentDialogListener

	private fun setupDialogListener() {
		// The positive button (the "No" text) records No. The negative button (the "Yes" text)
		// records Yes and then deletes the image.
		supportFragmentManager.setFragmentResultListener("RESULT_DIALOG_POSITIVE", this) { _, _ ->
			viewModel.eventDeleteDialog(DialogResult.No)
		}

		supportFragmentManager.setFragmentResultListener("RESULT_DIALOG_NEGATIVE", this) { _, _ ->
			viewModel.eventDeleteDialog(DialogResult.Yes)

			viewModel.deleteImage()
		}
	}
}
