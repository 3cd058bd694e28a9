/*
 * Hosts a Compose region-filter screen inside a fragment and connects two view models. The
 * screen-scoped model holds what the Compose UI draws, and the activity-scoped model loads, edits
 * and saves the regions. User actions from the screen are forwarded to the activity-scoped model.
 * Its state stream comes back through the observer in onViewCreated, which pushes items and button
 * flags into the screen model. On Success the chosen regions go out as a fragment result and the
 * fragment navigates back.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterRegion.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import am.MarketplaceFilterRegionBinding
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.ui.BaseFragment
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterRegion.presentation.viewModel.MarketplaceFilterRegionViewModel
import com.seldevex.dap.mobile.uikit.screens.marketplaceFilterRegion.MarketplaceFilterRegionScreen
import com.seldevex.dap.mobile.uikit.screens.marketplaceFilterRegion.model.MarketplaceFilterRegionTexts
import com.seldevex.dap.mobile.uikit.screens.marketplaceFilterRegion.viewModel.MarketplaceFilterRegionViewModelScreen
import p50.Failure
import p50.Loaded
import p50.Loading
import p50.Success
import s40.MarketplaceFilterRegionFragmentArgs

class FragmentMarketplaceComposeFilterRegion :
    BaseFragment<MarketplaceFilterRegionBinding>() {

    /**
     * Activity-scoped, so this instance and its selection outlive the fragment's view and can be
     * shared by other fragments of the same activity.
     */
    private val viewModel: MarketplaceFilterRegionViewModel by activityViewModels {
        viewModelFactory()
    }

    /**
     * Fragment-scoped and display-only; it is refilled from viewModel's state rather than holding
     * its own logic.
     */
    private val screenViewModel: MarketplaceFilterRegionViewModelScreen by viewModels()

    private val navArgs by navArgs<MarketplaceFilterRegionFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded, and the ComposeView below becomes the
        // fragment's root.
        super.onCreateView(inflater, container, savedInstanceState)

        val composeView = ComposeView(requireContext()).apply {
            // Each callback only forwards to viewModel, and the resulting changes reach the UI
            // indirectly through the observed state.
            setContent {
                MarketplaceFilterRegionScreen(
                    viewModel = screenViewModel,
                    onItemChanged = {
                        viewModel.changeItem(it.id)
                    },
                    onSaveChanges = {
                        viewModel.saveChanges()
                    },
                    onReset = {
                        viewModel.reset()
                    },
                    onBack = {
                        viewModel.routeBack()
                    }
                )
            }
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                Loading -> showLoading()
                is Success -> {
                    hideLoading()
                    val result = Bundle().apply {
                        // ArrayList wraps the regions because putParcelableArrayList accepts only
                        // an ArrayList; the "work_regions" key must match what the result listener
                        // reads.
                        putParcelableArrayList(
                            "work_regions", ArrayList(it.regions)
                        )
                    }
                    setFragmentResult("CHANGE_REGIONS_REQUEST_KEY", result)
                    // The result is set before routing back, so it is already stored when the
                    // previous screen resumes.
                    viewModel.routeBack()
                }
                is Failure -> {
                    hideLoading()
                    showError(it.message)
                }
                is Loaded -> {
                    hideLoading()
                    val items = viewModel.interactor.toRegionItems(
                        regions = it.regions
                    )
                    // hasSelection decides whether the reset button is enabled, while showSave
                    // comes straight from the state.
                    val canReset = viewModel.interactor.hasSelection(it.regions)
                    screenViewModel.setRegions(items)
                    screenViewModel.setResetSaveButton(canReset)
                    screenViewModel.setShowSaveButton(it.showSave)
                }
            }
        }

        screenViewModel.setTexts(
            MarketplaceFilterRegionTexts(
                pageTitle = viewModel.stringProvider.context.getString(
                    R.string.fragment_marketplace_filter_region_title
                ),
                resetBtn = viewModel.stringProvider.context.getString(
                    R.string.fragment_marketplace_filter_region_reset
                ),
                saveBtn = viewModel.stringProvider.context.getString(
                    R.string.fragment_marketplace_filter_region_save
                )
            )
        )

        // This runs on every view creation, after the observer is attached, so each new view
        // triggers a fresh load for the navigated viewType.
        viewModel.loadRegions(
            viewType = navArgs.viewType
        )
    }
}
