/*
 * Shows a filtered list of marketplace offers in a bottom sheet that cannot be dragged or hidden.
 * newInstance packs the filters, link and flags into the arguments. onCreateView reads them back,
 * sets up the list view model, starts the first page load and builds a MarketplaceSheet whose
 * callbacks lead back into that view model. States emitted by the list view model are turned into
 * loader, offer and error updates on the screen view model that is handed to the sheet. An offer
 * screen that returns result code -2 with extras is passed on as a fragment result, and the sheet
 * then closes.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.config.screens.data.resources.task.MarketplaceResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.ui.BaseBottomSheetFragment
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.viewModel.MarketplaceFilteredScreenViewModel
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel.HideBottomLoader
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel.HideTopLoader
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel.MarketplaceListFilteredViewModel
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel.SetupOffers
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel.SetupOffersComplete
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel.ShowBottomLoader
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel.ShowTopLoader
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getExtra_2

class MarketplaceListFilteredFragment : BaseBottomSheetFragment() {

    override val draggableValue: Boolean = false
    override val hideableValue: Boolean = false

    /**
     * Both view models are scoped to the hosting activity, so another instance of this fragment in
     * the same activity gets the same view models and their current state.
     */
    private val viewModel: MarketplaceListFilteredViewModel by activityViewModels { factory }
    private val viewModelScreen: MarketplaceFilteredScreenViewModel by activityViewModels()
    private val resource = MarketplaceResource()

    override val peekHeightValue: Int = 68
    override val peekedHeightValue: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is registered before setup and the first load are started, so states those
        // calls emit are mapped once the view lifecycle is active.
        observeState()

        val filters = arguments.getExtra_2("marketplaceFilters", OffersFilteredFilterData::class.java)
        val link = arguments.getExtraString("marketplaceLink")
        val isDeeplinkRequest = arguments.getExtraBoolean("marketplaceDeeplinkRequest")
        val needReturnToMain = arguments.getExtraBoolean("NEED_RETURN_TO_MAIN")
        val isRecommender = arguments.getExtraBoolean("IS_RECOMMENDER")
        // The recommender type arrives as its enum name, which newInstance writes, and is turned
        // back into a value here.
        val recommenderType = RecommenderType.getValue(arguments.getExtraString("recommenderType"))
        val activityWorkflowId = arguments.getExtraInt("activityWorkflowId")
        // getItemFiltered receives the negated recommender flag, and copy replaces the first
        // property of the result with the filter title.
        val screenData = resource.getItemFiltered(!isRecommender).copy(filters.title)
        val offerState = arguments.getExtra("offerState", OfferItemState::class.java)

        viewModel.setup(link, filters, isDeeplinkRequest, isRecommender, recommenderType, activityWorkflowId, offerState)
        // The first load passes false, true, while the reload callback below passes the two flags
        // the other way round.
        viewModel.loadFirstPage(false, true)

        val sheet = MarketplaceSheet(requireContext(), null)
        sheet.screenViewModel = viewModelScreen
        sheet.item = screenData
        // The view model is told to close, with the return-to-main flag, before the sheet
        // dismisses itself.
        sheet.navigationClose = { viewModel.closeScreen(needReturnToMain); this.dismiss() }
        sheet.navigationShare = { viewModel.share() }
        // The launcher is passed along so the offer screen's result comes back to the callback of
        // registerResult.
        sheet.navigationOffer = { vacancyId -> viewModel.goToOffer(vacancyId, offerState, registerResult) }
        sheet.navigationReload = { viewModel.loadFirstPage(true, false) }
        sheet.navigationLoadMore = { viewModel.loadNextPage() }
        return sheet
    }

    private fun observeState() {
        viewModel.getState().observe(viewLifecycleOwner) {
            when (it) {
                // Each state maps to one setter on the screen view model. SetupOffers and
                // SetupOffersComplete are handled the same way, and errors go to the base class's
                // showError.
                ShowLoader -> viewModelScreen.setLoading(true)
                HideLoader -> viewModelScreen.setLoading(false)
                HideTopLoader -> viewModelScreen.setLoadingTop(false)
                HideBottomLoader -> viewModelScreen.setLoadingBottom(false)
                ShowTopLoader -> viewModelScreen.setLoadingTop(true)
                ShowBottomLoader -> viewModelScreen.setLoadingBottom(true)
                is SetupOffers -> viewModelScreen.setOffers(it.offers)
                is SetupOffersComplete -> viewModelScreen.setOffers(it.offers)
                is ShowError -> this.showError(it.message)
            }
        }
    }

    companion object {
        /**
         * With defaults, a call with only filters and a link is a deeplink request that does not
         * return to main, is not a recommender, and uses the Default type, activity id 0 and the
         * Start offer state.
         */
        fun newInstance(
            filters: OffersFilteredFilterData,
            link: String,
            isDeeplinkRequest: Boolean = true,
            needReturnToMain: Boolean = false,
            isRecommender: Boolean = false,
            recommenderType: RecommenderType = RecommenderType.Default,
            activityId: Int = 0,
            offerState: OfferItemState = OfferItemState.Start,
        ): MarketplaceListFilteredFragment {
            return MarketplaceListFilteredFragment().apply {
                // These keys must match the ones read in onCreateView. bundleOf throws
                // IllegalArgumentException for a value type a Bundle cannot hold, so the filters
                // and offerState must be types it accepts.
                arguments = bundleOf(
                    "marketplaceFilters" to filters,
                    "marketplaceLink" to link,
                    "marketplaceDeeplinkRequest" to isDeeplinkRequest,
                    "NEED_RETURN_TO_MAIN" to needReturnToMain,
                    "IS_RECOMMENDER" to isRecommender,
                    "recommenderType" to recommenderType.name,
                    "activityWorkflowId" to activityId,
                    "offerState" to offerState
                )
            }
        }
    }

    /**
     * Being a property initializer, the registration happens while the fragment is constructed,
     * before it is created, which registerForActivityResult requires.
     */
    private val registerResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.let { data ->
            if (it.resultCode == -2) {
                // If the returned intent has no extras, the callback returns here, so no result is
                // set and the sheet stays open.
                setFragmentResult(
                    "MarketplaceListFilteredFragment_Back",
                    data.extras ?: return@registerForActivityResult,
                )

                // The sheet is dismissed only after the result has been set.
                this.dismiss()
            }
        }
    }
}
