/*
 * Runs the category filter flow in one activity. It reads the start section and a category list
 * from the intent, then shows one of two Compose routes in a navigation host. Each route screen
 * gets activity-scoped view models: a data view model whose LiveData state drives the loader, and
 * a screen view model that holds what is displayed. The observers copy each new data state into
 * the matching screen view model. Observers are attached from a LaunchedEffect after the first
 * composition, not in onCreate.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.presentation

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.FilterSectionType
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.ui.viewModel.CategoriesFilterScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.viewModel.CategoriesFilterViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.viewModel.CategoriesFilterViewModelState
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.ui.viewModel.CategoryInfoScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.viewModel.CategoryInfoViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.viewModel.CategoryInfoViewModelState
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.presentation.screens.CategoriesFilterRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.presentation.screens.CategoryInfoRouteScreen
import com.seldevex.dap.mobile.uikit.utils.getExtraArray
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class CategoriesFilterActivity: BaseActivity() {

    /**
     * Built by BaseActivity's viewModelFactory and scoped to this activity, so the observers here
     * and the route screens in MainHost share one instance.
     */
    private val categoriesFilterViewModel: CategoriesFilterViewModel by viewModels { viewModelFactory }
    private val categoryInfoViewModel: CategoryInfoViewModel by viewModels { viewModelFactory }
    /**
     * Uses the default factory, so this view model gets no injected dependencies. Its state is
     * filled only through the setters called in the observers below.
     */
    private val categoriesFilterViewModelScreen: CategoriesFilterScreenViewModel by viewModels()
    private val categoryInfoViewModelScreen: CategoryInfoScreenViewModel by viewModels()

    companion object {
        // Each route string must match both the mapping in setupFragment and a composable route in
        // MainHost. A mismatch would leave the start destination with no screen.
        private const val ROUTE_CATEGORIES_FILTER = "CategoriesFilter"
        private const val ROUTE_CATEGORIES_FILTER_INFO = "CategoriesFilterInfo"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment()
    }

    /**
     * Makes the status bar transparent and the navigation bar white. It then forces light
     * appearance on both, so the system icons are drawn dark over these light backgrounds.
     */
    override fun setupEdgeColor() {
        val color = ContextCompat.getColor(this, R.color.color_white)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                ContextCompat.getColor(this, R.color.color_transparent),
                ContextCompat.getColor(this, R.color.color_transparent)
            ),
            navigationBarStyle = SystemBarStyle.light(color, color)
        )
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true
    }

    private fun setupFragment() {
        // A missing intent, missing extras or absent "mainSection" value all fall back to the
        // categories filter screen.
        val mainSection: FilterSectionType = intent?.extras.getNullableExtra("mainSection", FilterSectionType::class.java) ?: FilterSectionType.CategoriesFilter
        // This is a when expression with no else branch, so it must cover every FilterSectionType
        // value. Adding a new section type will not compile until a route is mapped here.
        val startDestination: String = when(mainSection) {
            FilterSectionType.CategoriesFilter -> ROUTE_CATEGORIES_FILTER
            FilterSectionType.CategoriesFilterInfo -> ROUTE_CATEGORIES_FILTER_INFO
        }
        // Read once at creation and passed only to the info route. The filter route gets its data
        // from its view models instead.
        val categories: List<MetaCategoryData> = intent.getExtraArray("metaCategories")
        setContentWithLinkHandler {
            val navController = rememberNavController()
            val route = remember { mutableStateOf(startDestination) }
            // Keyed on Unit, so the observers are registered once when this content enters
            // composition, not on every recomposition. Registering them on every recomposition
            // would add duplicate observers.
            LaunchedEffect (Unit) {
                observeStates()
            }
            MainHost(
                navController = navController,
                startDestination = route.value,
                categories = categories
            )
        }
    }

    override fun onHandleOnBackPressed() { }

    private fun observeStates() {
        observeCategoriesFilterState()
        observeCategoryInfoState()
    }

    private fun observeCategoriesFilterState() {
        // Observing with the activity as lifecycle owner means updates arrive only while the
        // activity is at least started. The observer is removed when the activity is destroyed.
        categoriesFilterViewModel.state.observe(this) { state ->
            when(state) {
                // Only Loading shows the loader, and each of the other two states hides it, so a
                // finished load always clears the spinner.
                CategoriesFilterViewModelState.Loading -> {
                    showLoader()
                }
                is CategoriesFilterViewModelState.SuccessSavedCategories -> {
                    hideLoader()
                    // After a successful save, follow-up work is handed back to the data view
                    // model instead of being handled in the activity.
                    categoriesFilterViewModel.routTasks()
                }
                is CategoriesFilterViewModelState.SetupCategories -> {
                    hideLoader()
                    // The screen item is set before the category lists, so the screen view model
                    // has its item when the lists arrive.
                    categoriesFilterViewModelScreen.setItem(state.screenItem)
                    // The display items are passed together with the local, default and remote
                    // lists they came from.
                    categoriesFilterViewModelScreen.setCategories(
                        categories = state.viewItems,
                        categoriesLocal = state.categories,
                        categoriesDefault = state.defaultCategories,
                        categoriesRemote = state.remoteCategories
                    )
                }
            }
        }
    }

    private fun observeCategoryInfoState() {
        // Only SetupCategories is handled and no loader is shown, so any other state from this
        // view model is ignored here.
        categoryInfoViewModel.state.observe(this) { state ->
            when(state) {
                is CategoryInfoViewModelState.SetupCategories -> {
                    categoryInfoViewModelScreen.setCategories(state.categories)
                }
            }
        }
    }


    // Setup Main Host
    @Composable
    fun MainHost(
        navController: NavHostController,
        startDestination: String,
        categories: List<MetaCategoryData>,
    ) {
        NavHost(
            navController = navController,
            startDestination = startDestination
        ) {
            // The filter route gets no category list. It relies only on the shared view models and
            // the nav controller.
            composable(route = ROUTE_CATEGORIES_FILTER ) {
                CategoriesFilterRouteScreen(
                    viewModelScreen = categoriesFilterViewModelScreen,
                    viewModel = categoriesFilterViewModel,
                    navController = navController
                )
            }
            // The info route is the only screen given the category list read from the intent.
            composable(route = ROUTE_CATEGORIES_FILTER_INFO ) {
                CategoryInfoRouteScreen(
                    viewModelScreen = categoryInfoViewModelScreen,
                    viewModel = categoryInfoViewModel,
                    navController = navController,
                    categories = categories
                )
            }
        }
    }
}
