/*
 * Hosts a Compose navigation flow for picking or creating an outlet for a project brand. It moves
 * through an outlet suggestion list, an address picker, a create form and an existing-outlet
 * screen. Each step pairs a domain view model, built by the base activity's factory, with a screen
 * view model. The activity observes each domain view model's LiveData state and copies every
 * update into the matching screen view model, which the route screens render. Route arguments
 * carry the brand, address and outlet data between destinations, while the launch intent supplies
 * the starting brand and outlet.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.viewModel.AddressSuggestScreenViewModel
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.viewModel.AddressSuggestViewModel
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.viewModel.AddressSuggestViewModelState
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.screens.OutletAddressRouteScreen
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.screens.OutletCreateRouteScreen
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.screens.OutletExistRouteScreen
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.screens.OutletSuggestRouteScreen
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.data.AddressItemParamType
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.data.OutletsItemParamType
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.viewModel.OutletSuggestScreenViewModel
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.viewModel.OutletSuggestViewModel
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.viewModel.OutletSuggestViewModelState
import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.view.viewModel.OutletCreateScreenViewModel
import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.viewModel.OutletCreateViewModel
import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.viewModel.OutletCreateViewModelState
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.view.viewModel.OutletExistScreenViewModel
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.viewModel.OutletExistViewModel
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.viewModel.OutletExistViewModelState
import com.seldevex.dap.mobile.helpers.extensions.hideSoftKeyboard
import timber.log.Timber

/**
 * Observers are registered once from composition and bound to this activity's lifecycle, so they
 * stop when the activity is destroyed.
 */
class OutletSuggestActivity : BaseActivity() {

    companion object {
        /**
         * Route templates use placeholders filled from the path when navigating, so
         * "OutletEmpty/5/abc" yields brandId 5L and addressId "abc".
         */
        private const val OUTLETS_ROUTE = "Outlets"
        private const val OUTLET_ADDRESS_ROUTE = "OutletAddress/{brandId}/{address}"
        private const val OUTLET_ADDRESS_EMPTY_ROUTE = "OutletAddressEmpty/{brandId}"
        private const val OUTLET_EMPTY_ROUTE = "OutletEmpty/{brandId}/{addressId}"
        private const val OUTLET_EXIST_ROUTE =
            "OutletExist/{brandId}/{addressId}/{address}/{outlets}"

        /**
         * Builds the launch intent, and the "projectBrand" and "projectOutlet" keys must match the
         * ones MainHost reads.
         */
        fun newIntent(context: Context, brandId: Long, outletId: Long?): Intent {
            val intent = Intent(context, OutletSuggestActivity::class.java)
            intent.putExtra("projectBrand", brandId)
            // A null outletId is stored as a null extra, and getLongExtra in MainHost then falls
            // back to its 0L default, as it also does when the key is absent.
            intent.putExtra("projectOutlet", outletId)
            return intent
        }
    }

    override fun onHandleOnBackPressed() {
    }

    /**
     * Domain view models are built with viewModelFactory and scoped to the activity, so they
     * survive configuration changes and are shared by every destination.
     */
    private val viewModel: OutletSuggestViewModel by viewModels { viewModelFactory }

    private val viewModelAddressSuggest: AddressSuggestViewModel by viewModels { viewModelFactory }

    private val viewModelOutletCreate: OutletCreateViewModel by viewModels { viewModelFactory }

    private val viewModelOutletExist: OutletExistViewModel by viewModels { viewModelFactory }

    /**
     * Screen view models use the default factory and hold only what the screens display; they
     * receive their data from the observe methods below.
     */
    private val viewModelScreen: OutletSuggestScreenViewModel by viewModels()

    private val viewModelAddressSuggestScreen: AddressSuggestScreenViewModel by viewModels()

    private val viewModelOutletCreateScreen: OutletCreateScreenViewModel by viewModels()

