/*
 * Hosts a screen where the user attaches photos to a document, adds them from a camera or gallery
 * flow, deletes them and sends them, with medbook and SNILS inputs alongside.
 * PhotoDocumentInfoViewModel holds the logic and emits states. observeState copies each state into
 * the screen view model read by the composable PhotoDocumentInfoScreen, or turns it into a loader,
 * alert, sheet or dialog. Results from launched activities and from fragment dialogs come back
 * through activity-result launchers and string-keyed fragment result listeners, and each is
 * forwarded to the logic view model. onCreate registers all of these before setupArguments starts
 * loading.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.screens.data.resources.passPhoto.PassPhotoResource
import com.seldevex.dap.mobile.config.screens.data.resources.photoDocumentInfo.PhotoDocumentInfoResource
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel.PhotoDocumentInfoViewModel
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel.PhotoDocumentInfoViewModelState
import com.seldevex.dap.mobile.helpers.extensions.hideSoftKeyboard
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.data.RowsItemType
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.state.DialogState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.PhotoDocumentInfoScreen
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.PhotoDocumentInfoScreenViewModel
import com.seldevex.dap.mobile.uikit.sheets.ActionSheet
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraArrayString
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import timber.log.Timber

class PhotoDocumentInfoActivity : BaseSheetActivity() {
    /**
     * Built through viewModelFactory, while viewModelScreen uses the default provider; both are
     * scoped to this activity's viewModelStore, which onDestroy clears.
     */
    private val viewModel by viewModels<PhotoDocumentInfoViewModel> { viewModelFactory }
    private val viewModelScreen: PhotoDocumentInfoScreenViewModel by viewModels()
    private val resource = PhotoDocumentInfoResource()
    private val resourcePassPhoto = PassPhotoResource()

    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the activity is started. Here the result code is not checked: any result
     * carrying a data URI is added, and a cancelled pick with no data does nothing.
     */
    private val galleryResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { uri ->
                this.viewModel.addLocalImage(uri)
            }
        }

    /**
     * Only RESULT_OK is handled; the camera flow returns its captured images as a string array of
     * keys under "images_key".
     */
    private val cameraResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.addLocalImages(imageKeys = result.data.getExtraArrayString("images_key"))
            }
        }

    /**
     * The delete flow reports a local image by key, a stored image by id, or both. A blank key
     * skips the key deletion and an id of zero or less skips the id deletion, so a result with no
     * key and id 5 deletes only image 5.
     */
    private val deleteLocalImageResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val imageKey = result.data.getExtraString("image_key")
                val imageId = result.data.getExtraInt("image_id")

                if (imageKey.isNotEmpty()) {
                    viewModel.deleteLocalImage(imageKey)
                }
                if (imageId > 0) {
                    viewModel.deleteLocalImage(imageId)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so the content
        // resizes above it instead of being covered.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Screen callbacks only forward to the logic view model; onItemClick passes
        // deleteLocalImageResults so the opened item can report a deletion back to the launcher
        // above.
        setContentWithLinkHandler {
            PhotoDocumentInfoScreen(
                navigationAction = { goBack() },
                viewModel = viewModelScreen,
                onButtonClick = {
                    viewModel.eventSendButtonTapped()
                    viewModel.sendImages()
                },
                onMedbookButtonClick = { viewModel.sendMedbook(it) },
                onEnterPhotoMode = { viewModel.clearMedbookNumber() },
                onItemClick = { viewModel.openItem(it, deleteLocalImageResults) },
                navigationImageDelete = { viewModel.deleteImage(it) },
                navigationSnilsChangeValue = {
                    viewModel.updateSnils(it)
                },
                navigationSnilsFocusChange = { viewModel.sendSnilsEvent(EventType.AddSNILSInputTap) },
            )
        }
        // The observer and all fragment result listeners are attached before setupArguments calls
        // loadData, so states and results produced after loading starts have a receiver.
        observeState()

        setupAddPhotoDialogListener()
        setupDialogListener()
        setupSheetDialogListener()
        setupArguments()
    }

    /**
     * Reads the same extra keys that newIntent writes; setup is called before loadData so both ids
     * are set when loading begins.
     */
    private fun setupArguments() {
        val documentId = intent.getExtraInt("document_id")
        val templateId = intent.getExtraInt("template_id")
        viewModel.setup(documentId = documentId, templateId = templateId)
        viewModel.loadData()
    }

    private fun observeState() {
        // Observed with the activity as lifecycle owner, so states are delivered only while it is
        // active. SetupData also pushes the medbook flag and closes the keyboard after data
        // arrives.
        viewModel.state.observe(this) { state ->
            when (state) {
                is PhotoDocumentInfoViewModelState.SetupData -> {
                    viewModelScreen.setState(state.state)
                    viewModelScreen.setIsMedbook(state.state.isMedbook)
                    hideSoftKeyboard()
                }

                is PhotoDocumentInfoViewModelState.SetupImages -> {
                    viewModelScreen.setPhotos(state.photos)
                }

                is PhotoDocumentInfoViewModelState.SetupError -> {
                    showErrorAlert(state.message)
                }

                is PhotoDocumentInfoViewModelState.SetupSendButton -> {
                    viewModelScreen.setShowSendButton(state.isVisible)
                }

                is PhotoDocumentInfoViewModelState.ShowAddPhotoDialog -> {
                    showAddPhotoDialog(sheetItem = state.item)
                }

                // Placeholder items from the logic view model fill the photo list before the
                // shimmer flag turns on; HideShimmers only clears the flag, so the list changes
                // again only when SetupImages arrives.
                PhotoDocumentInfoViewModelState.ShowShimmers -> {
                    viewModelScreen.setPhotos(viewModel.getShimmersItems())
                    viewModelScreen.setShowShimmers(true)
                }

                PhotoDocumentInfoViewModelState.ShowLoader -> {
                    showLoader()
                }

                PhotoDocumentInfoViewModelState.HideLoader -> {
                    hideLoader()
                }

                PhotoDocumentInfoViewModelState.HideShimmers -> {
                    viewModelScreen.setShowShimmers(false)
                }

                // The size error text comes from the pass-photo resource, not from this screen's
                // resource.
                PhotoDocumentInfoViewModelState.ShowSizeErrorMessage -> showError(resourcePassPhoto.error)
                is PhotoDocumentInfoViewModelState.ShowPushSheet -> {
                    showSheet(state.item)
                }

                is PhotoDocumentInfoViewModelState.ShowErrorSnils -> {
                    viewModelScreen.setError(state.error)
                }
                is PhotoDocumentInfoViewModelState.ShowSnackbar -> {
                    showErrorMessage(state.message)
                }
            }
        }
    }

    /**
     * Both analytics events are sent each time the sheet is shown, before it is displayed under
     * the "ActionSheet" tag.
     */
    private fun showAddPhotoDialog(sheetItem: ActionSheetItem) {
        viewModel.eventAddPhotoDialogShow()
        viewModel.eventUploadSheetButtonClick()
        val actionSheet = ActionSheet.newInstance(sheetItem)
        actionSheet.show(supportFragmentManager, "ActionSheet")
    }

    /**
     * The picked row type chooses which launcher the view model starts: camera results go to
     * cameraResults and gallery results to galleryResults; any other type is only logged.
     */
    private fun setupAddPhotoDialogListener() {
        this.supportFragmentManager.setFragmentResultListener(
            "RESULT_SELECT_ACTION_SHEET_ACTION", this
        ) { _, bundle ->
            val value = bundle.getExtra("RESULT_SELECT_ACTION_VALUE_SHEET_ACTION", RowsItem::class.java).type
            when (value) {
                RowsItemType.DocumentInfoCamera -> this.viewModel.openCamera(cameraResults)
                RowsItemType.DocumentInfoGallery -> this.viewModel.openGallery(galleryResults)
                else -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )
            }
        }
        // Closing the action sheet without picking logs the close and leaves medbook photo mode on
        // the screen.
        this.supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET_ACTION", this
        ) { _, _ ->
            this.viewModel.eventAddPhotoDialogClose()
            viewModelScreen.exitMedbookPhotoMode()
        }
    }

    /**
     * Back presses take the same path as the screen's navigation action.
     */
    override fun onHandleOnBackPressed() {
        goBack()
    }

    /**
     * With unsent images, the confirmation dialog is shown and the method returns without
     * navigating; leaving then happens only from the dialog's negative result in
     * setupDialogListener.
     */
    private fun goBack() {
        if (viewModel.hasUnsentImages()) {
            // The labels are crossed on purpose: the positive button shows the "No" text and the
            // negative shows "Yes", so the negative result means discard and leave.
            val dialog =
                Dialog.newInstance(
                    DialogItem(
                        title = resource.getResetDialogTitle(),
                        state = DialogState.LeftAction,
                        positive = resource.getResetDialogNo(),
                        negative = resource.getResetDialogYes(),
                    )
                )
            dialog.show(supportFragmentManager, "Dialog")
            return
        }
        viewModel.routBack()
    }

    /**
     * Clearing the store only when not changing configuration keeps both view models across
     * rotation but releases them when the activity truly finishes.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    /**
     * Positive ("No") logs DialogResult.No and keeps the user on the screen; negative ("Yes") logs
     * DialogResult.Yes and routes back, dropping the unsent images.
     */
    private fun setupDialogListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_DIALOG_POSITIVE", this) { _, _ ->
            viewModel.eventResetDialog(DialogResult.No)
        }

        supportFragmentManager.setFragmentResultListener("RESULT_DIALOG_NEGATIVE", this) { _, _ ->
            viewModel.eventResetDialog(DialogResult.Yes)
            viewModel.routBack()
        }
    }

    /**
     * Shown under the "Sheet" tag in the DefaultFull state; its button results arrive in
     * setupSheetDialogListener.
     */
    private fun showSheet(item: SheetItem) {
        val bottomSheet = Sheet.newInstance(item, SheetState.DefaultFull)
        bottomSheet.show(supportFragmentManager, "Sheet")
    }

    /**
     * Only the DocsSentAskPush sheet type is acted on: its top action opens push settings and its
     * close sends an analytics event. A null or other type is only logged.
     */
    private fun setupSheetDialogListener() {
        this.supportFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET", this
        ) { _, bundle ->
            val value = bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)
            when (value) {
                SheetType.DocsSentAskPush -> {
                    this.viewModel.navigatePushSettings()
                }
                else -> Timber.d(
                    LogsMessages.NoActionRequiredDialog.message,
                    LogsMessages.NoActionRequiredDialog
                )
            }
        }

        this.supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET", this
        ) { _, bundle ->
            val value = bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)
            when (value) {
                SheetType.DocsSentAskPush -> {
                    this.viewModel.eventClosePushSheet()
                }
                else -> Timber.d(
                    LogsMessages.NoActionRequiredDialog.message,
                    LogsMessages.NoActionRequiredDialog
                )
            }
        }
    }

    companion object {
        /**
         * The extra keys here must match those read in setupArguments, or the ids will not reach
         * the view model.
         */
        fun newIntent(
            context: Context,
            documentId: Int,
            templateId: Int
        ) = Intent(context, PhotoDocumentInfoActivity::class.java).apply {
            putExtra("document_id", documentId)
            putExtra("template_id", templateId)
        }
    }
}
