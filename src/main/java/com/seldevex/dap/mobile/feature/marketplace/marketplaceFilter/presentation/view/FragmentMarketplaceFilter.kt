/*
 * Shows a marketplace filter screen whose widgets are redrawn from view states sent by a shared
 * view model, and sends clicks, switch changes and dialog results back to that view model.
 * onCreateView inflates the binding, subscribes to the state and registers result listeners for
 * the category and region pickers, the action sheet and the distance dialog. onViewCreated then
 * builds the two time-filter adapters, wires the click handlers and starts the first load.
 * Current-location distance goes through getLocations and onPermissionResult, which either apply
 * that distance type or show a message that offers a permission request.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilter.presentation.view

import databinding.FragmentMarketplaceFilterBinding

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.core.ui.BaseFragment
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilter.presentation.view.adapter.TimeDurationFiltersAdapter
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilter.presentation.view.adapter.TimeStartFiltersAdapter
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilter.presentation.viewModel.MarketplaceFilterViewModel
import com.seldevex.dap.mobile.uikit.dialogs.distance.DistanceDialogFragment
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState

import args.MarketplaceFilterArgs

import viewstate.FilterViewStateContent
import viewstate.FilterViewStateError
import viewstate.FilterViewStateLoading
import viewstate.FilterViewStateSheet

import utils.BundleUtils

import logging.Logger

/**
 * Relies on inherited members not declared here, such as binding, _binding, viewModelFactory,
 * showLoading, showMessage and askPermissions.
 */