    private val viewModelOutletCreateExistScreen: OutletExistScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resizing the window when the keyboard opens keeps the text fields on these screens
        // visible above it.
        window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setupFragment()
    }

    override fun onStop() {
        // The keyboard is hidden before the activity stops, so it does not stay open over whatever
        // screen comes next.
        this.hideSoftKeyboard()
        super.onStop()
    }

    private fun setupFragment() {
        setContent {
            // Nothing writes to this state, so the graph always starts at the outlet list.
            val state = remember { mutableStateOf(OUTLETS_ROUTE) }
            val navController = rememberNavController()
            // The Unit key makes this effect run once while the composition lives, on the main
            // thread as LiveData.observe requires. Recomposition does not add duplicate observers.
            LaunchedEffect(Unit) {
                observeState()
                observeAddressSuggestState()
                observeOutletCreateState()
                observeOutletExistState()
            }
            MainHost(navController, state.value)
        }
    }

    /**
     * Forwards outlet suggestion states to viewModelScreen. LiveData hands over its latest value
     * once the activity is started, so a state set before registration is still applied.
     */
    private fun observeState() {
        viewModel.state.observe(this) { state ->
            when (state) {
                // ClearState has no UI effect and is only logged.
                OutletSuggestViewModelState.ClearState -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }
                is OutletSuggestViewModelState.OutletError -> {
                    viewModelScreen.setError(state.message)
                }
                is OutletSuggestViewModelState.OutletList -> {
                    viewModelScreen.setOutlets(state.data)
                }
                is OutletSuggestViewModelState.OutletState -> {
                    viewModelScreen.setStateScreen(state.state)
                }
                is OutletSuggestViewModelState.OutletBottomLoad -> {
                    viewModelScreen.setLoadingBottom(state.show)
                }
                is OutletSuggestViewModelState.OutletListCompleted -> {
                    // Unlike OutletList, the completed variant also passes state.item, so the
                    // screen gets the list together with that item.
                    viewModelScreen.setOutlets(state.data, state.item)
                }
            }
        }
    }

    /**
     * Forwards address suggestion states to the address screen view model, which both address
     * routes share.
     */
    private fun observeAddressSuggestState() {
        viewModelAddressSuggest.state.observe(this) { state ->
            when (state) {
                AddressSuggestViewModelState.ClearState -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }
                is AddressSuggestViewModelState.AddressError -> {
                    viewModelAddressSuggestScreen.setError(state.message)
                }
                is AddressSuggestViewModelState.AddressList -> {
                    viewModelAddressSuggestScreen.setAddresses(state.data)
                }
                is AddressSuggestViewModelState.AddressState -> {
                    viewModelAddressSuggestScreen.setStateScreen(state.state)
                }
            }
        }
    }

    /**
     * Forwards outlet creation states to the create screen view model.
     */
    private fun observeOutletCreateState() {
        viewModelOutletCreate.state.observe(this) { state ->
            when (state) {
                OutletCreateViewModelState.ClearState -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }
                is OutletCreateViewModelState.OutletError -> {
                    viewModelOutletCreateScreen.setError(state.message)
                }
                is OutletCreateViewModelState.OutletScreenState -> {
                    viewModelOutletCreateScreen.setState(state.state)
                }
                is OutletCreateViewModelState.OutletErrorName -> {
                    viewModelOutletCreateScreen.setErrorName(state.error)
                }
                is OutletCreateViewModelState.OutletTemplate -> {
                    // A template fills both the name and the address fields of the create form.
                    viewModelOutletCreateScreen.setName(state.name)
                    viewModelOutletCreateScreen.setAddress(state.address)
                }
                is OutletCreateViewModelState.OutletSnackbarError -> {
                    // Snackbar errors go through the activity's showErrorMessage instead of the
                    // screen view model, unlike OutletError, which the screen shows itself.
                    showErrorMessage(state.message)
                }
            }
        }
    }

    /**
     * Forwards the existing-outlet data to its screen view model; ClearState is only logged.
     */
    private fun observeOutletExistState() {
        viewModelOutletExist.state.observe(this) { state ->
            when (state) {
                OutletExistViewModelState.ClearState -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }
                is OutletExistViewModelState.Outlets -> {
                    viewModelOutletCreateExistScreen.setItemScreen(state.item)
                }
            }
        }
    }

    @Composable
    fun MainHost(navController: NavHostController, startDestination: String) {
        NavHost(
            navController = navController,
            startDestination = startDestination
        ) {
            composable(OUTLETS_ROUTE) {
                // Extras are read each time this destination composes, and an absent extra yields
                // 0L for either id.
                val brandId = intent.getLongExtra("projectBrand", 0L)
                val outletId = intent.getLongExtra("projectOutlet", 0L)
                OutletSuggestRouteScreen(
                    viewModelScreen,
                    viewModel,
                    navController,
                    brandId,
                    outletId
                ) {
                    // The keyboard callback lets the screen close the keyboard without holding a
                    // reference to the activity.
                    hideSoftKeyboard()
                }
            }
            // The address picker is reached either with only a brand, here, or with a preset
            // address through the next route. Both render the same screen, which reads whichever
            // arguments the back stack entry holds.
            composable(
                OUTLET_ADDRESS_EMPTY_ROUTE,
                arguments = listOf(navArgument("brandId") { type = NavType.LongType })
            ) { backStackEntry ->
                OutletAddressRouteScreen(
                    viewModelAddressSuggestScreen,
                    viewModelAddressSuggest,
                    navController,
                    backStackEntry,
                    AddressSuggestType.Outlet
                ) { hideSoftKeyboard() }
            }
            // The address segment is decoded by AddressItemParamType, and brandId is parsed as a
            // Long, so a non-numeric brand segment will not match this route.
            composable(
                OUTLET_ADDRESS_ROUTE,
                arguments = listOf(
                    navArgument("address") { type = AddressItemParamType() },
                    navArgument("brandId") { type = NavType.LongType }
                )
            ) { backStackEntry ->
                OutletAddressRouteScreen(
                    viewModelAddressSuggestScreen,
                    viewModelAddressSuggest,
                    navController,
                    backStackEntry,
                    AddressSuggestType.Outlet
                ) { hideSoftKeyboard() }
            }
            // The create form needs the brand and an address id, which is kept as a string.
            composable(
                OUTLET_EMPTY_ROUTE,
                arguments = listOf(
                    navArgument("brandId") { type = NavType.LongType },
                    navArgument("addressId") { type = NavType.StringType }
                )
            ) { backStackEntry ->
                OutletCreateRouteScreen(
                    viewModelOutletCreateScreen,
                    viewModelOutletCreate,
                    navController,
                    backStackEntry
                )
            }
            // The existing-outlet route carries the address both as an id and as a plain string,
            // plus the outlet list decoded by OutletsItemParamType. All four segments must be
            // present in the path for this route to match.
            composable(
                OUTLET_EXIST_ROUTE,
                arguments = listOf(
                    navArgument("brandId") { type = NavType.LongType },
                    navArgument("addressId") { type = NavType.StringType },
                    navArgument("address") { type = NavType.StringType },
                    navArgument("outlets") { type = OutletsItemParamType() }
                )
            ) { backStackEntry ->
                OutletExistRouteScreen(
                    viewModelOutletCreateExistScreen,
                    viewModelOutletExist,
                    navController,
                    backStackEntry
                )
            }
        }
    }
}
