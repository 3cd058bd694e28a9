package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.Manifest
import android.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.MainRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.OfferCardRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.TaskReviewRouteScreen
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState

class MainActivity : BaseSheetActivity() {

    private var offersAlertDialog: AlertDialog? = null
    /**
     * Read as the key of the main-route effect, so flipping its value re-runs that setup; reading
     * it before assignment throws.
     */
    private lateinit var init: MutableState<Boolean>
    /**
     * Stays null until the main screen reports a size.
     */
    private var helpMenuSize: NavigationBarSizeState? = null

    /**
     * Reading this before the main-route effect or another assignment has run throws.
     */
    lateinit var currentLocationRoute: String

    @Composable
    private fun MainScreen(
        controller: NavHostController
    ) {
        // Re-run the main route setup whenever the init flag changes
        LaunchedEffect(init.value) {
            // Set on every run of the effect, before any listener is registered.
            currentLocationRoute = ROUTE_MAIN
            setupOffersData()
            reloadOffersData(controller)
            setupSheetDialogListener(controller)
            setupStoryDialogListener(ROUTE_MAIN)
            getOffersViewModel().openScreen(controller)
            getOffersViewModel().checkFNSIntegration()
        }
        MainRouteScreen(
            viewModelScreen = getOffersViewModelScreen(),
            viewModel = getOffersViewModel(),
            navController = controller,
            reloadOffersResults = reloadOffersResults,
            onHelpMenuSizeChanged = { helpMenuSize = it },
            onLoadNextPage = { executeLoadNextPage() },
            onLoadFirstPage = { executeLoadFirstPage(true, false) },
            onQuickFilterSelected = { executeSaveQuickFilter(it) },
            onClearOffersDialog = {
                offersAlertDialog?.dismiss()
                offersAlertDialog = null
            }
        )
    }

    @Composable
    private fun OfferCardScreen(
        entry: NavBackStackEntry, controller: NavHostController
    ) {
        // Keyed on Unit, so the listeners are registered once each time this destination enters
        // composition, not on recomposition.
        LaunchedEffect(Unit) {
            setupMapDialogListener(ROUTE_OFFER_CARD)
            setupSheetDialogListener(controller)
            setupDialogListener(controller)
            setupPriceSheetListener()
        }

        OfferCardRouteScreen(
            offerViewModelScreen = getOfferViewModelScreen(),
            offerViewModel = getOfferViewModel(),
            navController = controller,
            entry = entry,
            onOfferIdCopied = {
                showSuccessMessage(getString(R.string.fragment_offer_card_offer_id_copied))
            },
            onOfferClicked = { id -> showAcceptDialog(id) }
        )
    }

    @Composable
    private fun TaskReviewScreen(
        entry: NavBackStackEntry, controller: NavHostController
    ) {
        TaskReviewRouteScreen(
            taskReviewViewModel = getTaskReviewViewModel(),
            viewModelScreen = getTaskReviewViewModelScreen(),
            navController = controller,
            entry = entry,
            onRequestCalendarNavigation = {
                if (isPermissionGranted(Manifest.permission.WRITE_CALENDAR) &&
                    isPermissionGranted(Manifest.permission.READ_CALENDAR)
                ) {
                    getTaskReviewViewModel().navigateCalendar()
                } else {
                    // This branch does not navigate, so the calendar opens only on a later request
                    // made once both permissions are granted.
                    requestLocalPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR
                        )
                    )
                }
            }
        )
    }

}
