package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.Manifest
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetType
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersState
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersRoute
import com.seldevex.dap.mobile.receivers.LogoutReceiver
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import kotlinx.coroutines.flow.StateFlow

class MainActivity : BaseSheetActivity() {

    private fun CatalogScreen(
        navController: NavHostController,
        graph: NavGraphBuilder,
        route: String,
        catalogStatus: StateFlow<OffersStatus>,
        updateNeedReload: () -> Unit,
        updateMainTab: () -> Unit,
        onFinishOnBack: (() -> Unit)? = null
    ) {
        graph.navigation(startDestination = OffersRoute.OFFERS.tag, route = route) {
            // currentStatus is keyed on the collected status, so it resets to Catalog every time
            // the status emits a new value; the status starts as null before the first emission.
            composable(route = OffersRoute.OFFERS.tag, content = {
                val screenStatus = catalogStatus.collectAsState(initial = null)
                val currentStatus =
                    rememberSaveable(screenStatus.value) { mutableStateOf(OffersStatus.Catalog) }
                LaunchedEffect(Unit) {
                    offersCommonViewModel.clearListDetailUseCase.invoke()
                    offersCommonViewModel.onMainStackScreenCallUseCase.addCall(CallsType.MAIN_STUDENT)
                    offersCommonViewModel.clickNotificationUseCase.execute()
                    // A missing extra and an empty one are handled the same way: neither changes
                    // the main stack flag.
                    if ((intent?.getStringExtra(Constants.OFFERS_COUNT) ?: "").isNotEmpty())
                        offersCommonViewModel.onMainStackScreenChangedUseCase.setValue(false)
                    (intent?.getStringExtra(Constants.SCREEN_NAME) ?: "").apply {
                        // A non-empty screen name from the launching intent opens the matching
                        // primary tab before any stored route is applied.
                        if (this.isNotEmpty())
                            navController.navigate(primaryTabRoute(this))
                    }
                    offersCommonViewModel.setNotificationWork()
                    routeUseCase.get()?.let {
                        // The stored route is cleared before navigating, so re-entering this
                        // destination does not navigate to it again.
                        routeUseCase.set(null)
                        navController.navigate(it)
                    }
                }
                LaunchedEffect(
                    key1 = needReloadCatalog.value
                ) { catalogReloadEffect(navController, updateMainTab, updateNeedReload, it, currentStatus, screenStatus) }

                OffersCommonScreen(
                    screenState = OffersState.Catalog,
                    viewModel = offersCommonViewModelScreen,
                    onFinishOnBack =
                        onFinishOnBack
                            ?: { offersCommonViewModel.goToBack() },
                    onMainButtonClicked = { offersCommonViewModel.goToMain() },
                    onOfferClicked = {
                        offersCommonViewModel.goToOffer(
                            offerId = it,
                            resultLauncher = closeOffersResults
                        )
                    },
                    onContentTicketClick = {
                        offersCommonViewModel.goToShowContentTicket(it)
                    },
                    onClearFilters = { offersCommonViewModel.clearFilters() },
                    onSelectedPositionClicked = { offersCommonViewModel.clearRegions(reloadOffersCommonResults) },
                    onGoToCalendar = { offersCommonViewModel.goToCalendar(reloadOffersCommonResults) },
                    loadNextPage = {
                        offersCommonViewModel.loadNextPage()
                    },
                    loadNextVacanciesPage = {
                        offersCommonViewModel.loadNextVacanciesPage()
                    },
                    onRetryClicked = {
                        offersCommonViewModel.loadFirstPageCheckPermission(
                            fromClick = true
                        )
                    },
                    toVacancy = { offersCommonViewModel.setVacancies(true) },
                    onPermanentVacancy = { offersCommonViewModel.showPermanentVacancies() },
                    applyQuickFilters = {
                        offersCommonViewModel.saveQuickFilters(
                            resultLauncher = reloadOffersCommonResults,
                            navController = navController,
                            id = it.id
                        )
                    },
                    onBannerClicked = {
                        LogoutReceiver.logoutRoutExecutorPhoneInput = true
                        offersCommonViewModel.offersBannerClicked(it)
                    },
                    goToContacts = { offersCommonViewModel.goToContacts() },
                    goToFavorite = { offersCommonViewModel.goToFavorite() },
                    goToVacancy = { offersCommonViewModel.goToVacancy(it) },
                    clickStories = { offersCommonViewModel.goToStories(it) },
                    updateStatusNavigate = { offersCommonViewModel.loadData(it) {
                        getLocationsCommon()
                    } },
                    viewed = { offersCommonViewModel.eventVacanciesViewed(it) },
                    viewedQuestions = { offersCommonViewModel.eventQuestionsViewed() },
                )
            })
        }
    }

    // Tracks whether the soft keyboard (IME) is currently shown.
    @Composable
    private fun keyboardAsState(): State<Boolean> {
        val keyboardState = remember { mutableStateOf(false) }
        val view = LocalView.current
        val lifecycleOwner = LocalWindowInfo.current

        DisposableEffect(lifecycleOwner) {
            val observer = ViewTreeObserver.OnPreDrawListener {
                // Null insets, for example while the view is detached, read as a hidden keyboard.
                keyboardState.value =
                    ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
                // Returning true lets the pending draw go ahead; false would cancel that frame.
                true
            }
            view.viewTreeObserver.addOnPreDrawListener(observer)
            // The listener holds the view and the state, so it must be removed when the effect
            // leaves composition.
            onDispose { view.viewTreeObserver.removeOnPreDrawListener(observer) }
        }
        return rememberUpdatedState(keyboardState.value)
    }

    /**
     * Result launchers are registered while the activity is being constructed, which is before it
     * reaches STARTED, as registration requires.
     */
    private val closeOffersResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result from the offer screen, cancelled or not, closes this activity with
            // RESULT_OK and its own launching intent.
            setResult(RESULT_OK, intent)
            finish()
        }

    internal var needReloadCatalog = mutableStateOf(false)

    internal val reloadOffersCommonResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result, including a cancel, sets the flag, which relaunches the reload effect
            // keyed on it in the catalog destination.
            needReloadCatalog.value = true
        }

    override fun onPermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        super.onPermissionResult(permissions)
        if (permissions.containsKey(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            permissions.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            // Location counts as granted if either fine or coarse was granted; a key missing from
            // the map counts as denied.
            setupLocation(
                permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false ||
                        (permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false),
                permissions
            )
        }
        // Location keys were handled above and are dropped here; permissions not listed in the
        // when are ignored.
        permissions.filter {
            it.key != Manifest.permission.ACCESS_COARSE_LOCATION && it.key != Manifest.permission.ACCESS_FINE_LOCATION
        }.forEach {
            when (it.key) {
                Manifest.permission.POST_NOTIFICATIONS -> {
                    mainCommonViewModel.sendPermissionEvent(
                        it.value,
                        RemoteScreenType.WIDGET_PUSH,
                        WidgetType.Push
                    )
                }
                Manifest.permission.CAMERA -> getCameraPermissions(
                    permissions[Manifest.permission.CAMERA] ?: false
                )
                // This branch runs once for each calendar key in the map, so when both were
                // requested getCalendarPermissions is called twice, each time with the same value:
                // true only if both are granted, a missing key counting as denied.
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR ->
                    getCalendarPermissions(
                        (permissions[Manifest.permission.WRITE_CALENDAR] ?: false) &&
                                (permissions[Manifest.permission.READ_CALENDAR] ?: false)
                    )
            }
        }
    }
}
