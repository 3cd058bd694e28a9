package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.Manifest
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import com.google.android.recaptcha.RecaptchaAction
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.help.HelpResource
import com.seldevex.dap.mobile.config.screens.data.resources.photoDocumentInfo.PhotoDocumentInfoResource
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfilePaymentsPayoutResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TasksResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.components.infoMessages.presentation.view.InfoMessageFragment
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.TaskInfoFragment
import com.seldevex.dap.mobile.helpers.recaptcha.RecaptchaManager
import com.seldevex.dap.mobile.ui.custom.dialog.HintDialog
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.dialogs.action.state.DialogState
import com.seldevex.dap.mobile.uikit.dialogs.help.HelpInfoDialog
import com.seldevex.dap.mobile.uikit.dialogs.help.HelpRightMenuDialog
import com.seldevex.dap.mobile.uikit.dialogs.help.HelpTutorialDialog
import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.InfoSheetDialog
import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetItem
import com.seldevex.dap.mobile.uikit.infoMessages.InfoMessagesView
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState
import com.seldevex.dap.mobile.uikit.news.newsView.NewsView
import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksSheetItem
import com.seldevex.dap.mobile.uikit.sheets.CancelableSheet
import com.seldevex.dap.mobile.uikit.sheets.PriceSheet
import com.seldevex.dap.mobile.uikit.sheets.ProfileSheet
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.SheetTaskQR
import com.seldevex.dap.mobile.uikit.sheets.ShiftSheet
import com.seldevex.dap.mobile.uikit.sheets.TaskSheet
import com.seldevex.dap.mobile.uikit.sheets.ActionSheet
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.StartStopTaskQrSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import kotlinx.coroutines.launch

// Excerpt: this file shows part of the MainActivity class. It holds the dialog, sheet,
// permission and location helpers, plus the fields they use.
// Members used here but declared in other parts:
//   internal val mainViewModel: MainViewModel
//   private val offersViewModel: OffersViewModel
//   private val profileViewModel: ProfileViewModel
//   private val documentInfoViewModel: PhotoDocumentInfoViewModel
//   internal val offersCommonViewModel: OffersCommonViewModel
//   private fun executeLoadFirstPage(alreadyShowLoading: Boolean = false, showFiltersLoader: Boolean = true)
//   private fun executeLocationUpdates(one Boolean parameter with a default value)
class MainActivity : BaseSheetActivity() {

    lateinit var recaptchaManager: RecaptchaManager

    private lateinit var helpResource: HelpResource

    private lateinit var documentInfoResource: PhotoDocumentInfoResource
    private lateinit var paymentsResource: ProfilePaymentsPayoutResource
    private lateinit var taskResource: TasksResource

    /**
     * This is Compose state, so writing it recomposes whatever reads it. As a lateinit field, it
     * throws if touched before it is assigned.
     */
    private lateinit var init: MutableState<Boolean>
    /**
     * An empty string means no pending error, and reloadFnsError relies on this.
     */
    private lateinit var fnsError: MutableState<String>

    private lateinit var bottomBarLogin: MutableState<Boolean>

    private lateinit var helpMenuSizePayments: NavigationBarSizeState

    private lateinit var reloadOffersPassportResults: ActivityResultLauncher<Intent>

    /**
     * Both outcomes of the reCAPTCHA check load the first page with the same flags. Only the token
     * differs, so a failed check never blocks the passport reload.
     */
    private fun executeReloadOffersPassportData() {
        lifecycleScope.launch {
            val action = RecaptchaAction.custom("loadVacancies")
            // Runs inside lifecycleScope, so the check is cancelled if the activity is destroyed
            // before it finishes.
            recaptchaManager.execute(
                recaptchaAction = action,
                successListener = {
                    offersViewModel.loadFirstPage(
                        true,
                        false,
                        resultLauncher = reloadOffersPassportResults,
                        recaptchaToken = it
                    )
                },
                failureListener = {
                    offersViewModel.loadFirstPage(
                        true,
                        false,
                        resultLauncher = reloadOffersPassportResults,
                        recaptchaToken = ""
                    )
                }
            )
        }
    }

    /**
     * Shows the stored error at most once. Clearing it afterwards means repeat calls, such as on
     * every resume, do nothing until a new error is set.
     */
    internal fun reloadFnsError() {
        // This local shadows the field, so the write below has to go through this.fnsError.
        val fnsError = fnsError.value
        if (fnsError.isNotEmpty()) {
            showErrorMessage(fnsError)
            this.fnsError.value = ""
        }
    }

