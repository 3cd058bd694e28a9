/*
 * Shows a list of regions for a marketplace filter, lets the user change them, and hands the
 * confirmed selection back as a fragment result. onViewCreated wires the list and buttons to a
 * view model scoped to the activity, then asks it to load regions for the filter view type from
 * the navigation arguments. The view model answers through its state LiveData, observed in
 * onCreateView: loaded regions fill the adapter, errors show a tip on the save button, and a
 * confirmation publishes the regions and routes back. A progress indicator shows while the state
 * is NoChange.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterRegion.presentation.view

import databinding.FragmentMarketplaceFilterRegionBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.seldevex.dap.mobile.core.ui.BaseFragment
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterRegion.presentation.view.adapter.MarketplaceFilterRegionAdapter
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterRegion.presentation.viewModel.MarketplaceFilterRegionViewModel

import state.NoChange
import state.RegionsConfirmed
import state.RegionsError
import state.RegionsLoaded

import args.MarketplaceFilterRegionArgs

class FragmentMarketplaceFilterRegion :
    BaseFragment<FragmentMarketplaceFilterRegionBinding>() {

    /**
     * Scoped to the activity, so its state can outlive this fragment and be replayed to a new view
     * as soon as observing starts.
     */
    private val viewModel by activityViewModels<MarketplaceFilterRegionViewModel> { provideViewModelFactory() }
    private lateinit var adapter: MarketplaceFilterRegionAdapter
    private val navArgs by navArgs<MarketplaceFilterRegionArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentMarketplaceFilterRegionBinding.inflate(inflater, container, false)

        // LiveData delivers values only once the view lifecycle is started, which comes after
        // onViewCreated has assigned the lateinit adapter.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                NoChange -> showProgress()

                is RegionsConfirmed -> {
                    hideProgress()
                    setFragmentResult(
                        CHANGE_REGIONS_REQUEST_KEY,
                        Bundle().apply {
                            // The regions are turned into an ArrayList because the bundle takes
                            // parcelable lists only in that form.
                            putParcelableArrayList(
                                WORK_REGIONS,
                                it.regions.toCollection(ArrayList())
                            )
                        }
                    )
                    viewModel.routeBack()
                }

                is RegionsError -> {
                    hideProgress()
                    showTipError(it.message, binding.saveButton)
                }

                is RegionsLoaded -> {
                    hideProgress()
                    // Each region is copied, so the adapter's list holds objects separate from
                    // those in the state.
                    adapter.items = it.regions.mapTo(ArrayList(it.regions.size)) { item ->
                        item.copy()
                    }
                    binding.saveButton.isVisible = it.isSaveVisible
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row changes from the list go to the view model's changeItem.
        adapter = MarketplaceFilterRegionAdapter(viewModel::changeItem)
        with(binding) {
            regionsList.layoutManager = LinearLayoutManager(context)
            regionsList.adapter = adapter
            saveButton.setOnClickListener { viewModel.saveChanges() }
            navbar.setupNavigationAction { viewModel.routeBack() }
        }
        viewModel.loadRegions(navArgs.filtersViewType)
    }

    companion object {
        const val CHANGE_REGIONS_REQUEST_KEY = "CHANGE_REGIONS_REQUEST_KEY"
        const val WORK_REGIONS = "work_regions"
    }

}