class FragmentMarketplaceFilter : BaseFragment<FragmentMarketplaceFilterBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_marketplace_filter, container, false)

        _binding = FragmentMarketplaceFilterBinding.bind(view)

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        // LiveData delivers only once the view is started, which is after onViewCreated, so the
        // lateinit adapters are set before the content branch uses them. State types not matched
        // below are ignored.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                FilterViewStateLoading -> showLoading()
                is FilterViewStateError -> {
                    hideLoading()
                    showMessage(message = null, parentView = binding.saveFiltersButton)
                }
                is FilterViewStateSheet -> {
                    viewModel.openRegistrationScreen()
                    Sheet.newInstance(state.sheetItem, SheetState.DefaultTitle)
                        .show(childFragmentManager, "Sheet")
                }
                is FilterViewStateContent -> {
                    hideLoading()
                    val data = state.data
                    val filtersBinding = binding
                    val onlyAvailableFilter = data.onlyAvailable
                    // The denied-location callback lets the view model turn the switch back off
                    // when location is refused, so it does not stay checked without a location.
                    filtersBinding.onlyAvailableFilter.setOnCheckedChange(
                        action = {
                            viewModel.selectOnlyAvailable(
                                deniedLocationAction = { filtersBinding.onlyAvailableFilter.setChecked(false) },
                                isOnlyAvailable = it
                            )
                        },
                        isChecked = onlyAvailableFilter
                    )
                    // The distance label and its input are always shown or hidden together.
                    filtersBinding.distanceFromDescription.isVisible = state.showDistance
                    filtersBinding.distanceFromInput.isVisible = state.showDistance
                    val timeDurationFilters = data.timeDurationFilters.orEmpty()
                    // The adapter gets a copy of each filter rather than the objects held in the
                    // state. A null list becomes empty, which hides both this list and its label.
                    timeDurationAdapter.items = timeDurationFilters.map { it.copy() }
                    binding.timeDurationFiltersList.isVisible = timeDurationFilters.isNotEmpty()
                    binding.timeDurationFilterDescription.isVisible = timeDurationFilters.isNotEmpty()
                    val timeStartFilters = data.timeStartFilters.orEmpty()
                    startTimeAdapter.items = timeStartFilters.map { it.copy() }
                    binding.startTimeFiltersList.isVisible = timeStartFilters.isNotEmpty()
                    binding.startTimeFiltersDescription.isVisible = timeStartFilters.isNotEmpty()
                    binding.categoriesInput.setText(state.categories)
                    binding.categoriesInput.isVisible = true
                    binding.workRegionsInput.setText(state.workRegions)
                    // Unlike categories, which are always shown, the regions input is hidden while
                    // its text is empty.
                    binding.workRegionsInput.isVisible = state.workRegions.isNotEmpty()
                    binding.distanceFromInput.setText(state.distance)
                    binding.navbar.setMenuItemChecked(
                        menuId = R.id.menu_filters,
                        isChecked = state.menuFiltersChecked
                    )
                }
                else -> Unit
            }
        }

        // This listener is registered on the fragment itself, not on childFragmentManager, so it
        // receives results set under this key by screens outside this fragment. A mismatched key
        // is logged and the result is dropped.
        setFragmentResultListener("CHANGE_CATEGORIES_REQUEST_KEY") { requestKey, bundle ->
            if (requestKey != "CHANGE_CATEGORIES_REQUEST_KEY") {
                Logger.logError("Invalid request key:$requestKey")
                return@setFragmentResultListener
            }
            viewModel.setupCategories(
                BundleUtils.getList(bundle, "categories", CategoryWithStatusItem::class.java)
            )
        }

        setFragmentResultListener("CHANGE_REGIONS_REQUEST_KEY") { requestKey, bundle ->
            if (requestKey != "CHANGE_REGIONS_REQUEST_KEY") {
                Logger.logError("Invalid request key:$requestKey")
                return@setFragmentResultListener
            }
            viewModel.setupWorkRegions(BundleUtils.getList(bundle, "work_regions", WorkRegion::class.java))
        }

        // The action sheet and the distance dialog are shown with childFragmentManager, so their
        // results must be read from that manager. A bundle without a button action does nothing.
        childFragmentManager.setFragmentResultListener("RESULT_TOP_ACTION_SHEET", viewLifecycleOwner) { _, bundle ->
            when (bundle.getString(BUTTON_ACTION_RESULT)) {
                ButtonAction.Action.PRIMARY -> {
                    viewModel.setupMarketplaceFilterSheetResult()
                }
                ButtonAction.Action.SECONDARY -> {
                    viewModel.interactor.navigateBack()
                }
                null -> {}
            }
        }

        // getDouble returns 0.0 for a missing key, so a result without coordinates reaches the
        // view model as 0.0, 0.0.
        childFragmentManager.setFragmentResultListener(
            "RESULT_SELECT_ADDRESS_DISTANCE_DIALOG",
            viewLifecycleOwner
        ) { _, bundle ->
            viewModel.checkDistanceType(
                itemId = bundle.getString(TAG_ITEM_ID),
                latitude = bundle.getDouble(TAG_LATITUDE),
                longitude = bundle.getDouble(TAG_LONGITUDE),
                distanceType = FilterDistanceType.ADDRESS_FILTER
            )
        }
        // The bundle is ignored. Choosing the current location only starts the permission check in
        // getLocations.
        childFragmentManager.setFragmentResultListener(
            "RESULT_CURRENT_LOCATION_DISTANCE_DIALOG",
            viewLifecycleOwner
        ) { _, _ ->
            getLocations()
        }
        childFragmentManager.setFragmentResultListener("RESULT_ADDRESS_DISTANCE_DIALOG", viewLifecycleOwner) { _, bundle ->
            viewModel.checkDistanceType(
                address = bundle.getString(TAG_ADDRESS),
                distanceType = FilterDistanceType.SELECTED_ADDRESS
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters are created here because the binding they attach to exists only after
        // onCreateView. Each toggled filter is passed straight to the view model.
        startTimeAdapter = TimeStartFiltersAdapter { filter ->
            viewModel.changeTimeStartFilter(filter)
        }

        timeDurationAdapter = TimeDurationFiltersAdapter { filter ->
            viewModel.changeTimeDurationFilter(filter)
        }

        with(binding) {
            navbar.setupNavigationAction(
                navigateBackAction = { viewModel.interactor.navigateBack() }
            )
            navbar.setupMenuAction(menuId = R.id.menu_filters) {
                viewModel.clearFilters()
            }

            categoriesInput.setOnClickListener {
                viewModel.openCategories()
            }
            workRegionsInput.setOnClickListener {
                viewModel.routeWorkRegions()
            }
            distanceFromInput.setOnClickListener {
                val title = getString(R.string.fragment_marketplace_filter_distance_from)
                // The array form lets the items go into the dialog arguments. The user's choice
                // comes back through one of the three distance-dialog result listeners registered
                // in onCreateView.
                val items = viewModel.getDistanceViewItems().toTypedArray()
                DistanceDialogFragment().apply {
                    arguments = bundleOf("items" to items, "title" to title)
                }.show(childFragmentManager, "DistanceDialogFragment")
            }
            saveFiltersButton.setOnClickListener {
                viewModel.saveFilters()
            }
            startTimeFiltersList.adapter = startTimeAdapter
            timeDurationFiltersList.adapter = timeDurationAdapter
        }
        // The view type from the navigation arguments is set each time the view is created, before
        // any load it may affect.
        viewModel.filtersViewType = navArgs.filtersViewType
        // initialLoad is a fragment field, so it survives view recreation, for example when the
        // fragment returns from the back stack. Data is loaded once per fragment instance, not
        // once per view.
        if (initialLoad) {
            viewModel.loadData()
            initialLoad = false
        }
    }

    /**
     * With permission granted, the rationale answer picks the path: true applies the
     * current-location distance, false requests coarse and fine location. Without permission, a
     * message is shown whose button asks the interactor to request it.
     */
    private fun getLocations() {
        if (viewModel.interactor.hasLocationPermission()) {
            when (viewModel.interactor.shouldShowLocationRationale()) {
                true -> viewModel.checkDistanceType(distanceType = FilterDistanceType.CURRENT_LOCATION)
                false -> askPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            }
        } else {
            showMessage(
                message = getString(R.string.fragment_marketplace_filter_need_location_permission),
                parentView = binding.saveFiltersButton,
                buttonAction = {
                    viewModel.interactor.requestLocationPermission()
                }
            )
        }
    }

    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)
        // Either permission is enough. A permission missing from the map compares as not granted,
        // because null == true is false.
        val isSuccess = (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true)
            || (permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true)
        if (isSuccess) {
            viewModel.checkDistanceType(distanceType = FilterDistanceType.CURRENT_LOCATION)
        } else {
            showMessage(
                message = getString(R.string.fragment_marketplace_filter_need_location_permission),
                parentView = binding.saveFiltersButton,
                buttonAction = {
                    viewModel.interactor.requestLocationPermission()
                }
            )
        }
    }

    /**
     * The view model is scoped to the activity, so other fragments in the same activity share it
     * and its state outlives this fragment's view.
     */
    private val viewModel by activityViewModels<MarketplaceFilterViewModel> { viewModelFactory }

    /**
     * The arguments are read lazily, so they are first read in onViewCreated.
     */
    private val navArgs: MarketplaceFilterArgs by navArgs()
    private var initialLoad = true

    // Checks the location again after returning from the started activity
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { getLocations() }

    /**
     * Reading either adapter before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timeDurationAdapter: TimeDurationFiltersAdapter
    private lateinit var startTimeAdapter: TimeStartFiltersAdapter
}
