package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.Manifest
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.EmptyProfileEditState
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditAddress
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditDeleteDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditEmail
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditEmailConfirmDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditEmailDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditEmailError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditHideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditImage
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditImageDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditInfoDelete
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditInfoMessage
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditNeedEmailVerify
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditNeedSave
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditSuccessMessage
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditUser
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ShowZendeskUnavailableSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.EmptyTasksState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.SetupTabs
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.ShowPaymentInfoDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksBottomLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksCompletedSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksError
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksHideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksList
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksListComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowEndDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowError
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowErrorTaskEnd
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowErrorTaskStart
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowLocationDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowOfflineSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowPermissions
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowSettings
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowSnackbar
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowSnackbarSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowStartDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowStartStopQrSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowTaskHint
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowTaskNamedHint
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksTopLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.EmptyWalletState
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletProgressLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletSetupData
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletSetupTransferAll
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletSetupTransferStatus
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletShowItem
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletStateProfileTab
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletTopLoader
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import timber.log.Timber

class MainActivity() : BaseSheetActivity() {

    /**
     * Set to ROUTE_TASKS just before location permissions are requested, which marks the tasks
     * flow as the one asking for them.
     */
    var currentLocationRoute: String? = null
    /**
     * Holds ROUTE_TASKS_START or ROUTE_TASKS_END for whichever of the start or end dialogs was
     * shown last. A newer dialog overwrites the value.
     */
    private var currentLocationTaskRoute: String? = null

    /**
     * Both launchers are lateinit. If a TasksShowTaskHint or TasksShowTaskNamedHint callback runs
     * before they are assigned, it throws UninitializedPropertyAccessException.
     */
    private lateinit var tasksStartResults: ActivityResultLauncher<Intent>
    private lateinit var tasksEndResults: ActivityResultLauncher<Intent>

    /**
     * Maps each tasks view-model state to one screen call, sheet or dialog. TasksShowError and
     * TasksShowSettings share one branch, and both offer to open location settings. The empty
     * state only logs.
     */
    private fun observeTasksState() {
        tasksViewModel.state.observe(this) { state ->
            when (state) {
                is EmptyTasksState -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )

                is SetupTabs -> {
                    // Tabs are set before the selected status, so the selection is applied to the
                    // new tab list.
                    tasksViewModelScreen.setTabs(state.tabs)
                    tasksViewModelScreen.setItemSelected(state.status)
                }

                is ShowPaymentInfoDialog -> showSheet(state.item)
                is TasksBottomLoad -> tasksViewModelScreen.setLoadingBottom(state.show)
                is TasksTopLoad -> tasksViewModelScreen.setLoadingTop(state.show)
                is TasksHideLoader -> hideLoader()
                is TasksShowLoader -> showLoader()
                is TasksError -> {
                    // The error first replaces the task list with an empty map and passes true as
                    // the reload flag, the same flag TasksList passes as isReload, so items from
                    // an earlier load are not left beside the error.
                    tasksViewModelScreen.setTasks(mapOf(), true)
                    tasksViewModelScreen.setError(state.message)
                }

                is TasksList -> tasksViewModelScreen.setTasks(state.items, state.isReload)
                is TasksListComplete -> tasksViewModelScreen.setTasks(state.items, state.isReload)
                is TasksState -> tasksViewModelScreen.setScreenState(state.state)
                is TasksShowStartDialog -> {
                    // The route is set before showDialog so it is already in place by the time the
                    // dialog can be answered.
                    currentLocationTaskRoute = ROUTE_TASKS_START
                    showDialog(state.item)
                }

                is TasksShowEndDialog -> {
                    // Set before showDialog for the same reason as the start dialog, so the value
                    // tells an end dialog apart from a start dialog.
                    currentLocationTaskRoute = ROUTE_TASKS_END
                    showDialog(state.item)
                }

                is TasksShowErrorTaskEnd -> showErrorAlert(state.error)
                is TasksShowErrorTaskStart -> showErrorAlert(state.error)
                is TasksShowLocationDialog -> showLocationDialog()
                is TasksShowPermissions -> {
                    // Coarse and fine location are requested together in one call.
                    currentLocationRoute = ROUTE_TASKS
                    requestLocalPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        )
                    )
                }

                is TasksShowSnackbar -> showErrorMessage(state.message)
                is TasksShowSnackbarSuccess -> showSuccessMessage(state.message)
                is TasksShowTaskHint -> showJobPhotoHint {
                    // isStart chooses both the navigation method and its launcher, so a start
                    // photo's result goes to tasksStartResults and an end photo's result goes to
                    // tasksEndResults.
                    if (state.isStart) tasksViewModel.goToStartPhoto(
                        state.work,
                        tasksStartResults
                    )
                    else tasksViewModel.goToEndPhoto(state.work, tasksEndResults)
                }