    private fun updateInit() {
        init.value = true
        // Read each time init is set, so the login button follows the view model's current answer
        // rather than a cached one.
        bottomBarLogin.value = offersViewModel.getNeedShowLoginButton()
        profileViewModel.reloadProfileState()
    }

    /**
     * The extra is removed after the filters are saved. An activity recreated with the same intent
     * would otherwise save the default filters again.
     */
    private fun saveOffersDefaultFilters() {
        val openOffersWithFilters = intent.getExtraBoolean("startMode")
        if (openOffersWithFilters) {
            mainViewModel.saveFilters()
            intent.removeExtra("startMode")
        }
    }

    /**
     * The three offline action types always override the caller's state with
     * OfflineOfferWithSupport. Every other type keeps the given state, which is DefaultFull unless
     * one is passed.
     */
    private fun showSheet(item: SheetItem, type: SheetState = SheetState.DefaultFull) {
        var state = type

        when (item.type) {
            SheetType.OfferCardOfflineAction -> {
                state = SheetState.OfflineOfferWithSupport
            }

            SheetType.TasksOfflineAction -> {
                state = SheetState.OfflineOfferWithSupport
            }

            SheetType.MainScreenOfflineAction -> {
                state = SheetState.OfflineOfferWithSupport
            }

            else -> {}
        }

        // Several different sheets share the "Sheet" tag, so finding a fragment by this tag does
        // not tell which sheet it is.
        Sheet.newInstance(item, state).show(supportFragmentManager, "Sheet")
    }

    private fun showSheetStartQr(item: StartStopTaskQrSheetItem) {
        // The view model gets the open event before the sheet is shown.
        mainViewModel.eventOpenQrSheet()
        SheetTaskQR.newInstance(item).show(supportFragmentManager, "SheetTaskQR")
    }

    private fun showCancelableSheet(item: SheetItem) {
        CancelableSheet.newInstance(item, SheetState.WithdrawalDelay).show(supportFragmentManager, "Sheet")
    }

    private fun showAcceptSheet(sheet: ShiftsSheetItem) {
        ShiftSheet.newInstance(sheet).show(supportFragmentManager, "ShiftsSheet")
    }

    private fun showPriceSheet(item: PriceSheetItem) {
        PriceSheet.newInstance(item).show(supportFragmentManager, "PriceSheet")
    }

    private fun showTaskSheet(task: TasksSheetItem) {
        TaskInfoFragment.newInstance(task).show(supportFragmentManager, "Sheet")
    }

    private fun showCalendarHelpDialog() {
        HelpRightMenuDialog.newInstance(
            helpResource.executorCalendarText,
            helpResource.executorCalendarButtonText,
            R.drawable.ic_offers_calendar,
            isCalendar = true
        ).show(supportFragmentManager, "HelpRightMenuDialog")
    }

    private fun showPaymentsHelpDialog() {
        HelpTutorialDialog.newInstance(
            HelpTutorialItem(
                paymentsResource.overlayText,
                paymentsResource.overlayButton,
                helpMenuSizePayments.getItem()
            )
        ).show(supportFragmentManager, "HelpTutorialDialog")
    }

    private fun showLogoutDialog(dialogItem: DialogItem) {
        Dialog.newInstance(dialogItem).show(supportFragmentManager, "Dialog")
    }

    /**
     * The confirm action dials numberPush, while numberText is only the label shown to the user.
     */
    private fun showCallCenterNumber(numberPush: String, numberText: String) {
        showBottomDialog(numberPush, numberText, {
            profileViewModel.goToMakeCall(numberPush)
        }, {
            profileViewModel.goToCancelCall()
        }, false)
    }

    private fun showAddPhotoDialog(dialogItem: ActionSheetItem) {
        ActionSheet.newInstance(dialogItem).show(supportFragmentManager, "ActionSheet")
    }

    private fun showProfileInfoDialog(dialogItem: ProfileSheetItem) {
        ProfileSheet.newInstance(dialogItem).show(supportFragmentManager, "ProfileSheet")
    }

    private fun showSupportActionSheet(dialogItem: ActionSheetItem) {
        ActionSheet.newInstance(dialogItem).show(supportFragmentManager, "ActionSheet")
    }

    private fun showDialog(dialogItem: DialogItem) {
        Dialog.newInstance(dialogItem).show(supportFragmentManager, "Dialog")
    }

