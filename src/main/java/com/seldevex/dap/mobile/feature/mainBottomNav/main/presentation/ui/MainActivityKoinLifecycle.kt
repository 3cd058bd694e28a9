/*
 * Builds the main screen with Jetpack Compose, choosing its starting route from the extras of the
 * launching intent, and hands that route, a navigation controller and a selected-tab index to
 * MainHost. Once the content is composed, observeStates starts the per-screen state observers, and
 * a collector on the back stack keeps the selected bottom tab in step with the current
 * destination. Later intents do not rebuild the content: they only push the requested section into
 * pendingNavigateSection. setupLocation turns a location permission result into view model calls,
 * choosing the branch from currentLocationRoute and then resetting that field.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetType
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.ui.viewModel.BonusInfoScreenViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.ui.viewModel.BonusesScreenViewModel
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.helpers.recaptcha.RecaptchaManager
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.viewmodel.VacancyCardScreenViewmodel
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The screen view models below are resolved through Koin, and the offers, main, tasks and common
 * view models used in this class are inherited members of BaseSheetActivity.
 */
class MainActivity : BaseSheetActivity() {
    /**
     * Nothing in this class assigns it, so reading it before it is assigned elsewhere throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recaptchaManager: RecaptchaManager
    /**
     * Koin's viewModel delegate resolves the instance lazily on first access and scopes it to this
     * activity, so the instance survives configuration changes.
     */
    private val vacancyViewModelScreen by viewModel<VacancyCardScreenViewmodel>()
    private val bonusesViewModelScreen by viewModel<BonusesScreenViewModel>()
    private val bonusDetailViewModelScreen by viewModel<BonusInfoScreenViewModel>()

    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }
    /**
     * Compose state set from the "fnsErrorState" extra each time setupFragment runs.
     */
    private var fnsError = mutableStateOf("")
    /**
     * Selects the branch in setupLocation; the catalog, common-task and tasks branches reset it to
     * ROUTE_MAIN_COMMON after running, so a later result goes to the common branch unless a caller
     * sets it again.
     */
    var currentLocationRoute: String? = null
    /**
     * Only "WorkStartTasks" and "WorkEndTasks" trigger work calls in the ROUTE_TASKS branch, which
     * clears this field to an empty string afterwards.
     */
    private var currentLocationTaskRoute: String? = null
    /**
     * Registered at field initialisation because an activity-result launcher must be registered
     * before the activity reaches STARTED; it is handed to tasksViewModel.endWork.
     */
    private val reloadTasksResults: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Starts as null; as a StateFlow it emits only when the value changes, so asking for the same
     * section twice in a row gives collectors a single emission.
     */
    val pendingNavigateSection = MutableStateFlow<MainSectionType?>(null)

    /**
     * Route keys for destinations outside the bottom-menu items; three are public so other code
     * can compare against them.
     */
    companion object {
        private val ROUTE_MAIN: String = "Main"
        private val ROUTE_MAIN_COMMON: String = "MainCommon"
        private val ROUTE_TASKS_PUSH: String = "TasksPush"
        val ROUTE_MAIN_CATALOG: String = "MainCatalog"
        private val ROUTE_MAIN_COMMON_TASK: String = "MainCommonTask"
        val ROUTE_PROFILE_WALLET: String = "ProfileWallet"
        private val ROUTE_TASKS: String = "Tasks"
        private val ROUTE_FISCAL: String = "Fiscal"
        private val ROUTE_SUPPORT_CHAT: String = "SupportChat"
        private val ROUTE_PROFILE_EDIT_PUSH: String = "ProfileEditPush"
        private val ROUTE_PROFILE_DOCUMENTS_CARD: String = "ProfileDocumentsCard"
        private val ROUTE_PROFILE_DOCUMENT_INFO_CARD: String = "ProfileDocumentInfoCard"
        val ROUTE_PROFILE_ACTIONS: String = "ProfileActions"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "restoreState" flag is written by onSaveInstanceState, so updateInit runs before the
        // UI is rebuilt only when restoring; onResume calls it again in every case.
        if (savedInstanceState?.containsKey("restoreState") == true) updateInit()

        // Reads the intent extras and sets the Compose content, so the intent must already carry
        // the launch extras at this point.
        setupFragment()
        setupMessagesReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        updateInit()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads such as onHandleOnBackPressed see the new
        // extras; an intent without "mainSection" leaves the pending section unchanged.
        setIntent(intent)
        val section = intent.getNullableExtra("mainSection", MainSectionType::class.java) ?: return
        pendingNavigateSection.value = section
    }

    /**
     * Same handling as onNewIntent, for callers that pass an intent directly instead of through
     * the system.
     */
    fun navigateToSectionFromIntent(intent: Intent) {
        setIntent(intent)
        val section = intent.getNullableExtra("mainSection", MainSectionType::class.java) ?: return
        pendingNavigateSection.value = section
    }

    override fun onDestroy() {
        // Unregisters the same receiver object held in messageReceiver, before the base class
        // tears down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
        super.onDestroy()
    }

    override fun onHandleOnBackPressed() {
        // Back presses are handled here only when the intent asked to finish on back; the extra is
        // removed first, so the stored intent no longer requests it.
        if (intent.getBooleanExtra("finishOnBack", false)) {
            intent.removeExtra("finishOnBack")
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean("restoreState", true)
    }

    /**
     * Handles a location permission result. For example, with currentLocationRoute ROUTE_TASKS,
     * coarse location granted and task route "WorkEndTasks", it starts location updates, calls
     * endWork with the launcher, sends the permission event, and then resets both route fields.
     */
    private fun setupLocation(accept: Boolean, permissions: Map<String, Boolean>) {
        when (currentLocationRoute) {
            ROUTE_MAIN -> {
                executeLocationUpdates(true)
            }

            ROUTE_MAIN_CATALOG -> {
                // This branch checks only the accept flag and ignores the per-permission map.
                if (accept) offersCommonViewModel.startLocationUpdates(true)
                this.currentLocationRoute = ROUTE_MAIN_COMMON
            }

            ROUTE_MAIN_COMMON -> {
                mainCommonViewModel.sendPermissionEvent(
                    accept,
                    RemoteScreenType.WIDGET_GEO,
                    WidgetType.GeoLocation
                )
            }

            ROUTE_MAIN_COMMON_TASK -> {
                // Either fine or coarse location counts as granted.
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
                    || permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                ) {
                    mainCommonViewModel.goToStartLocationUpdate()
                    mainCommonViewModel.startWork()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23 and above, a false rationale result after a denial leads to
                        // location settings, while true shows an error; below API 23 the settings
                        // path is always taken.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            mainCommonViewModel.goToLocationSettings()
                        } else showError()
                    } else {
                        mainCommonViewModel.goToLocationSettings()
                    }
                }
                // Sent whether or not permission was granted.
                mainCommonViewModel.sendLocationPermissionEvent()
                this.currentLocationRoute = ROUTE_MAIN_COMMON
            }

            ROUTE_TASKS -> {
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
                    || permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                ) {
                    mainCommonViewModel.goToStartLocationUpdate()
                    if (currentLocationTaskRoute == "WorkStartTasks") {
                        tasksViewModel.startWork()
                    } else if (currentLocationTaskRoute == "WorkEndTasks") {
                        tasksViewModel.endWork(reloadTasksResults)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            mainCommonViewModel.goToLocationSettings()
                        } else showError()
                    } else {
                        mainCommonViewModel.goToLocationSettings()
                    }
                }
                mainCommonViewModel.sendLocationPermissionEvent()
                this.currentLocationRoute = ROUTE_MAIN_COMMON
                currentLocationTaskRoute = ""
            }

            else -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType,
            )
        }
    }

    private fun setupFragment() {
        // A missing "mainSection" extra makes the when below fall back to MainSectionType.Main.
        val mainSectionArg = intent?.getNullableExtra("mainSection", MainSectionType::class.java)
        val dataArgs =
            intent.getNullableExtra("current_user", UserData::class.java)
        val fromWorkDoneActivityId = intent.getExtraInt("from_work_done_activity_id")
        fnsError.value = intent.getExtraString("fnsErrorState")

        val recommenderVacancyUpdate =
            intent.getExtraInt("recommender_vacancy_state")

        // Only a positive id opens the sheet; removing the extra keeps a later read of the same
        // intent from opening it again.
        if (recommenderVacancyUpdate > 0) {
            offersViewModel.showRecommenderSheet(recommenderVacancyUpdate)
            intent.removeExtra("recommender_vacancy_state")
        }

        val statusTasks = intent.getNullableExtra("tasksState", TaskStatus::class.java)
        val vacancyArgs = intent.getExtraInt("vacancyId")

        val route: String
        // Several sections share a bottom-menu route. Tasks builds a parameterised route, for
        // example "Tasks/Active" when no TaskStatus extra is present.
        when (mainSectionArg ?: MainSectionType.Main) {
            MainSectionType.Main -> {
                route = NavigationItemState.Main.item.route
            }

            MainSectionType.MainCommon -> {
                route = NavigationItemState.Main.item.route
            }

            MainSectionType.Favorite -> {
                route = NavigationItemState.Favorite.item.route
            }

            MainSectionType.Wallet -> {
                route = NavigationItemState.Wallet.item.route
            }

            MainSectionType.Tasks -> {
                route = "Tasks/" + (statusTasks?.name ?: "Active")
            }

            MainSectionType.TasksSheetPush -> {
                route = ROUTE_TASKS_PUSH
            }

            MainSectionType.Catalog -> {
                route = NavigationItemState.Catalog.item.route
            }

            MainSectionType.CatalogFirstChoice -> {
                route = NavigationItemState.Catalog.item.route
            }

            MainSectionType.Profile -> {
                route = NavigationItemState.Profile.item.route
            }

            MainSectionType.ProfileEditPush -> {
                route = ROUTE_PROFILE_EDIT_PUSH
            }

            MainSectionType.SupportChat -> {
                route = ROUTE_SUPPORT_CHAT
            }

            MainSectionType.ProfileFiscal -> {
                route = ROUTE_FISCAL
            }

            MainSectionType.CatalogPermanent -> {
                // Sets the catalog filter before the catalog route is composed, so the catalog
                // opens in the permanent state.
                offersCommonViewModelScreen.setCatalogStatus(OffersStatus.Permanent)
                route = NavigationItemState.Catalog.item.route
            }

            MainSectionType.TaskDocumentInfo -> {
                route = ROUTE_PROFILE_DOCUMENT_INFO_CARD
            }

            MainSectionType.TaskDocuments -> {
                route = ROUTE_PROFILE_DOCUMENTS_CARD
            }

            MainSectionType.ProfileActions -> {
                route = ROUTE_PROFILE_ACTIONS
            }

            MainSectionType.ProfileActionDetail -> {
                val actionId = intent.getExtraString("action_id")
                // An action id of "42" gives "ProfileActionDetail/42"; an empty id falls back to
                // the actions list.
                route =
                    if (actionId.isNotEmpty()) "ProfileActionDetail/$actionId" else ROUTE_PROFILE_ACTIONS
            }

            MainSectionType.MainCommonAction -> {
                val actionId = intent.getExtraString("action_id")
                // An empty id falls back to the common main route instead of a detail route.
                route =
                    if (actionId.isNotEmpty()) "MainCommonAction/$actionId" else ROUTE_MAIN_COMMON
            }

            MainSectionType.ProfileWallet -> {
                route = ROUTE_PROFILE_WALLET
            }

            else -> {
                // Any section not listed above opens the main tab.
                route = NavigationItemState.Main.item.route
            }
        }

        val enableOnBackPressed =
            route != ROUTE_PROFILE_DOCUMENT_INFO_CARD && route != ROUTE_PROFILE_DOCUMENTS_CARD

        // Everything inside this block is composable. Values computed above are captured once, so
        // a later intent does not change the starting route.
        setContentWithLinkHandler {
            val controller = rememberNavController()
            // Remembered without keys, so the starting route stays fixed across recompositions.
            val currentRoute by remember { mutableStateOf(route) }
            val selectedTab =
                remember {
                    // indexOf gives -1 when the starting route is not one of the menu routes, for
                    // example a parameterised tasks route.
                    mutableIntStateOf(
                        mainViewModel.menuItems
                            .map { it.route }
                            .indexOf(currentRoute)
                    )
                }

            LaunchedEffect(Unit) {
                // observeStates runs once, when this content first enters composition, and it
                // receives the same controller and tab state that MainHost uses.
                observeStates(controller, selectedTab)
            }

            // A vacancy id is passed only when it is positive. The finish callback is remembered
            // per activity instance and is passed only when the intent asks to finish on back.
            MainHost(
                controller,
                currentRoute,
                dataArgs,
                statusTasks,
                if (vacancyArgs > 0) vacancyArgs else null,
                selectedTab,
                if (intent.getBooleanExtra(
                        "finishOnBack",
                        false
                    )
                ) {
                    remember(this@MainActivity) { { finish() } }
                } else null
            )

            if (intent.getBooleanExtra("openedFromLinkInteractor", false)) {
                // Keyed on route, so the explicit navigation runs once for the starting route when
                // the content came from a link handler.
                LaunchedEffect(route) {
                    controller.navigate(route)
                }
            }

            // Keeps the selected bottom tab in sync with the current destination
            LaunchedEffect(Unit) {
                controller.currentBackStackEntryFlow.collect { entry ->
                    val index = mainViewModel.menuItems.map { it.route }.indexOf(entry.destination.route)
                    // A destination outside the menu, for example a detail screen, keeps the
                    // previously selected tab instead of setting -1.
                    if (index >= 0) selectedTab.intValue = index
                }
            }

            val finishOnBack = intent.getBooleanExtra("finishOnBack", false)
            LaunchedEffect(finishOnBack) {
            }
        }
    }

    /**
     * Starts the individual observers in a fixed order. Only the main and questions observers
     * receive the navigation controller, and only the main and main-common observers receive the
     * shared tab state.
     */
    private fun observeStates(hostController: NavHostController, selectedTab: MutableIntState) {
        observeMainState(selectedTab, hostController)
        observeOffersState()
        observeFavoriteState()
        observeProfileState()
        observeTasksState()
        observeWalletState()
        observeProfileEditState()
        observeOfferCardState()
        observeDocumentsState()
        observeDocumentInfoState()
        observeQuestionsState(hostController)
        observeFiscalState()
        observeFiscalErrorState()
        observePromoCodeState()
        observeReferralFriendsState()
        observeCardViewState()
        observeWalletCardViewState()
        observeMessagesState()
        observeAboutVentraState()
        observeTransactionListState()
        observeWithdrawState()
        observeCheckingTransferAvailableState()
        observePaymentsState()
        observeTaskReviewState()
        observeActionsState()
        observeActionDetailState()
        observeMainCommonState(selectedTab)
        observeOffersCommonState()
        observeVacancyCardState()
        observeBonusesState()
        observeBonusDetailState()
    }
}
