package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.data.RowsItemType
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.state.RowsState
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.sheets.data.SheetScreenType
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import timber.log.Timber

/**
 * Registers fragment-result listeners that turn sheet and dialog results into view-model calls.
 * Listeners are bound to this activity's lifecycle, so results are delivered only while it is at
 * least started and are dropped with it.
 */
class MainActivity : BaseSheetActivity() {

    /**
     * Must be initialized before a start-work or finish-work confirmation arrives, because those
     * handlers write to it.
     */
    private lateinit var currentSheetState : MutableState<SheetScreenType>
    /**
     * Passed through to the tasks view model so the screens it opens can report back. It must be
     * registered before a task result is handled.
     */
    private lateinit var reloadTasksResults : ActivityResultLauncher<Intent>

    /**
     * These lateinit routes throw UninitializedPropertyAccessException if read before being set.
     */
    companion object {
        private lateinit var ROUTE_TASKS: String
        private lateinit var ROUTE_MAIN: String
        private lateinit var ROUTE_MAIN_COMMON: String
        internal lateinit var ROUTE_MAIN_GPH: String
    }

    /**
     * All four shift-sheet keys read the same item extra. The instruction action ignores the
     * bundle and always opens the next-steps instructions.
     */
    fun setupShiftsSheetListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHIFTS_SHEET", this
        ) { _, it ->
            val rowsItem = it.getExtra<ShiftsSheetItem>("RESULT_ACTION_SHIFTS_SHEET_TYPE")
            offerViewModel.navigateCloseAction(rowsItem)
        }

        supportFragmentManager.setFragmentResultListener("RESULT_MAIN_ACTION_SHIFTS_SHEET", this
        ) { _, it ->
            val rowsItem = it.getExtra<ShiftsSheetItem>("RESULT_ACTION_SHIFTS_SHEET_TYPE")
            offerViewModel.navigateMainAction(rowsItem)
        }

        supportFragmentManager.setFragmentResultListener("RESULT_ADDITIONAL_ACTION_SHIFTS_SHEET", this
        ) { _, it ->
            val rowsItem = it.getExtra<ShiftsSheetItem>("RESULT_ACTION_SHIFTS_SHEET_TYPE")
            offerViewModel.navigateAdditionalAction(rowsItem)
        }

        supportFragmentManager.setFragmentResultListener("RESULT_INSTRUCTION_ACTION_SHIFTS_SHEET", this
        ) { _, _ ->
            offerViewModel.goToTaskInstructions(StoryType.NextStepsActivityInstruction)
        }
    }

    private fun setupMyBonusSheetListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_BOTTOM_MY_BONUS_SHEET", this
        ) { _, _ ->
            promoCodeViewModel.goToMain()
        }
    }

    /**
     * The base class handles the support and copy-link results. The dismiss key below re-runs
     * updateInit.
     */
    fun setupTutorialDialogListener() {
        super.setupTutorialDialogListener(onSupport = {mainViewModel.navigateSupport()}) {
            mainViewModel.navigateCopyLink(it)
        }
        supportFragmentManager.setFragmentResultListener("RESULT_TUTORIAL_DIALOG_DISMISS_ACTION", this
        ) { _, _ ->
            updateInit()
        }
    }

    /**
     * The host controller is captured at registration and used for every later support result.
     */
    private fun setupOfflineHelpDialogListener(hostController : NavHostController) {
        supportFragmentManager.setFragmentResultListener("OFFLINE_HELP_SUPPORT_ACTION", this
        ) { _, _ ->
            mainCommonViewModel.goToSupport(hostController)
        }
    }


    /**
     * Each key keeps one listener, so calling this again with another route replaces the handlers
     * and only the latest route receives story results. The route is captured here, not read when
     * a result arrives.
     */
    fun setupStoryDialogListener(route : String) {
        supportFragmentManager.setFragmentResultListener("RESULT_STORY_PLAYER_DIALOG_CLOSE", this
        ) { _, it ->
            val storyItem = it.getExtra<StoryItem>("RESULT_STORY_PLAYER_DIALOG_CLOSE_VALUE")
            // True only when the player reported a forward tap and the story is a regular one. A
            // missing "isClickNext" counts as false.
            val isCloseFinish = it.getExtraBoolean("isClickNext", false) && storyItem.type == StoryType.RegularStory.type
            // Matching reads the companion routes, so they must be assigned before any story
            // result arrives. An unassigned lateinit throws here. An unmatched route only logs.
            when (route) {
                ROUTE_MAIN -> {
                    offersViewModel.updateStory(storyItem, isCloseFinish)
                }

                ROUTE_MAIN_COMMON -> {
                    mainCommonViewModel.updateStory(storyItem, isCloseFinish)
                }

                ROUTE_MAIN_GPH -> {
                    offersCommonViewModel.updateStory(storyItem, isCloseFinish)
                }

                else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
            }
        }

        supportFragmentManager.setFragmentResultListener("RESULT_STORY_PLAYER_DIALOG_CANCEL", this
        ) { _, it ->
            val story = it.getExtraString("RESULT_STORY_PLAYER_DIALOG_CANCEL_STORY")
            val page = it.getExtraInt("RESULT_STORY_PLAYER_DIALOG_CANCEL_PAGE")
            when (route) {
                ROUTE_MAIN -> {
                    offersViewModel.closeStoryPage(story, page)
                }

                ROUTE_MAIN_COMMON -> {
                    mainCommonViewModel.closeStoryPage(story, page)
                }

                ROUTE_MAIN_GPH -> {
                    offersCommonViewModel.closeStoryPage(story, page)
                }

                else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
            }
        }

        supportFragmentManager.setFragmentResultListener("RESULT_STORY_PLAYER_DIALOG_SHOW", this
        ) { _, it ->
            val story = it.getExtraString("RESULT_STORY_PLAYER_DIALOG_SHOW_STORY")
            val page = it.getExtraInt ("RESULT_STORY_PLAYER_DIALOG_SHOW_PAGE")
            when (route) {
                ROUTE_MAIN -> {
                    offersViewModel.goToStoryPage(story, page)
                }

                ROUTE_MAIN_COMMON -> {
                    mainCommonViewModel.goToStoryPage(story, page)
                }

                ROUTE_MAIN_GPH -> {
                    offersCommonViewModel.goToStoryPage(story, page)
                }

                else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
            }
        }

        supportFragmentManager.setFragmentResultListener("RESULT_STORY_PLAYER_DIALOG_OPEN", this
        ) { _, it ->
            val story = it.getExtraString("RESULT_STORY_PLAYER_DIALOG_OPEN_STORY")
            val page = it.getExtraInt ("RESULT_STORY_PLAYER_DIALOG_OPEN_PAGE")
            val link = it.getExtraString("RESULT_STORY_PLAYER_DIALOG_OPEN_LINK")
            when (route) {
                ROUTE_MAIN -> {
                    offersViewModel.linkStoryPage(story, page, link)
                }

                ROUTE_MAIN_COMMON -> {
                    mainCommonViewModel.linkStoryPage(story, page, link)
                }

                ROUTE_MAIN_GPH -> {
                    offersCommonViewModel.linkStoryPage(story, page, link)
                }

                // Only the open-link result is handled for the tasks route. The close, cancel and
                // show results fall through to the log there.
                ROUTE_TASKS -> {
                    tasksViewModel.goToInstructionsLink(link)
                }

                else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
            }
        }
    }

    fun setupDialogListener(navController: NavHostController) {
        supportFragmentManager.setFragmentResultListener("RESULT_DIALOG_POSITIVE", this
        ) { _, it ->
            val dialogType = it.getNullableExtra<DialogType>("RESULT_DIALOG_TYPE")
            // A null type, meaning the extra is absent, only logs. Each type listed has its own
            // positive action.
            when (dialogType) {
                DialogType.LOGOUT -> profileViewModel.logout()
                DialogType.DELETE_ACCOUNT -> profileEditViewModel.goToAbortDeleteAccount()
                DialogType.ACCEPT_ABORT_APPLY_OFFER -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    // Both arguments come from the bundle attached when the dialog was shown.
                    offerViewModel.navigateToAcceptOffer(bundle.getExtraInt("vacancyId"), bundle.getExtraBoolean("fromMoreOffers"), navController)
                }
                DialogType.APPLY_OFFER -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    // The id travels as an Int in the bundle and is widened to Long for the
                    // vacancy calls.
                    val vacancyId = bundle.getExtraInt("vacancyId").toLong()
                    vacancyCardViewModel.applyToVacancy(vacancyId)
                    // Reloaded after applying so the card reflects the new application.
                    vacancyCardViewModel.loadVacancy(vacancyId)
                }
                DialogType.DOCUMENT_INFO_CLOSE -> {
                    documentInfoViewModel.eventResetDialog(DialogResult.No)
                }
                DialogType.ACCEPT_ABORT_SUPPORT -> {
                    questionsViewModel.abortDeleteAccount()
                }
                DialogType.ACCEPT_ABORT_DELETE_CARD_AUTO -> {
                    cardViewViewModel.cancelDeleteCard()
                }
                DialogType.ACCEPT_ABORT_DELETE_CARD_NO_AUTO -> {
                    cardViewWalletViewModel.cancelDeleteCard()
                }
                DialogType.ACCEPT_SAVE_SNILS -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    val snils = bundle.getExtraString("document_id")
                    // widgetData must hold a WidgetItem at this point, or the cast throws
                    // ClassCastException.
                    mainCommonViewModel.saveSnils(snils, mainCommonViewModelScreen.widgetData.value as WidgetItem)
                }
                DialogType.ACCEPT_TASK_START -> {
                    mainCommonViewModel.checkTask()
                }
                DialogType.ACCEPT_TASK_TWO_START -> {
                    tasksViewModel.checkTaskToStart()
                }
                DialogType.ACCEPT_TASK_TWO_END -> {
                    tasksViewModel.checkTaskToEnd(reloadTasksResults)
                }
                DialogType.ACCEPT_ABORT_START_WORK -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    // The sheet state is set before navigating so the QR sheet opens with the
                    // state carried in the dialog arguments.
                    currentSheetState.value = bundle.getExtra("vacancy_state")
                    mainCommonViewModel.navigateQRCodeScanStartSheet(vacancyId)
                }
                DialogType.ACCEPT_ABORT_FINISH_WORK -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    currentSheetState.value = bundle.getExtra("vacancy_state")
                    mainCommonViewModel.navigateQRCodeScanFinishSheet(vacancyId)
                }
                else -> {
                    Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsTypes.NoActionRequiredType)
                }
            }

        }
        supportFragmentManager.setFragmentResultListener("RESULT_DIALOG_NEGATIVE", this
        ) { _, it ->
            when (it.getNullableExtra<DialogType>("RESULT_DIALOG_TYPE")) {
                DialogType.DELETE_ACCOUNT -> profileEditViewModel.goToDeleteAccount()
                DialogType.ACCEPT_ABORT_APPLY_OFFER -> {
                    offerViewModel.abortNavigateToAcceptOffer()
                }
                DialogType.APPLY_OFFER -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    vacancyCardViewModel.loadVacancy(vacancyId.toLong())
                }
                DialogType.DOCUMENT_INFO_CLOSE -> {
                    // The negative button maps to DialogResult.Yes and the positive one to
                    // DialogResult.No for this dialog. The reset runs before routBack so it is
                    // recorded before leaving the screen.
                    documentInfoViewModel.eventResetDialog(DialogResult.Yes)
                    documentInfoViewModel.routBack(navController)
                }
                DialogType.ACCEPT_ABORT_SUPPORT -> {
                    questionsViewModel.navigateDeleteAccount()
                }
                DialogType.ACCEPT_ABORT_DELETE_CARD_AUTO -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    val cardViewItem = bundle.getExtra<CardViewItem>("cardViewItem")
                    cardViewViewModel.acceptDeleteCard(cardViewItem)
                }
                DialogType.ACCEPT_ABORT_DELETE_CARD_NO_AUTO -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    val cardViewItem = bundle.getExtra<CardViewItem>("cardViewItem")
                    cardViewWalletViewModel.acceptDeleteCard(cardViewItem)
                }
                DialogType.ACCEPT_SAVE_SNILS -> {
                    mainCommonViewModel.sendSnilsAddEvent(false)
                }
                DialogType.ACCEPT_TASK_START -> {
                    mainCommonViewModel.cancelStartWork()
                }
                else -> {
                    Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }


    fun setupAddPhotoDialogListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_SELECT_ACTION_SHEET_ACTION", this
        ) { _, it ->
            val rowsItem = it.getExtra<RowsItem>("RESULT_SELECT_ACTION_VALUE_SHEET_ACTION")
            // Telegram and mail rows open contact actions. Every other row state is treated as a
            // camera or gallery choice.
            when (rowsItem.state) {
                RowsState.Telegram -> {
                    profileEditViewModel.navigateTelegram()
                }
                RowsState.ContactsMail -> {
                    profileEditViewModel.navigateEmail(rowsItem.textInfo)
                }
                else -> {
                    setupCameraAndGalleryActions(rowsItem)
                }
            }
        }
        supportFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET_ACTION", this
        ) { _, it ->
            when (it.getExtra<RowsItem>("RESULT_SELECT_ACTION_VALUE_SHEET_ACTION").type) {
                // Closing the sheet only matters for document-info photo rows. It ends the
                // add-photo dialog and leaves medbook photo mode. Other row types are only logged.
                RowsItemType.DocumentInfoCamera,
                RowsItemType.DocumentInfoGallery -> {
                    documentInfoViewModel.eventAddPhotoDialogClose()
                    documentInfoViewModelScreen.exitMedbookPhotoMode()
                }

                else -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    /**
     * The details action opens the task for the reported vacancy id. Cancelling reloads the
     * completed-task list.
     */
    private fun setupTaskInfoSheetListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_DETAILS_ACTION_SHEET_TASK_INFO", this
        ) { _, it ->
            val vacancyId = it.getExtraInt("vacancyId")
            tasksViewModel.goToTask(vacancyId, reloadTasksResults)
        }


        supportFragmentManager.setFragmentResultListener("RESULT_CANCEL_ACTION_SHEET_TASK_INFO", this
        ) { _, _ ->
            tasksViewModel.loadData(TaskStatus.Completed)
        }
    }

    /**
     * The link from the price sheet goes straight to the calculator navigation.
     */
    private fun setupPriceSheetListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_MAIN_ACTION_PRICE_SHEET", this
        ) { _, it ->
            val link = it.getExtraString("RESULT_ACTION_PRICE_SHEET_LINK")
            offerViewModel.navigateCalculatorLink(link)
        }
    }
}
