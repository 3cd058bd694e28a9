package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.content.Intent
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.BankCardRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.BrowserRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.DocumentInfoRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.MainCommonRouteScreen
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

class MainActivity : BaseSheetActivity() {

    companion object {
        /**
         * Held in the companion, so every MainActivity instance shares one value. Reading it
         * before it is assigned throws UninitializedPropertyAccessException.
         */
        private lateinit var ROUTE_MAIN_COMMON: String
    }

    private lateinit var init: MutableState<Boolean>
    internal lateinit var currentLocationRoute: String
    private lateinit var reloadMainCommonResults: ActivityResultLauncher<Intent>
    private lateinit var documentDeleteLocalImageResults: ActivityResultLauncher<Intent>

    @Composable
    private fun BrowserScreen(navBackStackEntry: NavBackStackEntry, controller: NavHostController) {
        // Keyed on Unit, so it runs once each time this screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            setupSheetDialogListener(controller)
        }
        val browserViewModelScreen = getBrowserViewModelScreen()
        val browserViewModel = getBrowserViewModel()

        // The onSheet lambda is remembered on the activity, so the same instance is passed on each
        // recomposition.
        BrowserRouteScreen(
            browserViewModelScreen = browserViewModelScreen,
            browserViewModel = browserViewModel,
            navBackStackEntry = navBackStackEntry,
            controller = controller,
            onSheet = remember(this) {
                { sheetItem: SheetItem -> showSheet(sheetItem) }
            },
        )
    }

    @Composable
    private fun CardScreen(navBackStackEntry: NavBackStackEntry, controller: NavHostController) {
        // Runs on every recomposition, not inside an effect. The mode is never reset here, so it
        // stays on the window after leaving this screen.
        window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        LaunchedEffect(Unit) {
            setupDialogListener(controller)
        }

        BankCardRouteScreen(
            // Screen
            viewModelScreen = getCardViewViewModelScreen(),
            viewModel = getCardViewViewModel(),
            navBackStackEntry = navBackStackEntry,
            controller = controller
        )
    }

    @Composable
    private fun DocumentInfoScreen(
        navBackStackEntry: NavBackStackEntry,
        controller: NavHostController,
        openState: Int = 0,
        onBackPressed: (() -> Unit)? = null,
    ) {
        window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        LaunchedEffect(Unit) {
            setupAddPhotoDialogListener()
            setupSheetDialogListener(controller)
        }

        // An onBackPressed given by the caller replaces the default back dialog. The default
        // lambda is remembered per activity and controller.
        DocumentInfoRouteScreen(
            viewModelScreen = getDocumentInfoViewModelScreen(),
            viewModel = getDocumentInfoViewModel(),
            navBackStackEntry = navBackStackEntry,
            onBackPressed = onBackPressed ?: remember(this, controller) {
                { showDocumentInfoBackDialog(controller) }
            },
            localImageResults = documentDeleteLocalImageResults,
            openState = openState
        )
    }

    @Composable
    private fun MainCommonScreen(controller: NavHostController) {
        // Keyed on init.value, so the block runs again each time that value changes, registering
        // the listeners again and repeating the check. init must be assigned before this screen
        // composes.
        LaunchedEffect(init.value) {
            currentLocationRoute = ROUTE_MAIN_COMMON
            // Dialogs
            setupStoryDialogListener(ROUTE_MAIN_COMMON)
            setupMapDialogListener(ROUTE_MAIN_COMMON)
            setupSheetDialogListener(controller)
            setupOfflineHelpDialogListener(controller)
            setupDialogListener(controller)
            setupBankCardDialogListener(controller)
            setupMyBonusSheetListener()
            saveOffersDefaultFilters()
            getMainCommonViewModel().checkFNSIntegration()
        }

        // Screen
        MainCommonRouteScreen(
            viewModel = getMainCommonViewModel(),
            viewModelScreen = getMainCommonViewModelScreen(),
            controller = controller,
            viewResults = reloadMainCommonResults,
        )
    }
}
