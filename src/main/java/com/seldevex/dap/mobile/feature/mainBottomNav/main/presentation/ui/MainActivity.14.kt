package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableIntState
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.actionDetail.presentation.viewModel.ActionDetailViewModelState
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.LoadingBottom
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.LoadingTop
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.SetupActions
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.SetupCompleteActions
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.SetupError
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.SetupSegmentPicker
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.ShowShimmers
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel.BonusDetailViewModelState.BonusDetail
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel.BonusDetailViewModelState.BonusSnackbarError
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel.BonusDetailViewModelState.ScreenItem
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusScroll
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesBottomLoad
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesError
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesList
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesListComplete
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesLoad
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesSnackbarError
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesTopLoad
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.EmptyBonusesState
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.SetupTabs
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.EmptyState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.HideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowActions
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowAddress
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowBonuses
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowBrands
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowCategories
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowCategoriesAnimation
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowErrorSnils
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowErrorTaskStart
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowFnsSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowLocationDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowLocationSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowMalls
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowNearbyOffers
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowOfflineTaskSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowProfileTab
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowPushDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowQuickFilters
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowRecommenderOffers
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowSheetStartQr
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowShimmerLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowSnackbar
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowSnilsDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowStories
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowTaskStartDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowTaskStartHint
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowTaskStartNamedHint
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowTaskStartSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowTaskTab
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowTransferSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowWalletTab
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowWidget
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowWithdrawDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.TransferState
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import timber.log.Timber

/**
 * Routes state emissions from the feature view models to their screen holders, dialogs and sheets.
 * Each observe call passes this activity as the lifecycle owner.
 */
class MainActivity : BaseSheetActivity() {

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires. The result callback is empty, so nothing returned from
     * the launched screen is handled here.
     */
    private val taskStartResults: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * SetupCompleteActions and SetupActions both replace the items through setItems. ShowShimmers
     * always passes true and carries no flag of its own.
     */
    private fun observeActionsState() {
        actionsViewModel.state.observe(this) { state ->
            when (state) {
                is LoadingTop -> actionsViewModelScreen.setLoadingTop(state.show)
                is LoadingBottom -> actionsViewModelScreen.setLoadingBottom(state.show)
                is SetupCompleteActions -> actionsViewModelScreen.setItems(state.actions)
                is SetupActions -> actionsViewModelScreen.setItems(state.actions)
                is SetupSegmentPicker -> actionsViewModelScreen.setSegmentPickerItems(state.items)
                is SetupError -> showErrorMessage(state.message)
                is ShowShimmers -> actionsViewModelScreen.setShowShimmers(true)
            }
        }
    }

    /**
     * Loading always passes true and carries no flag. SetupError goes to the shared error message
     * rather than to the detail screen.
     */
    private fun observeActionDetailState() {
        actionDetailViewModel.state.observe(this) { state ->
            when (state) {
                is ActionDetailViewModelState.SetupAction -> {
                    actionDetailViewModelScreen.setScreenItem(state.action)
                }
                is ActionDetailViewModelState.SetupError -> showErrorMessage(state.message)
                is ActionDetailViewModelState.Loading -> actionDetailViewModelScreen.setLoading(true)

            }
        }
    }

