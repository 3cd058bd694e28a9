/*
 * Hosts the standalone offers catalog and its filter screens in one Compose navigation host. Each
 * screen pairs a logic view model, built by viewModelFactory and observed from onCreate through
 * its LiveData state, with a screen-state holder that the observers fill and the composables read.
 * The launching intent sets the view type, the filter route and an optional preset filter state;
 * the route decides whether the host starts on the offers list or on the filters. Filter screens
 * pass data through the saved state of neighbouring back stack entries, and activities started
 * from here report back through two result launchers.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersRoute
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.viewModel.FavoriteScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.MarketplaceAllFilterScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.viewModel.MarketplaceAllFiltersViewModelScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel.EmptyState
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel.Loading
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel.MarketplaceAllFiltersViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel.SetupInfoSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel.SetupScreenItem
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.ui.MarketplaceAllFiltersBrandScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.ui.viewModel.MarketplaceAllFiltersBrandViewModelScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.viewModel.MarketplaceAllFiltersBrandViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.viewModel.SetupBrands
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.ui.MarketplaceAllFiltersCategoryScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.ui.viewModel.MarketplaceAllFiltersCategoryViewModelScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.viewModel.MarketplaceAllFiltersCategoryViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.viewModel.SetupCategories
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.MarketplaceAllFiltersMallScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.viewModel.MarketplaceAllFiltersMallViewModelScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.viewModel.LoadingBottomMalls
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.viewModel.MarketplaceAllFiltersMallViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.viewModel.SetupMalls
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.viewModel.SetupMallsComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.viewModel.ShowLoaderMalls
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.ui.MarketplaceAllFiltersRegionScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.ui.viewModel.MarketplaceAllFiltersRegionViewModelScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.viewModel.MarketplaceAllFiltersRegionViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.viewModel.MarketplaceAllFiltersRegionViewModelState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.FavoriteRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.viewModel.OffersCommonScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel.OffersCommonViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel.OffersCommonViewModelState
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import timber.log.Timber

/**
 * The task marketplace opened on its own, outside the bottom navigation: the offers list and the
 * filter screens (all filters, categories, brands, malls, region) in one navigation host. Started
 * by routers, links and pushes through newIntent; a filter result closes it with result code 1.
 */
class OffersCommonActivity : BaseSheetActivity() {

    /**
     * Activity-scoped, so every route in the host shares one instance of each; their state is
     * observed once, from onCreate.
     */
    internal val offersViewModel: OffersCommonViewModel by viewModels { viewModelFactory }
    internal val marketplaceAllFiltersViewModel: MarketplaceAllFiltersViewModel by viewModels { viewModelFactory }
    internal val marketplaceAllFiltersCategoryViewModel: MarketplaceAllFiltersCategoryViewModel by viewModels { viewModelFactory }
    internal val marketplaceAllFiltersBrandViewModel: MarketplaceAllFiltersBrandViewModel by viewModels { viewModelFactory }
    internal val marketplaceAllFiltersMallViewModel: MarketplaceAllFiltersMallViewModel by viewModels { viewModelFactory }
    internal val marketplaceAllFiltersRegionViewModel: MarketplaceAllFiltersRegionViewModel by viewModels { viewModelFactory }
    internal val favoriteViewModel: FavoriteViewModel by viewModels { viewModelFactory }

    /**
     * Screen-state holders on the default factory; only the observers in this class write to them,
     * and the composables read them.
     */
    internal val offersViewModelScreen: OffersCommonScreenViewModel by viewModels()
    internal val marketplaceAllFiltersModelScreen: MarketplaceAllFiltersViewModelScreen by viewModels()
    internal val marketplaceAllFiltersCategoryModelScreen: MarketplaceAllFiltersCategoryViewModelScreen by viewModels()
    internal val marketplaceAllFiltersBrandModelScreen: MarketplaceAllFiltersBrandViewModelScreen by viewModels()
    internal val marketplaceAllFiltersMallModelScreen: MarketplaceAllFiltersMallViewModelScreen by viewModels()
    internal val marketplaceAllFiltersRegionModelScreen: MarketplaceAllFiltersRegionViewModelScreen by viewModels()
    internal val favoriteViewModelScreen: FavoriteScreenViewModel by viewModels()

