/*
 * Connects the offers view model and the main navigation UI for this activity.
 * observeOffersCommonState maps each offers state onto the offers screen, the activity-wide loader
 * or a snackbar or dialog. MainHost builds a Scaffold whose bottom slot shows nothing, a login
 * button or the bottom navigation bar. Which one it shows depends on the Compose MutableState
 * fields at the end, which MainHost reads while composing, so assigning them recomposes the bar.
 * The page content is handed to MainHostLambda with the same navigation arguments.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.main.MainResource
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel.OffersCommonViewModelState
import com.seldevex.dap.mobile.uikit.bottomNavigation.BottomNavigationBar
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationBadgeItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.sheets.MyBonusSheet
import com.seldevex.dap.mobile.uikit.sheets.data.MyBonusSheetItem
import org.koin.android.ext.android.get
import timber.log.Timber

class MainActivity : BaseSheetActivity() {
    @SuppressLint("CheckResult")
    private fun observeOffersCommonState() {
        // The observer is registered with this activity as lifecycle owner, so states are
        // delivered only while the activity's lifecycle allows it.
        offersCommonViewModel.state.observe(this) {
            when (it) {
                // An empty offers state changes no UI and is only logged.
                OffersCommonViewModelState.EmptyOffersState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                is OffersCommonViewModelState.ShowLoader -> offersCommonViewModelScreen.setLoading(true, needTitle = true, false)
                OffersCommonViewModelState.HideLoader -> offersCommonViewModelScreen.setLoading(false, needTitle = true, false)
                OffersCommonViewModelState.HideTopLoader -> offersCommonViewModelScreen.setLoadingTop(false)
                OffersCommonViewModelState.HideBottomLoader -> offersCommonViewModelScreen.setLoadingBottom(false)
                OffersCommonViewModelState.ShowTopLoader -> offersCommonViewModelScreen.setLoadingTop(true)
                OffersCommonViewModelState.ShowBottomLoader -> offersCommonViewModelScreen.setLoadingBottom(true)
                // The blocked loader uses the activity's own showLoader instead of the offers
                // screen, unlike the other loader states.
                OffersCommonViewModelState.ShowBlockedLoader -> showLoader()
                OffersCommonViewModelState.HideBlockedLoader -> hideLoader()
                is OffersCommonViewModelState.SetupOffers -> {
                    // SetupOffers and SetupOffersComplete are handled the same way: the list is
                    // set first, then setupCommonOffersData runs.
                    offersCommonViewModelScreen.setOffers(it.offers, it.emptyType)
                    setupCommonOffersData()
                }

                is OffersCommonViewModelState.SetupOffersComplete -> {
                    offersCommonViewModelScreen.setOffers(it.offers, it.emptyType)
                    setupCommonOffersData()
                }

                is OffersCommonViewModelState.SetupVacancies -> {
                    // Vacancy states follow the same order as offers: set the vacancies, then call
                    // setupCommonOffersData.
                    offersCommonViewModelScreen.setVacancies(it.vacancies)
                    setupCommonOffersData()
                }

                is OffersCommonViewModelState.SetupVacanciesComplete -> {
                    offersCommonViewModelScreen.setVacancies(it.vacancies)
                    setupCommonOffersData()
                }

                is OffersCommonViewModelState.ShowTabs -> {
                    // Tabs are set before the selected status, so the selection is made after the
                    // new tab list is in place.
                    offersCommonViewModelScreen.setTabs(it.tabs)
                    offersCommonViewModelScreen.setItemSelected(it.status)
                }

                is OffersCommonViewModelState.ShowSnackbarError -> showErrorMessage(it.message)
                is OffersCommonViewModelState.ShowContentSupport -> showContentSupportDialog(it.item, it.vacancyId)
                is OffersCommonViewModelState.ShowSnackbarSuccess -> showSuccessMessage(it.message)
                is OffersCommonViewModelState.ShowActiveDateFilters -> offersCommonViewModelScreen.setDatesSelected(it.active)
                is OffersCommonViewModelState.ShowQuickFilters -> offersCommonViewModelScreen.setQuickFilters(it.item)
                is OffersCommonViewModelState.ShowError -> showError(it.message)
                is OffersCommonViewModelState.ShowStories -> offersCommonViewModelScreen.setStories(it.stories)
                // ClearOffers empties the list but, unlike the setup states, does not call
                // setupCommonOffersData.
                OffersCommonViewModelState.ClearOffers -> offersCommonViewModelScreen.setEmptyOffers()
            }
        }
    }

    /**
     * The sheet is added to supportFragmentManager under the fixed tag "Sheet".
     */
    private fun showMyBonusSheet(bonusSheetItem: MyBonusSheetItem) {
        MyBonusSheet.newInstance(bonusSheetItem).show(supportFragmentManager, "Sheet")
    }

    /**
     * The snackbar action tells offerViewModel that the taken snackbar was closed.
     */
    private fun setupSnackbarTaken(message: String) {
        showErrorMessage(
            message = message,
            action = {
                offerViewModel.eventSnackbarTakenClosed()
            }
        )
    }

    /**
     * Shows the same error snackbar but with no action, so no view model hears when it closes.
     */
    private fun setupVacancySnackbarTaken(message: String) {
        showErrorMessage(message)
    }

    /**
     * Every value that picks the bottom slot is a MutableState field read here, so changing one
     * recomposes only this Scaffold's bottom bar.
     */
    @SuppressLint("ResourceType")
    @Composable
    fun MainHost(
        navController: NavHostController,
        startDestination: String,
        userData: UserData?,
        statusTab: TaskStatus?,
        tabPosition: Int?,
        tabPositionWork: MutableIntState,
        status: (() -> Unit)? = null
    ) {
        // Background is white and the navigation bar inset is padded, so the bottom slot sits
        // above the system navigation bar.
        Scaffold(modifier = Modifier
            .background(color = Color.White)
            .navigationBarsPadding(),
            topBar = {},
            bottomBar = {
                when {
                    // Until init becomes true the bottom bar slot stays empty.
                    init.value ->
                        when {
                            // When init and bottomBarLogin are both true, a login button takes the
                            // place of the navigation bar, and tapping it calls
                            // offersViewModel.goToRegistration.
                            bottomBarLogin.value ->
                                ActiveButton(
                                    title = mainResource.loginButton,
                                    state = ButtonState.LargePurple,
                                    action = { offersViewModel.goToRegistration() })

                            else -> {
                                // The bar is hidden while the keyboard is open
                                val isImeShowing by keyboardAsState()
                                // Recomputed on each composition. For example, with
                                // bottomBarVisibilityScreen true and the keyboard open, this
                                // stores false; when the keyboard closes it goes back to true.
                                bottomBarVisibility.value = !isImeShowing && bottomBarVisibilityScreen.value
                                // bottomBarVisibility is passed as showBottomBar, so the bar gets
                                // the combined value written just above.
                                BottomNavigationBar(
                                    navHostController = navController,
                                    navigationItems = mainViewModel.menuItems,
                                    actionTab = {
                                        mainViewModel.tapTab(tab = it)
                                        if (it == NavigationItemState.Catalog.item) {
                                            // A Catalog tap first goes to mainViewModel.tapTab,
                                            // then resets the catalog status to null.
                                            offersCommonViewModelScreen.setCatalogStatus(null)
                                        }
                                    },
                                    navigationBadgeItems = listOf(
                                        NavigationBadgeItem(
                                            mainResource.itemProfileRoute,
                                            badgeProfile
                                        )
                                    ),
                                    showBottomBar = bottomBarVisibility,
                                    tabPositionWork = tabPositionWork
                                )
                            }
                        }
                }
            },
            backgroundColor = colorResource(id = R.color.color_white),
            content = {
                MainHostLambda(
                    it = it,
                    status = status,
                    navController = navController,
                    startDestination = startDestination,
                    userData = userData,
                    statusTab = statusTab,
                    tabPosition = tabPosition,
                    tabPositionWork = tabPositionWork
                )
            })
    }

    /**
     * Resolved from Koin when the activity object is created, before any lifecycle callback runs.
     */
    private val mainResource: MainResource = get()

    /**
     * Stays false until something sets it to true; until then the bottom slot is empty.
     */
    private var init: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Passed as the badge of the profile route item, so setting it updates the profile badge.
     */
    private var badgeProfile: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Written by MainHost on every composition, so a value assigned from elsewhere is replaced the
     * next time it recomposes.
     */
    private var bottomBarVisibility: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Public, so other code can hide the bar for a screen; MainHost combines it with keyboard
     * visibility.
     */
    var bottomBarVisibilityScreen: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Takes priority over the navigation bar once init is true.
     */
    private var bottomBarLogin: MutableState<Boolean> = mutableStateOf(false)

}