    /**
     * BonusesList and BonusesListComplete are handled identically, and isReload is passed through
     * unchanged. BonusesSnackbarError only shows a message and leaves the list untouched, while
     * BonusesError replaces the list.
     */
    private fun observeBonusesState() {
        bonusesViewModel.state.observe(this) { state ->
            when (state) {
                is BonusesList -> bonusesViewModelScreen.setBonuses(state.items, state.isReload)
                is BonusesListComplete -> bonusesViewModelScreen.setBonuses(state.items, state.isReload)
                is BonusesSnackbarError -> showErrorMessage(state.message)
                is BonusesError -> {
                    // The list is cleared with isReload set to true before the error is set, so no
                    // items from an earlier load stay visible next to the error.
                    bonusesViewModelScreen.setBonuses(emptyList(), true)
                    bonusesViewModelScreen.setError(state.message)
                }
                is BonusesTopLoad -> bonusesViewModelScreen.setLoadingTop(state.show)
                is BonusesBottomLoad -> bonusesViewModelScreen.setLoadingBottom(state.show)
                is BonusesLoad -> bonusesViewModelScreen.setLoading(state.show)
                is EmptyBonusesState -> {
                    // No UI change for this state; it is only logged.
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
                is BonusScroll -> bonusesViewModelScreen.setScrollId(state.id)
                is SetupTabs -> {
                    // Tabs are set before the selected item so the selection refers to the tabs
                    // just supplied.
                    bonusesViewModelScreen.setTabs(state.tabs)
                    bonusesViewModelScreen.setItemSelected(state.status)
                }
            }
        }
    }

    /**
     * A snackbar error only shows a message and leaves the current item and bonus on the screen.
     */
    private fun observeBonusDetailState() {
        bonusDetailViewModel.state.observe(this) { state ->
            when (state) {
                is ScreenItem -> bonusDetailViewModelScreen.setItem(state.item)
                is BonusDetail -> bonusDetailViewModelScreen.setBonus(state.bonus)
                is BonusSnackbarError -> showErrorMessage(state.message)
            }
        }
    }

    /**
     * selectedTab is owned by the caller. The tab states only write the position of a navigation
     * item within mainViewModel.menuItems, so the index follows the menu order rather than a fixed
     * number. ShowTaskStartHint and ShowTaskStartNamedHint hand taskStartResults to
     * goToStartPhoto, so the photo screen is launched through the launcher registered above.
     * TransferState changes no UI here and only asks mainViewModel to run checkTransfer.
     */
    private fun observeMainCommonState(selectedTab: MutableIntState) {
        // ShowSnilsDialog and ShowTaskStartDialog share showDialog. ShowLocationSheet,
        // ShowTransferSheet, ShowFnsSheet and ShowOfflineTaskSheet differ only in the SheetState
        // they pass, or in passing none. EmptyState only logs and leaves the screen as it is.
        mainCommonViewModel.state.observe(this) { state ->
            when (state) {
                // Snackbar
                is ShowSnackbar -> showErrorMessage(state.message)
                // Screen data
                is ShowStories -> mainCommonViewModelScreen.setStories(state.stories)
                is ShowQuickFilters -> mainCommonViewModelScreen.setFilters(state.filters)
                is ShowCategories -> mainCommonViewModelScreen.setCategories(state.categories)
                is ShowCategoriesAnimation -> mainCommonViewModelScreen.setCategoriesAnimation(state.categoriesAnimation)
                is ShowWidget -> mainCommonViewModelScreen.setWidget(state.widget)
                is ShowBrands -> mainCommonViewModelScreen.setBrands(state.brands)
                is ShowMalls -> mainCommonViewModelScreen.setMalls(state.malls)
                is ShowRecommenderOffers -> mainCommonViewModelScreen.setOffersRecommender(state.offers)
                is ShowNearbyOffers -> mainCommonViewModelScreen.setOffersNearby(state.offers)
                is ShowActions -> mainCommonViewModelScreen.setActions(state.actions)
                is ShowBonuses -> mainCommonViewModelScreen.setBonuses(state.bonuses)
                is ShowAddress -> mainCommonViewModelScreen.setAddress(state.address)
                // Push and location dialogs
                is ShowPushDialog -> showPushDialog()
                is ShowLocationDialog -> showLocationDialog()
                // Errors
                is ShowErrorSnils -> mainCommonViewModelScreen.setError(state.error)
                // Dialogs
                is ShowSnilsDialog -> showDialog(state.item)
                is ShowWithdrawDialog -> showBankCardSheet(state.item)
                // Loaders
                is HideLoader -> hideLoader()
                is ShowLoader -> showLoader()
                // Task start dialogs
                is ShowTaskStartDialog -> showDialog(state.item)
                is ShowErrorTaskStart -> showErrorAlert(state.error, state.action)
                is ShowTaskStartHint -> showJobPhotoHint { mainCommonViewModel.goToStartPhoto(state.work, taskStartResults) }
                is ShowTaskStartNamedHint -> showJobPhotoNamedHint(state.photoName) { mainCommonViewModel.goToStartPhoto(state.work, taskStartResults) }
                is ShowTaskStartSheet -> showSheet(state.item, state.type)
                // Location
                is ShowLocationSheet -> showSheet(state.item, SheetState.DefaultFullImageMiddle)
                // Screen navigation
                is ShowTaskTab -> selectedTab.intValue = indexOfItem(mainViewModel.menuItems, NavigationItemState.Tasks.item)
                is ShowProfileTab -> selectedTab.intValue = indexOfItem(mainViewModel.menuItems, NavigationItemState.Profile.item)
                is ShowWalletTab -> selectedTab.intValue = indexOfItem(mainViewModel.menuItems, NavigationItemState.Wallet.item)
                // Fns sheet
                is ShowFnsSheet -> showSheet(state.item)
                // Empty
                is EmptyState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                // Transfer sheet
                is ShowTransferSheet -> showSheet(state.item, SheetState.DefaultFullButton)
                is ShowOfflineTaskSheet -> showSheet(state.item)
                is ShowShimmerLoader -> mainCommonViewModelScreen.setLoading(state.loading, state.loadingWidget)
                is TransferState -> mainViewModel.checkTransfer()
                is ShowSheet -> showSheet(state.item, state.state)
                is ShowSheetStartQr -> showSheetStartQr(state.item)
                is ShowWithdrawalDelaySheet -> showCancelableSheet(state.item)
            }
        }
    }
}
