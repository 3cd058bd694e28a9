package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.Manifest
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.data.RowsItemType
import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetType
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.TaskSheetState
import com.seldevex.dap.mobile.uikit.utils.IntentListener
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

import timber.log.Timber

@Suppress("TooManyFunctions")
class MainActivity : BaseSheetActivity() {

    private lateinit var galleryResults: ActivityResultLauncher<Intent>
    private lateinit var cameraResults: ActivityResultLauncher<Intent>

    private lateinit var galleryEditResults: ActivityResultLauncher<Intent>
    private lateinit var cameraEditResults: ActivityResultLauncher<Intent>

    private lateinit var documentGalleryResults: ActivityResultLauncher<Intent>
    private lateinit var documentCameraResults: ActivityResultLauncher<Intent>

    /**
     * These are lateinit, so they must be assigned before a non-empty route reaches the map
     * listeners. The when branches read them, and reading an unassigned one throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var ROUTE_OFFER_CARD: String
        private lateinit var ROUTE_TASKS: String
        private lateinit var ROUTE_MAIN_COMMON: String
    }

    /**
     * The launchers are lateinit and must be registered before any row action reaches here. The
     * edit launchers are separate so that their results go to profileEditViewModel, not
     * profileViewModel.
     */
    private fun setupCameraAndGalleryActions(item: RowsItem) {
        when (item.type) {
            RowsItemType.DocumentInfoGallery -> documentInfoViewModel.openGallery(documentGalleryResults)
            RowsItemType.DocumentInfoCamera -> documentInfoViewModel.openCamera(documentCameraResults)
            RowsItemType.ProfileGallery -> profileViewModel.goToGallery(galleryResults)
            RowsItemType.ProfileCamera -> {
                // The camera starts only if the permission is already granted. Otherwise this
                // branch only requests it and does not open the camera. The gallery branches make
                // no permission check.
                if (isPermissionGranted(Manifest.permission.CAMERA)) {
                    profileViewModel.goToCamera(cameraResults)
                } else {
                    requestLocalPermissions(
                        arrayOf(Manifest.permission.CAMERA)
                    )
                }
            }

            RowsItemType.ProfileEditGallery -> profileEditViewModel.goToGallery(galleryEditResults)
            RowsItemType.ProfileEditCamera -> {
                if (isPermissionGranted(Manifest.permission.CAMERA)) {
                    profileEditViewModel.goToCamera(cameraEditResults)
                } else {
                    requestLocalPermissions(
                        arrayOf(Manifest.permission.CAMERA)
                    )
                }
            }

            else -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType
            )
        }
    }

    /**
     * The route is captured by all four listeners. Calling this again replaces them, because each
     * key holds one listener, so the latest route wins. An empty route sends every result to
     * mainViewModel.
     */
    internal fun setupMapDialogListener(route: String) {
        // Any dismissal calls updateInit(), whether or not a map was chosen.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_DISMISS_MAP_DIALOG", this
        ) { _, _ ->
            updateInit()
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_CANCEL_MAP_DIALOG", this
        ) { _, result ->
            when (route) {
                "" -> {
                    mainViewModel.navigateToCancelMap()
                }

                ROUTE_OFFER_CARD -> {
                    offerViewModel.cancelMap()
                }

                // Both routes carry the vacancy id in a nested bundle under
                // "RESULT_ARGUMENTS_MAP_DIALOG". The dialog must put it there for these routes.
                ROUTE_TASKS,
                ROUTE_MAIN_COMMON -> {
                    val arguments = result.getBundle("RESULT_ARGUMENTS_MAP_DIALOG")
                    val vacancyId = arguments.getExtraInt("vacancyId")
                    mainCommonViewModel.goToCancelMap(vacancyId)
                }

                else -> {
                    Timber.d(
                        LogsMessages.NoActionRequiredDialog.message,
                        LogsMessages.NoActionRequiredDialog
                    )
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_DEFAULT_MAP_DIALOG", this
        ) { _, result ->
            val item: Intent? = result.getNullableExtra("RESULT_SELECT_ITEM_MAP_DIALOG")
            // A missing intent ignores the result for every route, so nothing is logged or
            // navigated.
            item?.let { intent ->
                when (route) {
                    "" -> {
                        mainViewModel.navigateToDefaultMap(intent)
                    }

                    ROUTE_OFFER_CARD -> {
                        offerViewModel.navigateToDefaultMap(intent)
                    }

                    ROUTE_TASKS,
                    ROUTE_MAIN_COMMON -> {
                        val arguments = result.getBundle("RESULT_ARGUMENTS_MAP_DIALOG")
                        val vacancyId = arguments.getExtraInt("vacancyId")
                        mainCommonViewModel.goToDefaultMap(vacancyId, intent)
                    }

                    else -> {
                        Timber.d(
                            LogsMessages.NoActionRequiredDialog.message,
                            LogsMessages.NoActionRequiredDialog
                        )
                    }
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_SELECT_MAP_DIALOG", this
        ) { _, result ->
            val item: Intent? = result.getNullableExtra("RESULT_SELECT_ITEM_MAP_DIALOG")
            // A selection is acted on only if the intent has an explicit component, whose package
            // name is passed on. An intent without one is dropped silently, with no log.
            item?.let { intent ->
                intent.component?.let { component ->
                    when (route) {
                        "" -> {
                            mainViewModel.navigateToMap(intent, component.packageName)
                        }

                        ROUTE_OFFER_CARD -> {
                            offerViewModel.navigateToMap(intent, component.packageName)
                        }

                        ROUTE_TASKS,
                        ROUTE_MAIN_COMMON -> {
                            val arguments = result.getBundle("RESULT_ARGUMENTS_MAP_DIALOG")
                            val vacancyId = arguments.getExtraInt("vacancyId")
                            mainCommonViewModel.goToMap(vacancyId, intent, component.packageName)
                        }

                        else -> {
                            Timber.d(
                                LogsMessages.NoActionRequiredDialog.message,
                                LogsMessages.NoActionRequiredDialog
                            )
                        }
                    }
                }
            }
        }
    }

    internal fun setupInfoMessagesDialogListener() {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_CLOSE", this
        ) { _, _ ->
            updateInit()
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_CANCEL", this
        ) { _, result ->
            val item = result.getExtra<InfoMessageItem>("RESULT_INFO_MESSAGES_DIALOG_CANCEL_VALUE")
            infoMessagesViewModel.cancelMessage(item)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_SHOW", this
        ) { _, result ->
            val item = result.getExtra<InfoMessageItem>("RESULT_INFO_MESSAGES_DIALOG_SHOW_VALUE")
            infoMessagesViewModel.updateMessage(item)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_OPEN", this
        ) { _, result ->
            val item = result.getExtra<InfoMessageItem>("RESULT_INFO_MESSAGES_DIALOG_OPEN_VALUE")
            val intentListener = result.getExtra<IntentListener>("RESULT_INFO_MESSAGES_DIALOG_OPEN_ACTION")
            // The message is marked opened before its link is followed. The click action travels
            // in the result as an IntentListener.
            infoMessagesViewModel.openMessage(item)
            mainViewModel.navigateInfoMessagesDeeplink(item.link, intentListener.clickAction)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGE_SHEET_CANCEL", this
        ) { _, result ->
            val item = result.getExtra<InfoMessageItem>("RESULT_INFO_MESSAGE_SHEET_CANCEL_VALUE")
            infoMessagesViewModel.cancelMessage(item)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGE_SHEET_SHOW", this
        ) { _, result ->
            val item = result.getExtra<InfoMessageItem>("RESULT_INFO_MESSAGE_SHEET_VALUE")
            infoMessagesViewModel.updateMessage(item)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGE_SHEET_OPEN", this
        ) { _, result ->
            val item = result.getExtra<InfoMessageItem>("RESULT_INFO_MESSAGE_SHEET_OPEN_VALUE")
            val intentListener = result.getExtra<IntentListener>("RESULT_INFO_MESSAGE_SHEET_OPEN_ACTION")
            infoMessagesViewModel.openMessage(item)
            mainViewModel.navigateInfoMessagesDeeplink(item.link, intentListener.clickAction)
        }
    }

    internal fun setupReferralDialogListener() {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_ACTION_INFO_SHEET_DIALOG", this
        ) { _, result ->
            val deeplink = result.getExtraString("RESULT_ACTION_VALUE_INFO_SHEET_DIALOG")
            val id = result.getExtraInt("RESULT_ACTION_ID_INFO_SHEET_DIALOG")
            // A missing type falls back to InfoSheetType.Undefined, so readReferralSheet always
            // gets a non-null type.
            val type = result.getNullableExtra<InfoSheetType>("RESULT_ACTION_TYPE_INFO_SHEET_DIALOG")
                ?: InfoSheetType.Undefined
            // The action button also marks the sheet read before following its deeplink, as
            // closing does.
            infoSheetsViewModel.readReferralSheet(type, id)
            mainViewModel.navigateInfoMessagesDeeplink(deeplink)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_INFO_SHEET_DIALOG", this
        ) { _, result ->
            val id = result.getExtraInt("RESULT_CLOSE_VALUE_INFO_SHEET_DIALOG")
            val type = result.getNullableExtra<InfoSheetType>("RESULT_CLOSE_TYPE_INFO_SHEET_DIALOG")
                ?: InfoSheetType.Undefined
            infoSheetsViewModel.readReferralSheet(type, id)
        }
    }

    internal fun setupTaskStartDialogListener() {
        // All three task-sheet listeners read the item and the state from the same two keys. Only
        // the result key tells the close, main and additional buttons apart.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_TASK_SHEET", this
        ) { _, result ->
            val item = result.getExtra<TaskSheetItem>("RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE_VALUE")
            // The sheet state decides the action. A missing state falls to the else branch and is
            // only logged. Every known state closes the task.
            when (result.getNullableExtra<TaskSheetState>("RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE")) {
                TaskSheetState.Active,
                TaskSheetState.Week,
                TaskSheetState.Month,
                TaskSheetState.Date,
                TaskSheetState.Special -> {
                    mainViewModel.closeTask(item)
                }

                else -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_MAIN_ACTION_TASK_SHEET", this
        ) { _, result ->
            val item = result.getExtra<TaskSheetItem>("RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE_VALUE")
            // In this listener Active opens the task, Week, Month and Date start it, and Special
            // opens support.
            when (result.getNullableExtra<TaskSheetState>("RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE")) {
                TaskSheetState.Active -> {
                    mainViewModel.navigateTask(item)
                }

                TaskSheetState.Week,
                TaskSheetState.Month,
                TaskSheetState.Date -> {
                    mainViewModel.navigateTaskStart(item)
                }

                TaskSheetState.Special -> {
                    mainViewModel.navigateTaskSupport(item)
                }

                else -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_ADDITIONAL_ACTION_TASK_SHEET", this
        ) { _, result ->
            val item = result.getExtra<TaskSheetItem>("RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE_VALUE")
            // This mapping is the reverse of the main action. Active opens the map at the item's
            // latitude, longitude and address, and the other states open the task.
            when (result.getNullableExtra<TaskSheetState>("RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE")) {
                TaskSheetState.Week,
                TaskSheetState.Month,
                TaskSheetState.Date,
                TaskSheetState.Special -> {
                    mainViewModel.navigateTask(item)
                }

                TaskSheetState.Active -> {
                    mainViewModel.navigateToMap(
                        item = item,
                        lat = item.latitude,
                        long = item.longitude,
                        address = item.address
                    )
                }

                else -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_DISMISS_ACTION_SHEET", this
        ) { _, _ ->
            updateInit()
        }
    }

    internal fun setupNewsDialogListener() {
        // This reuses the "RESULT_INFO_MESSAGES_DIALOG_CANCEL" key from
        // setupInfoMessagesDialogListener. FragmentManager keeps one listener per key, so
        // whichever of the two setups runs last decides whether a cancel calls updateInit() or
        // infoMessagesViewModel.cancelMessage().
        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_CANCEL", this
        ) { _, _ ->
            updateInit()
        }
    }
}