    /**
     * Set to false while a filter screen is open, so coming back does not reload the offers.
     */
    internal val needReloadCatalog: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Set when filters are opened at once (a link, a preset filter state or preset categories),
     * so changed filters start location updates when they come back.
     */
    internal var needLoadData = false

    /**
     * Filter screen to open first; reset to Default once it has been opened.
     */
    internal var initialState: FilterState = FilterState.Default

    /**
     * Categories preselected by the caller; cleared once handed to the category screen.
     */
    internal var initialCategories: List<MetaCategoryData> = emptyList()

    /**
     * Result code 1 means the filters changed and the offers reload.
     */
    internal val reloadOffersResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            needReloadCatalog.value = result.resultCode == 1
            // the calendar opened from the filters hands back the dates picked there (epoch millis)
            if (result.resultCode == RESULT_OK) result.data?.extras?.let { dates ->
                marketplaceAllFiltersViewModel.updateDates(
                    (dates.get("CALENDAR_START_DATE") as? Long)?.let { java.util.Date(it) },
                    (dates.get("CALENDAR_END_DATE") as? Long)?.let { java.util.Date(it) }
                )
            }
        }

    /**
     * Launcher for the offer screen: result code 1 calls goToBackFromOffer, and any other code,
     * including a cancel, does nothing. Like reloadOffersResults, it is registered as a field,
     * because a launcher has to be registered before the activity starts.
     */
    private val closeOffersResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) offersViewModel.goToBackFromOffer()
        }

    /**
     * The order matters: extras are read into the initial values first, then the observers are
     * attached, and only then is the content set, so the first effects of the start route see the
     * intent's values and their states reach the screen holders.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to Main, Default and Default. Only the state-based newIntent
        // puts a filter state, so every other launch leaves initialState at Default.
        val viewType = intent.getNullableExtra(EXTRA_VIEW_TYPE, FiltersViewType::class.java) ?: FiltersViewType.Main
        val filterRoute = intent.getNullableExtra(EXTRA_FILTER_ROUTE, FiltersRoute::class.java) ?: FiltersRoute.Default
        initialState = intent.getNullableExtra(EXTRA_FILTER_STATE, FilterState::class.java) ?: FilterState.Default
        // Only a launch whose fromNearbyDistance extra is true keeps the nearby-distance state;
        // the state-based newIntent never puts that extra.
        if (intent.getExtraBoolean(EXTRA_FROM_NEARBY_DISTANCE).not()) {
            offersViewModel.clearOpenedFromNearbyDistanceState()
        }
        // Attached with this activity as lifecycle owner, so states are delivered only while the
        // activity is at least started.
        observeOffersState()
        observeFiltersStates()

        // Only the plain catalog opens on the offers list; a filter route opens the filters first.
        val startRoute = if (filterRoute == FiltersRoute.Default) OffersRoute.OFFERS.tag else "${OffersRoute.FILTERS.tag}/{type}"
        // Everything in this block is composed once per activity instance; startRoute is fixed for
        // the whole composition.
        setContentWithLinkHandler {
            val navController = rememberNavController()
            // Example: newIntent with filterRoute RegionFilters starts on "FILTERS tag/{type}",
            // with type taken from the argument default, which is the intent's view type; a
            // Default route starts on the offers list.
            NavHost(navController = navController, startDestination = startRoute) {
                // With a Unit key the effect runs whenever this destination enters composition,
                // including when a pushed route pops back to it, but never on a plain
                // recomposition.
                composable(OffersRoute.OFFERS.tag) {
                    LaunchedEffect(Unit) {
                        // The filters-changed observer is set up before the first load, so a
                        // change that comes back from the filters is not missed.
                        observeFiltersChanged(navController)
                        loadOffersScreen(viewType, navController)
                    }
                    // Composed at once; the list fills in when the load's states arrive through
                    // observeOffersState.
                    OffersScreen(navController)
                }
                // The type argument holds a FiltersViewType name as a string.
                composable(
                    route = "${OffersRoute.FILTERS.tag}/{type}",
                    arguments = listOf(navArgument("type") {
                        // The default lets the start destination, and any navigation that leaves
                        // type out, use the intent's view type.
                        type = NavType.StringType; defaultValue = viewType.name
                    })
                ) { entry ->
                    val hasLaunched = remember { mutableStateOf(false) }
                    // Example: a type argument of "Filters" resolves through getValue to that view
                    // type; missing arguments fall back to the intent's view type name.
                    val type = FiltersViewType.getValue(entry.arguments?.getString("type") ?: viewType.name)
                    val route = if (filterRoute == FiltersRoute.Default) FiltersRoute.Default else filterRoute
                    // hasLaunched is held with plain remember, so it starts as false again each
                    // time this destination re-enters composition; setupItemFilters receives it
                    // alongside the type and route.
                    LaunchedEffect(Unit) {
                        setupItemFilters(hasLaunched, type, route, navController)
                    }
                    // The picker results are observed only while this filters entry is composed.
                    ObserveFilterResults(entry)
                    // The route goes to FiltersScreen, so goBack and applyFilters learn how the
                    // activity was entered.
                    FiltersScreen(navController, route)
                }
                // The category screen reads its input from the entry below it, the filters entry
                // that opened it.
                composable(OffersRoute.CATEGORY_FILTERS.tag) {
                    LaunchedEffect(Unit) {
                        // A null previous entry or a missing key gives an empty list and false, so
                        // the screen still opens with nothing preselected.
                        val handle = navController.previousBackStackEntry?.savedStateHandle
                        // The current categories and the FROM_MAIN flag go to the screen's setup;
                        // setupCategoryScreen runs each time this destination enters composition.
                        setupCategoryScreen(
                            handle?.get<List<MetaCategoryData>>("META_CATEGORY_FILTERS") ?: emptyList(),
                            handle?.get<Boolean>("FROM_MAIN") ?: false
                        )
                    }
                    // Leaving and applying go through the view model with the nav controller, so
                    // the view model decides where navigation goes and what is handed back.
                    MarketplaceAllFiltersCategoryScreen(
                        viewModel = marketplaceAllFiltersCategoryModelScreen,
                        navigationBack = { marketplaceAllFiltersCategoryViewModel.goBack(navController) },
                        infoAction = { marketplaceAllFiltersCategoryViewModel.eventExtraCategoryTap() },
                        resetAction = { marketplaceAllFiltersCategoryViewModel.reset() },
                        applyAction = { marketplaceAllFiltersCategoryViewModel.applyFilters(navController) },
                        categoryClick = { marketplaceAllFiltersCategoryViewModel.selectCategory(it) }
                    )
                }
                // Same pattern as the category route, with the current brands under
                // META_BRAND_FILTERS.
                composable(OffersRoute.BRAND_FILTERS.tag) {
                    LaunchedEffect(Unit) {
                        val handle = navController.previousBackStackEntry?.savedStateHandle
                        // A missing list or flag gives an empty list and false.
                        setupBrandScreen(
                            handle?.get<List<MetaBrandData>>("META_BRAND_FILTERS") ?: emptyList(),
                            handle?.get<Boolean>("FROM_MAIN") ?: false
                        )
                    }
                    MarketplaceAllFiltersBrandScreen(
                        viewModel = marketplaceAllFiltersBrandModelScreen,
                        navigationBack = { marketplaceAllFiltersBrandViewModel.goBack(navController) },
                        resetAction = { marketplaceAllFiltersBrandViewModel.reset() },
                        applyAction = { marketplaceAllFiltersBrandViewModel.applyFilters(navController) },
                        brandClick = { marketplaceAllFiltersBrandViewModel.selectCategory(it) }
                    )
                }
                // The mall screen also takes CITY_GROUP_ID from the entry below; a missing value
                // gives 0L.
                composable(OffersRoute.MALL_FILTERS.tag) {
                    LaunchedEffect(Unit) {
                        val handle = navController.previousBackStackEntry?.savedStateHandle
                        setupMallScreen(
                            handle?.get<List<com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData>>("MALL_FILTERS") ?: emptyList(),
                            handle?.get<Long>("CITY_GROUP_ID") ?: 0L,
                            handle?.get<Boolean>("FROM_MAIN") ?: false
                        )
                    }
                    // onLoadMore asks for the next page of malls; observeFiltersStates decides
                    // from the returned state whether the bottom loader stays.
                    MarketplaceAllFiltersMallScreen(
                        viewModel = marketplaceAllFiltersMallModelScreen,
                        navigationBack = { marketplaceAllFiltersMallViewModel.goBack(navController) },
                        resetAction = { marketplaceAllFiltersMallViewModel.reset() },
                        applyAction = { marketplaceAllFiltersMallViewModel.applyFilters(navController) },
                        onLoadMore = { marketplaceAllFiltersMallViewModel.loadNextPage() },
                        mallClick = { marketplaceAllFiltersMallViewModel.selectMall(it) }
                    )
                }
                // Unlike the other picker routes, FROM_MAIN is read during composition rather than
                // inside the effect; a missing value is false.
                composable(OffersRoute.REGION_FILTERS.tag) {
                    val fromMain = navController.previousBackStackEntry?.savedStateHandle?.get<Boolean>("FROM_MAIN") ?: false
                    LaunchedEffect(Unit) {
                        // The Marketplace suggest type is passed here and to every search below,
                        // so all suggestions on this screen use that type.
                        applyAddressSuggest(AddressSuggestType.Marketplace, fromMain)
                    }
                    // Typing stores the query in the screen holder before searching, while
                    // choosing a suggestion searches again without touching the query. Picking an
                    // address stores it and passes 0L as goSelectAddress's third argument. The
                    // menu action asks for the current location's address, which comes back as
                    // AddressByCoordinate and fills the query.
                    MarketplaceAllFiltersRegionScreen(
                        viewModel = marketplaceAllFiltersRegionModelScreen,
                        navigationBack = { marketplaceAllFiltersRegionViewModel.goBack(navController) },
                        navigationSearch = {
                            marketplaceAllFiltersRegionModelScreen.setQuery(it)
                            marketplaceAllFiltersRegionViewModel.search(it, AddressSuggestType.Marketplace)
                        },
                        navigationSelectSearch = {
                            marketplaceAllFiltersRegionViewModel.search(it, AddressSuggestType.Marketplace)
                        },
                        navigationSelect = {
                            marketplaceAllFiltersRegionModelScreen.setSelectedAddresses(it)
                            marketplaceAllFiltersRegionViewModel.goSelectAddress(navController, it, 0L)
                        },
                        onMenuClick = {
                            marketplaceAllFiltersRegionViewModel.getAddressByCurrentLocation(AddressSuggestType.Marketplace)
                        }
                    )
                }
                // Favorites reuse the main section's favorites route screen; back only pops this
                // route.
                composable(OffersRoute.FAVORITE.tag) {
                    FavoriteRouteScreen(
                        viewModelScreen = favoriteViewModelScreen,
                        viewModel = favoriteViewModel,
                        navController = navController,
                        onBack = { navController.popBackStack() }
                    )
                }
            }
        }
    }

    /**
     * Binds each list action to the offers view model. The launchers go to actions whose screens
     * report back: closeOffersResults for an offer, reloadOffersResults for clearing regions, the
     * calendar and quick filters.
     */
    @androidx.compose.runtime.Composable
    private fun OffersScreen(navController: NavHostController) {
        // Switching tabs loads that status with getLocations as the callback, the same path
        // reloadCatalogData uses for the catalog.
        OffersCommonScreen(
            viewModel = offersViewModelScreen,
            navigationBack = { finish() },
            navigationMain = { offersViewModel.goToMain() },
            navigationAction = { offersViewModel.goToOffer(it, closeOffersResults) },
            navigationLongAction = { offersViewModel.openContentTicketScreen(it) },
            navigationClearFilterAction = { offersViewModel.clearFilters() },
            navigationClearRegionAction = { offersViewModel.clearRegions(reloadOffersResults) },
            navigationCalendarAction = { offersViewModel.goToCalendar(reloadOffersResults) },
            navigationLoadMore = { offersViewModel.loadNextPage() },
            navigationLoadMoreVacancies = { offersViewModel.loadNextVacanciesPage() },
            navigationReload = { offersViewModel.loadFirstPageCheckPermission() },
            navigationReloadVacancies = { offersViewModel.setVacancies() },
            navigationPermanent = { offersViewModel.showPermanentVacancies() },
            navigationQuickFilter = { offersViewModel.saveQuickFilters(reloadOffersResults, navController, it.id) },
            navigateBanner = { offersViewModel.offersBannerClicked(it) },
            navigationSupport = { offersViewModel.goToContacts() },
            navigationFavorite = { offersViewModel.goToFavorite(navController) },
            navigationVacancyAction = { offersViewModel.goToVacancy(it) },
            navigationStory = { offersViewModel.goToStories(it) },
            navigationTab = { status: OffersStatus -> offersViewModel.loadData(status) { getLocations() } },
            eventOffersViewed = { offersViewModel.eventVacanciesViewed(it) },
            eventQuestionsViewed = { offersViewModel.eventQuestionsViewed() }
        )
    }

    /**
     * The route is forwarded to goBack and applyFilters. The date picker is started through
     * reloadOffersResults, whose callback puts the picked dates back into the filters.
     */
    @androidx.compose.runtime.Composable
    private fun FiltersScreen(navController: NavHostController, route: FiltersRoute) {
        // The category, brand, mall and region actions navigate inside this host, so their picks
        // come back through ObserveFilterResults and not through an activity result.
        MarketplaceAllFilterScreen(
            viewModel = marketplaceAllFiltersModelScreen,
            navigationBack = { marketplaceAllFiltersViewModel.goBack(navController, route) },
            resetFilters = { marketplaceAllFiltersViewModel.resetFilters() },
            applyFilters = { marketplaceAllFiltersViewModel.applyFilters(navController, route) },
            selectCategory = { marketplaceAllFiltersViewModel.goToSelectCategory(navController) },
            selectBrand = { marketplaceAllFiltersViewModel.goToSelectBrand(navController, false) },
            selectDate = { marketplaceAllFiltersViewModel.goToCalendar(reloadOffersResults) },
            selectMall = { marketplaceAllFiltersViewModel.goToSelectMall(navController, false) },
            resetDates = { marketplaceAllFiltersViewModel.resetDates() },
            selectRegion = { marketplaceAllFiltersViewModel.goToSelectRegion(navController, false) },
            selectDateFilter = { marketplaceAllFiltersViewModel.dateFilterChanged(it) },
            selectMallFilter = { marketplaceAllFiltersViewModel.mallFilterChanged(it) },
            quickFilterClick = { marketplaceAllFiltersViewModel.quickFilterChanged(it) },
            categoryFilterClick = { marketplaceAllFiltersViewModel.categoryFilterChanged(it) },
            brandFilterClick = { marketplaceAllFiltersViewModel.brandFilterChanged(it) },
            timeStartFilterClick = { marketplaceAllFiltersViewModel.timeStartFilterChanged(it) },
            timeDurationFilterClick = { marketplaceAllFiltersViewModel.timeDurationFilterChanged(it) },
            exclusionFilterClick = { marketplaceAllFiltersViewModel.exclusionFilterChanged(it) },
            distanceFilterClick = { marketplaceAllFiltersViewModel.distanceFilterChanged(it) },
            showQuickFiltersInfo = { marketplaceAllFiltersViewModel.goToQuickFiltersInfo() }
        )
    }

    /**
     * Listens for the content-ticket sheet: its action creates the ticket, closing it closes the
     * ticket screen, both for the vacancy the sheet was shown for.
     */
    internal fun setupSheetDialogListener() {
        // Both listeners have this activity as lifecycle owner, so results are delivered only
        // while it is at least started, and setting a listener again for the same key replaces the
        // old one. Only ContentTicket results act; results from any other sheet type are ignored.
        supportFragmentManager.setFragmentResultListener("RESULT_TOP_ACTION_SHEET", this) { _, result ->
            if (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java) == SheetType.ContentTicket) {
                // The vacancy id comes from the argument bundle the sheet was created with.
                offersViewModel.createContentTicket(result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT").getExtraInt("vacancyId"))
            }
        }
        // Closing the sheet closes the ticket screen for the same vacancy.
        supportFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET", this) { _, result ->
            if (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java) == SheetType.ContentTicket) {
                offersViewModel.closeContentTicketScreen(result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT").getExtraInt("vacancyId"))
            }
        }
    }

    /**
     * Loads the first page at once when location is not granted (and asks for it); otherwise
     * starts location updates, which load the list when coordinates come.
     */
    internal fun getLocations() {
        // Loading without location happens only when both coarse and fine location are denied; if
        // either is granted, location updates start.
        if (!isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            // The permission request does not wait for an answer, and the first page loads right
            // after it.
            requestPermissions(
                com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            // The calendar filters are updated before the first page is requested.
            offersViewModel.updateCalendarFilters()
            // The first page is requested at once, without waiting for a location.
            offersViewModel.loadFirstPageCheckPermission()
        } else {
            // Nothing loads here directly; the list is loaded once coordinates arrive.
            offersViewModel.startLocationUpdates()
        }
    }

    /**
     * Copies the offers view model's current screen item into the screen holder; the offer and
     * vacancy states call it after each list update.
     */
    internal fun setupOffersData() {
        offersViewModelScreen.setItem(offersViewModel.getScreenItem())
    }

    /**
     * Example: with BACK_REQUEST_KEY true the flag is removed and nothing loads; with the flag
     * absent or false the Catalog tab loads through getLocations.
     */
    internal fun reloadCatalogData(navController: NavHostController, viewModel: OffersCommonViewModel) {
        // Reads the current entry, the offers route that the screen that went back returns to.
        val handle = navController.currentBackStackEntry?.savedStateHandle
        // A screen that only went back sets this one-shot flag, and the loaded data is kept.
        val needUpdate = handle?.get<Boolean>("BACK_REQUEST_KEY") == true
        // Removed on every call, so the next call reloads unless the flag is set again.
        handle?.remove<Boolean>("BACK_REQUEST_KEY")
        if (needUpdate.not()) {
            viewModel.loadData(OffersStatus.Catalog) { getLocations() }
        }
    }

    /**
     * Sends each offers state either to the screen holder or to the activity's own loader and
     * messages.
     */
    private fun observeOffersState() {
        offersViewModel.state.observe(this) {
            when (it) {
                // The empty state only logs.
                OffersCommonViewModelState.EmptyOffersState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                // The full loader is set through setLoading, while the top and bottom loaders are
                // toggled on their own.
                OffersCommonViewModelState.ShowLoader -> offersViewModelScreen.setLoading(true, isAll = true, false)
                OffersCommonViewModelState.HideLoader -> offersViewModelScreen.setLoading(false, isAll = true, false)
                OffersCommonViewModelState.HideTopLoader -> offersViewModelScreen.setLoadingTop(false)
                OffersCommonViewModelState.HideBottomLoader -> offersViewModelScreen.setLoadingBottom(false)
                OffersCommonViewModelState.ShowTopLoader -> offersViewModelScreen.setLoadingTop(true)
                OffersCommonViewModelState.ShowBottomLoader -> offersViewModelScreen.setLoadingBottom(true)
                // The blocked loader is the activity's own showLoader and hideLoader, not the
                // screen holder.
                OffersCommonViewModelState.ShowBlockedLoader -> showLoader()
                OffersCommonViewModelState.HideBlockedLoader -> hideLoader()
                is OffersCommonViewModelState.SetupOffers -> {
                    // A page and the last page take the same two steps here: the rows with their
                    // empty type, then the screen item.
                    offersViewModelScreen.setOffers(it.offers, it.emptyType)
                    setupOffersData()
                }
                is OffersCommonViewModelState.SetupOffersComplete -> {
                    offersViewModelScreen.setOffers(it.offers, it.emptyType)
                    setupOffersData()
                }
                is OffersCommonViewModelState.SetupVacancies -> {
                    // Vacancies follow the same pattern as offers, both for a page and for the
                    // last page.
                    offersViewModelScreen.setVacancies(it.vacancies)
                    setupOffersData()
                }
                is OffersCommonViewModelState.SetupVacanciesComplete -> {
                    offersViewModelScreen.setVacancies(it.vacancies)
                    setupOffersData()
                }
                is OffersCommonViewModelState.ShowTabs -> {
                    // The tabs and the selected status are set together, so the selection is made
                    // against the new tab list.
                    offersViewModelScreen.setTabs(it.tabs)
                    offersViewModelScreen.setItemSelected(it.status)
                }
                is OffersCommonViewModelState.ShowSnackbarError -> showErrorMessage(it.message)
                is OffersCommonViewModelState.ShowSnackbarSuccess -> showSuccessMessage(it.message)
                is OffersCommonViewModelState.ShowContentSupport -> {
                    // The ticket screen is opened for the vacancy before the sheet is shown; the
                    // sheet's action and close results come back through setupSheetDialogListener
                    // with the vacancyId.
                    offersViewModel.openContentTicketScreen(it.vacancyId)
                    Sheet.newInstance(it.item, SheetState.DefaultTitle).show(supportFragmentManager, "Sheet")
                }
                is OffersCommonViewModelState.ShowActiveDateFilters -> offersViewModelScreen.setDatesSelected(it.active)
                is OffersCommonViewModelState.ShowQuickFilters -> offersViewModelScreen.setQuickFilters(it.item)
                is OffersCommonViewModelState.ShowError -> showError(it.message)
                is OffersCommonViewModelState.ShowStories -> offersViewModelScreen.setStories(it.stories)
                // Empties the rows in the screen holder.
                OffersCommonViewModelState.ClearOffers -> offersViewModelScreen.setEmptyOffers()
            }
        }
    }

    /**
     * One observer per filter view model, each writing only to its own screen holder.
     */
    private fun observeFiltersStates() {
        marketplaceAllFiltersViewModel.state.observe(this) {
            when (it) {
                // Loading shows the loader; SetupScreenItem hides it and sets the item;
                // SetupInfoSheet and EmptyState only log.
                Loading -> marketplaceAllFiltersModelScreen.setLoading(true)
                is SetupScreenItem -> {
                    marketplaceAllFiltersModelScreen.setLoading(false)
                    marketplaceAllFiltersModelScreen.setItem(it.item)
                }
                is SetupInfoSheet, EmptyState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
        // Category and brand states each have a single case, which sets the screen item.
        marketplaceAllFiltersCategoryViewModel.state.observe(this) {
            when (it) {
                is SetupCategories -> marketplaceAllFiltersCategoryModelScreen.setItem(it.item)
            }
        }
        marketplaceAllFiltersBrandViewModel.state.observe(this) {
            when (it) {
                is SetupBrands -> marketplaceAllFiltersBrandModelScreen.setItem(it.item)
            }
        }
        // LoadingBottomMalls sets the bottom loader from its show flag.
        marketplaceAllFiltersMallViewModel.state.observe(this) {
            when (it) {
                // ShowLoaderMalls shows the full loader. SetupMalls clears it but leaves the
                // bottom loader as it is, while SetupMallsComplete clears both, since no more
                // pages follow.
                ShowLoaderMalls -> marketplaceAllFiltersMallModelScreen.setLoading(true)
                is LoadingBottomMalls -> marketplaceAllFiltersMallModelScreen.setLoadingBottom(it.show)
                is SetupMalls -> {
                    marketplaceAllFiltersMallModelScreen.setLoading(false)
                    marketplaceAllFiltersMallModelScreen.setItem(it.item)
                }
                is SetupMallsComplete -> {
                    marketplaceAllFiltersMallModelScreen.setLoading(false)
                    marketplaceAllFiltersMallModelScreen.setLoadingBottom(false)
                    marketplaceAllFiltersMallModelScreen.setItem(it.item)
                }
            }
        }
        // Region states: the suggest state, the suggestion list, an error, and the
        // current-location address, which is written into the query.
        marketplaceAllFiltersRegionViewModel.state.observe(this) {
            when (it) {
                is MarketplaceAllFiltersRegionViewModelState.AddressState -> marketplaceAllFiltersRegionModelScreen.setStateScreen(it.suggestState)
                is MarketplaceAllFiltersRegionViewModelState.AddressList -> marketplaceAllFiltersRegionModelScreen.setAddresses(it.addressList)
                is MarketplaceAllFiltersRegionViewModelState.AddressError -> marketplaceAllFiltersRegionModelScreen.setError(it.addressError)
                is MarketplaceAllFiltersRegionViewModelState.AddressByCoordinate -> marketplaceAllFiltersRegionModelScreen.setQuery(it.addressByCoordinate)
            }
        }
    }

    /**
     * Keys shared by newIntent and onCreate; renaming one means changing both.
     */
    companion object {
        private const val EXTRA_VIEW_TYPE = "viewType"
        private const val EXTRA_FILTER_ROUTE = "filterRoute"
        private const val EXTRA_FILTER_STATE = "filterState"
        private const val EXTRA_FROM_NEARBY_DISTANCE = "fromNearbyDistance"

        /**
         * filterRoute other than Default opens the filters first; Catalog and RegionFilters
         * return their result to the caller with code 1.
         */
        fun newIntent(
            context: Context,
            viewType: FiltersViewType = FiltersViewType.Main,
            filterRoute: FiltersRoute = FiltersRoute.Default,
            fromNearbyDistance: Boolean = false
        ) = Intent(context, OffersCommonActivity::class.java).apply {
            // No filter state is put here, so onCreate leaves initialState at Default.
            putExtra(EXTRA_VIEW_TYPE, viewType)
            putExtra(EXTRA_FILTER_ROUTE, filterRoute)
            // Only this overload puts the nearby-distance flag; false makes onCreate clear that
            // state.
            putExtra(EXTRA_FROM_NEARBY_DISTANCE, fromNearbyDistance)
        }

        /**
         * Opens the catalog and, at once, the filter screen the state names. The home's lists
         * (categories, brands, malls, address) keep their picks in the Filters view type, so the
         * catalog reads that type.
         */
        fun newIntent(context: Context, state: FilterState) =
            Intent(context, OffersCommonActivity::class.java).apply {
                // No filter route is put, so onCreate uses the Default route and the host starts
                // on the offers list; the state is then kept in initialState.
                putExtra(EXTRA_VIEW_TYPE, FiltersViewType.Filters)
                putExtra(EXTRA_FILTER_STATE, state)
            }
    }
}