    /**
     * The vacancy id travels in the dialog bundle under "vacancyId". Whatever handles the
     * OfferCard dialog result has to read it from there under the same key.
     */
    private fun showAcceptDialog(vacancyId: Int) {
        val vacancy = getString(R.string.fragment_offer_card_accept_vacancy_dialog_description)
        val yes = getString(R.string.fragment_offer_card_accept_vacancy_yes)
        val no = getString(R.string.fragment_offer_card_accept_vacancy_no)

        val args = bundleOf("vacancyId" to vacancyId)

        Dialog.newInstance(
            DialogItem(
                text = vacancy,
                type = DialogState.RightAction,
                dialogType = DialogType.OfferCard,
                bundle = args,
                rightButton = yes,
                leftButton = no
            )
        ).show(supportFragmentManager, "Dialog")
    }

    private fun showActiveTaskDialog(sheet: TaskSheetItem) {
        TaskSheet.newInstance(sheet).show(supportFragmentManager, "Sheet")
    }

    private fun showNewsDialog(news: List<NewsItem>) {
        NewsView.newInstance(news).show(supportFragmentManager, "NewsView")
    }

    private fun showInfoMessagesDialog(infoMessages: List<InfoMessageItem>) {
        InfoMessagesView.newInstance(infoMessages).show(supportFragmentManager, "InfoMessagesView")
    }

    private fun showInfoMessagesSheet(infoMessage: InfoMessageItem) {
        InfoMessageFragment.newInstance(infoMessage).show(supportFragmentManager, "InfoMessageSheet")
    }

    private fun showReferralDialog(infoSheet: InfoSheetItem) {
        InfoSheetDialog.newInstance(infoSheet).show(supportFragmentManager, "InfoSheetDialog")
    }

    /**
     * The confirmation is shown only while there are unsent images. With none, the app navigates
     * back at once and nothing is asked.
     */
    private fun showDocumentInfoBackDialog(navController: NavHostController) {
        if (documentInfoViewModel.hasUnsentImages()) {
            Dialog.newInstance(
                DialogItem(
                    text = documentInfoResource.resetDialogTitle,
                    type = DialogState.LeftAction,
                    dialogType = DialogType.DocumentInfo,
                    rightButton = documentInfoResource.resetDialogNo,
                    leftButton = documentInfoResource.resetDialogYes
                )
            ).show(supportFragmentManager, "Dialog")
        } else {
            documentInfoViewModel.routBack(navController)
        }
    }

    private fun showQuestionsHelpDialog() {
        HelpInfoDialog.newInstance(
            helpResource.clientInstructionsText,
            helpResource.clientInstructionsButtonText
        ).show(supportFragmentManager, "HelpInfoDialog")
    }

    private fun showJobPhotoHint(listener: () -> Unit) {
        HintDialog.newInstance(
            taskResource.photoTitle,
            taskResource.photoDescription,
            "",
            taskResource.photoButtonText,
            R.drawable.photo_example,
            listener
        ).show(supportFragmentManager, "hintDialog")
    }

    private fun showJobPhotoNamedHint(type: String, listener: () -> Unit) {
        HintDialog.newInstance(
            type,
            getString(R.string.my_job_fragment_make_named_photo_working_place),
            "",
            getString(R.string.my_job_fragment_make_photo_dialog_button),
            R.drawable.ic_custom_photo,
            listener
        ).show(supportFragmentManager, "hintDialog")
    }

    private fun showContentSupportDialog(item: SheetItem, vacancyId: Int) {
        // The ticket screen is opened before the sheet is shown, and both happen on every call.
        offersCommonViewModel.openContentTicketScreen(vacancyId)
        Sheet.newInstance(item, SheetState.DefaultTitle).show(supportFragmentManager, "Sheet")
    }

    /**
     * Location is treated as granted when either coarse or fine permission is held. The request
     * asks for both only when neither is granted.
     */
    private fun getLocations() {
        if (
            (!isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    !isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
        ) {
            requestPermissions(
                RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // The list loads right away without location. It does not wait for the permission
            // result, so the user sees data even if the request is denied.
            offersViewModel.updateCalendarFilters()
            offersCommonViewModel.updateCalendarFilters()
            offersCommonViewModel.loadFirstPageCheckPermission()
            executeLoadFirstPage()
        } else {
            // Location updates start in both the activity and the common view model. Only the
            // request branch above reloads the main list directly.
            executeLocationUpdates()
            offersCommonViewModel.startLocationUpdates()
        }
    }

    /**
     * This is the same permission check as getLocations, but it only touches
     * offersCommonViewModel. The main offers list and its calendar filters are left alone.
     */
    internal fun getLocationsCommon() {
        if (
            (!isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    !isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
        ) {
            requestPermissions(
                RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            offersCommonViewModel.updateCalendarFilters()
            offersCommonViewModel.loadFirstPageCheckPermission()
        } else {
            offersCommonViewModel.startLocationUpdates()
        }
    }


}
