package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.EmptyFavoriteState
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteHideBottomLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteHideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteHideTopLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteSetupOffers
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteSetupOffersComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteShowBottomLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteShowError
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteShowSnackbarError
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteShowTopLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.TasksMainRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.TasksRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.WalletBankCardRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.EmptyProfileState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileCallCenterDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileHideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileImageDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileImageInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileInfoSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileLogoutDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfilePartnershipSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileReferralState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowBadge
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowDocumentsInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowMessagesInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowSupportMessagesInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowTaskInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileTopLoader
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import timber.log.Timber

class MainActivity : BaseSheetActivity() {

    companion object {
        private val ROUTE_TASKS: String = TasksScreen.Tasks.route
    }

    /**
     * Assigned only when a tasks screen is first composed.
     */
    private lateinit var currentLocationTaskRoute: String

    /**
     * Must be initialized before the first ProfileShowBadge state arrives, or the assignment in
     * observeProfileState throws.
     */
    private lateinit var badgeProfile: MutableState<Boolean>

    @Composable
    private fun TasksCommonScreen(
        hostController: NavHostController,
        backStackEntry: NavBackStackEntry,
        taskStatus: TaskStatus? = null,
        position: Int? = null,
        action: (() -> Unit)? = null
    ) {
        // Runs once each time this destination enters composition, not on every recomposition, so
        // the listeners below are registered again only when the screen is composed anew.
        LaunchedEffect(Unit) {
            // Assigned before the listeners are set up; reading this lateinit before any tasks
            // screen has been composed throws.
            currentLocationTaskRoute = ROUTE_TASKS

            setupTaskInfoSheetListener()

            setupSheetDialogListener(hostController)
            setupDialogListener(hostController)

            setupStoryDialogListener(ROUTE_TASKS)
        }

        // Called on every recomposition; setting the same mode again has no further effect. Resize
        // mode lets the layout shrink above the soft keyboard.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Checked on every recomposition, so the choice of screen can change while this
        // destination is shown. Only the main screen receives taskStatus and position; the other
        // screen drops them.
        if (mainViewModel.needShowTasksMainScreen()) {
            TasksMainRouteScreen(
                tasksScreenViewModel = tasksViewModelScreen,
                tasksViewModel = tasksViewModel,
                hostController = hostController,
                backStackEntry = backStackEntry,
                taskStatus = taskStatus,
                taskPosition = position,
                showSnackbarError = action
            )
        } else {
            TasksRouteScreen(
                tasksScreenViewModel = tasksViewModelScreen,
                tasksViewModel = tasksViewModel,
                hostController = hostController,
                backStackEntry = backStackEntry,
                showSnackbarError = action
            )
        }
    }

    @Composable
    private fun WalletCardScreen(
        backStackEntry: NavBackStackEntry,
        hostController: NavHostController
    ) {
        // Only the dialog listener is registered here; unlike the tasks screen, no sheet, story or
        // task info listeners are set up.
        LaunchedEffect(Unit) {
            setupDialogListener(hostController)
        }

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        WalletBankCardRouteScreen(
            cardViewWalletScreenViewModel = cardViewWalletViewModelScreen,
            cardViewWalletViewModel = cardViewWalletViewModel,
            backStackEntry = backStackEntry,
            hostController = hostController
        )
    }

    private fun observeFavoriteState() {
        // The observer is bound to this activity's lifecycle, so states are handled only while it
        // is at least started.
        favoriteViewModel.getState().observe(this) { state ->
            when (state) {
                // The empty state triggers no UI change and is only logged.
                EmptyFavoriteState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                FavoriteShowBottomLoader -> favoriteViewModelScreen.setLoadingBottom(true)
                FavoriteHideBottomLoader -> favoriteViewModelScreen.setLoadingBottom(false)
                FavoriteShowTopLoader -> favoriteViewModelScreen.setLoadingTop(true)
                FavoriteHideTopLoader -> favoriteViewModelScreen.setLoadingTop(false)
                // The full-screen, top and bottom loaders are separate flags and are toggled
                // independently.
                FavoriteShowLoader -> favoriteViewModelScreen.setLoading(true)
                FavoriteHideLoader -> favoriteViewModelScreen.setLoading(false)
                is FavoriteShowError -> showError(state.message)
                is FavoriteShowSnackbarError -> showErrorMessage(state.message)
                is FavoriteSetupOffers -> favoriteViewModelScreen.setOffers(state.offers)
                is FavoriteSetupOffersComplete -> favoriteViewModelScreen.setOffers(state.offers)

                is FavoriteState -> favoriteViewModelScreen.setScreenState(state.state)
            }
        }
    }

    private fun observeProfileState() {
        profileViewModel.getState().observe(this) { state ->
            when (state) {
                EmptyProfileState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                // These toggle the activity-wide loader, while ProfileLoader and ProfileTopLoader
                // change only the profile screen's own loading flags.
                ProfileShowLoader -> showLoader()
                ProfileHideLoader -> hideLoader()
                is ProfileReferralState -> showReferralDialog(state.referral)
                is ProfileShowInfo -> {
                    profileViewModelScreen.setProfileInfo(state.item, state.itemInfo)
                }

                is ProfileErrorState -> showErrorMessage(state.error)
                is ProfileLoader -> profileViewModelScreen.setLoading(state.show)
                is ProfileTopLoader -> profileViewModelScreen.setLoadingTop(state.show)
                is ProfileShowMessagesInfo -> profileViewModelScreen.updateMessageCount(state.count)
                is ProfileShowTaskInfo -> profileViewModelScreen.updateTask(
                    state.ticks,
                    state.ticksStop,
                    state.type
                )

                is ProfileShowSupportMessagesInfo -> profileViewModelScreen.updateSupportMessageCount(
                    state.count
                )

                is ProfileShowDocumentsInfo -> profileViewModelScreen.updateDocuments(state.isAttention)
                is ProfileImageInfo -> profileViewModelScreen.updateImage(state.link)
                is ProfileCallCenterDialog -> showCallCenterNumber(state.actionText, state.cancelText)
                is ProfileLogoutDialog -> showLogoutDialog(state.item)
                is ProfileImageDialog -> showAddPhotoDialog(state.item)
                is ProfilePartnershipSheet -> showSheet(state.item)
                is ProfileInfoSheet -> showProfileInfoDialog(state.item)
                is ProfileState -> profileViewModelScreen.setScreenState(state.state)
                is ProfileShowBadge -> badgeProfile.value = state.show
            }
        }
    }

}