                is TasksShowTaskNamedHint -> showJobPhotoNamedHint(state.photoName) {
                    // This routing repeats the plain-hint branch above, and the two must stay in
                    // step.
                    if (state.isStart) tasksViewModel.goToStartPhoto(
                        state.work,
                        tasksStartResults
                    )
                    else tasksViewModel.goToEndPhoto(state.work, tasksEndResults)
                }

                is TasksSheet -> showSheet(state.item, state.type)
                is TasksCompletedSheet -> showTaskSheet(state.item)
                is TasksLoad -> tasksViewModelScreen.setLoading(state.show)
                is TasksShowOfflineSheet -> showSheet(state.item)
                is TasksShowStartStopQrSheet -> showSheetStartQr(state.item)
                is TasksShowError, is TasksShowSettings -> showError { mainCommonViewModel.goToLocationSettings() }
            }
        }
    }

    /**
     * Each wallet state becomes a single call on the wallet screen or a sheet. The exception is
     * WalletStateProfileTab, which goes to mainCommonViewModel.setupProfileTab instead of the
     * wallet screen.
     */
    private fun observeWalletState() {
        walletViewModel.state.observe(this) { state ->
            when (state) {
                is EmptyWalletState -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )

                is WalletTopLoader -> walletViewModelScreen.setLoadingTop(state.show)
                is WalletLoader -> walletViewModelScreen.setLoading(state.show)
                is WalletSetupData -> walletViewModelScreen.setItems(state.items, state.showButton)
                is WalletState -> walletViewModelScreen.setScreenState(state.state)
                is WalletSetupTransferAll -> walletViewModelScreen.setTransferAllItem(state.item)
                is WalletSetupTransferStatus -> walletViewModelScreen.setTransferItem(state.item)
                is WalletShowItem -> showSheet(state.item, SheetState.DefaultFullButton)
                is WalletProgressLoader -> walletViewModelScreen.setLoadingProgress(state.show)
                is WalletStateProfileTab -> mainCommonViewModel.setupProfileTab()
                is WalletShowWithdrawalDelaySheet -> showCancelableSheet(state.item)
            }
        }
    }

    /**
     * Loader and error states here go to the activity-wide loader and messages. Field states go to
     * profileEditViewModelScreen. The email and confirmation dialogs each use a different sheet
     * layout.
     */
    private fun observeProfileEditState() {
        // ProfileEditNeedEmailVerify passes the negation of needVerify, so the screen receives
        // true when no verification is needed. ProfileEditEmailError only ever sets the email
        // error to true; nothing in this observer clears it.
        profileEditViewModel.state.observe(this) { state ->
            when (state) {
                is EmptyProfileEditState -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )

                is ProfileEditHideLoader -> hideLoader()
                is ProfileEditShowLoader -> showLoader()
                is ProfileEditEmailError -> profileEditViewModelScreen.setEmailError(true)
                is ProfileEditAddress -> profileEditViewModelScreen.setAddress(state.address)
                is ProfileEditEmail -> profileEditViewModelScreen.setEmail(state.email)
                is ProfileEditImage -> profileEditViewModelScreen.updateImage(state.image)
                is ProfileEditImageDialog -> showAddPhotoDialog(state.item)
                is ProfileEditUser -> profileEditViewModelScreen.setProfileInfo(state.item)
                is ProfileEditError -> showErrorMessage(state.message)
                is ProfileEditNeedSave -> profileEditViewModelScreen.setNeedSave(state.needSave)
                is ProfileEditEmailDialog -> showSheet(state.dialog, SheetState.DefaultTitle)
                is ProfileEditEmailConfirmDialog -> showSheet(
                    state.dialog,
                    SheetState.DefaultFullAdditional
                )

                is ProfileEditInfoMessage -> showInfoMessage(state.message, action = state.action)
                is ProfileEditNeedEmailVerify -> profileEditViewModelScreen.setEmailVerify(!state.needVerify)
                is ProfileEditDeleteDialog -> showDialog(state.item)
                is ProfileEditInfoDelete -> profileEditViewModelScreen.setDeleteState(state.state)
                is ProfileEditSuccessMessage -> showSuccessMessage(state.message)
                is ShowZendeskUnavailableSheet -> showSupportActionSheet(state.item)
            }
        }
    }

    /**
     * These are tags stored in currentLocationRoute and currentLocationTaskRoute. They tell the
     * tasks permission request and the start and end dialogs apart.
     */
    companion object {
        private const val ROUTE_TASKS = "locationTasksUpdate"
        private const val ROUTE_TASKS_START = "WorkStartTasks"
        private const val ROUTE_TASKS_END = "WorkEndTasks"
    }
}
