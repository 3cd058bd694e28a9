/*
 * Runs the screen where a user rates a work item with a rating bar and an optional comment, then
 * sends the rating. Widget events are forwarded to a RateViewModel shared at activity scope, and
 * the state objects it posts are rendered here. onCreateView registers state observation, feeds
 * the navigation arguments to the view model and registers the sheet result listeners;
 * onViewCreated then wires the widgets. Sheets opened for favorite-related states report back
 * under three result keys (top, bottom and close action). Each key carries a SheetType, which is
 * mapped to a view model call.
 */
package com.seldevex.dap.mobile.feature.work.rate.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentRateBinding
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.ClearState
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.RateViewModel
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.SetupClientMode
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.SetupTitle
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.ShowAcceptDialog
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.ShowAddAutoFavoriteDialog
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.ShowAddFavoriteDialog
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.ShowDeleteAutoFavoriteDialog
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.ShowErrorSnackbar
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.ShowFavoritePushOffDialog
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.ShowFavoritePushOnDialog
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtraLong
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import com.seldevex.dap.mobile.uikit.utils.hideKeyboard
import timber.log.Timber

/**
 * Implements ITextListener so that edits in the comment field reach the view model through
 * textChanged.
 */
class RateFragment : BaseMenuFragment<FragmentRateBinding>(), ITextListener {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    private val viewModel: RateViewModel by activityViewModels { viewModelFactory }
    private val args: RateFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setBinding(FragmentRateBinding.inflate(inflater, container, false))
        // Observation is registered before setupData, so states posted by the setup calls are
        // rendered. A new LiveData observer also receives the latest state already held by the
        // shared view model.
        observeState()
        setupData()
        setupSheetDialogListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun setupData() {
        // Missing arguments are replaced by default-constructed objects. A null clientCompany
        // selects the item-only setup, and any company selects setupCompany together with the
        // brand.
        val workItem = args.workItem ?: WorkItem()
        val projectBrand = args.projectBrand ?: ProjectBrand()

        when(val company = args.clientCompany) {
            null -> viewModel.setupItem(workItem)
            else -> viewModel.setupCompany(workItem, company, projectBrand)
        }
    }

    private fun observeState() {
        // Each state maps to one UI action. Both error states show the same error, all five dialog
        // states open the same sheet with their own SheetItem, and ClearState is only logged.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ClearState -> Timber.d("RateFragment - clear state")
                is ShowLoader -> this.showLoader()
                is HideLoader -> this.hideLoader()
                is SetupTitle -> setupTitle(title = state.title, subtitle = state.subtitle)
                is SetupClientMode -> setupClientMode(isClient = state.isClient)
                is ShowErrorSnackbar -> this.showError(state.message)
                is ShowError -> this.showError(state.message)
                is ShowAddFavoriteDialog -> this.showSheet(state.sheetItem)
                is ShowFavoritePushOffDialog -> this.showSheet(state.sheetItem)
                is ShowFavoritePushOnDialog -> this.showSheet(state.sheetItem)
                is ShowAddAutoFavoriteDialog -> this.showSheet(state.sheetItem)
                is ShowDeleteAutoFavoriteDialog -> this.showSheet(state.sheetItem)
                is ShowAcceptDialog -> this.showAcceptedDialog(state.message, action = state.action)
            }
        }
    }

    private fun initView() {

        binding.navbar.setupNavigationAction {
            viewModel.navigateBack()
        }

        // The save button is enabled only for a rating above zero: 0 keeps it disabled and 3
        // enables it. The value is passed through toInt, so a fractional 4.5 becomes 4.
        binding.ratingBar.setOnValueChange { rating ->
            binding.buttonSave.setEnable(rating > 0)
            viewModel.setupRating(rating.toInt())
        }
        binding.textComment.setListener(this)
        // Starts disabled, so saving is impossible until the rating bar reports a positive value.
        binding.buttonSave.setEnable(false)
        binding.buttonSave.setOnClickListener {
            // The keyboard is hidden before sending, so the comment field no longer covers the
            // screen while the send runs.
            binding.root.hideKeyboard()
            viewModel.sendRating()
        }
    }

    private fun setupTitle(title: String, subtitle: String) = with(binding.navbar) {
        setupTitle(title)
        setupSubtitle(subtitle)
    }

    /**
     * A client sees the general info text; any other mode sees the company variant.
     */
    private fun setupClientMode(isClient: Boolean) = with(binding.textRateInfo) {
        when {
            isClient -> text = getString(R.string.fragment_rate_info)
            else -> text = getString(R.string.fragment_rate_company_info)
        }
    }

    private fun showSheet(item: SheetItem) {
        // Opened on the child fragment manager, which is the manager the result listeners below
        // listen on. Each call shows a new sheet under the tag "Sheet".
        Sheet.newInstance(item, SheetState.DefaultFull).show(childFragmentManager, "Sheet")
    }

    /**
     * The listeners are bound to viewLifecycleOwner, so they stop when the view is destroyed. The
     * keys must match those the sheet sends. All three read the type under the same
     * "RESULT_BOTTOM_ACTION_SHEET_TYPE" key, even for top and close results.
     */
    private fun setupSheetDialogListener() {

        childFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET", viewLifecycleOwner
        ) { _, bundle ->

            val type = bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)

            when(type) {
                SheetType.FavoriteAdding -> {
                    // The project id comes from a nested argument bundle inside the result, not
                    // from the result bundle itself.
                    val id = bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT").getExtraLong("projectId")
                    viewModel.addToFavorite(id)
                }
                SheetType.FavoriteAddingPushOff -> viewModel.navigateSettings()
                SheetType.FavoriteAutoAdding -> viewModel.navigateMainFavoriteAutoAdding()
                SheetType.FavoriteAddingPushOn -> viewModel.navigateMainFavoriteAddingPushOn()
                SheetType.FavoriteAutoAddingDeleted -> viewModel.navigateMainFavoriteAutoAddingDeleted()
                else -> Timber.d("incorrect sheet type - RESULT_TOP_ACTION - no need action")
            }
        }

        // Only two sheet types react to the bottom action; every other type is only logged.
        childFragmentManager.setFragmentResultListener(
            "RESULT_BOTTOM_ACTION_SHEET", viewLifecycleOwner
        ) { _, bundle ->

            val type = bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)

            when(type) {
                SheetType.FavoriteAddingPushOff -> viewModel.navigateMainFavoriteAddingPushOff()
                SheetType.FavoriteAutoAdding -> {
                    // For the auto-adding sheet, the bottom action removes the project from
                    // favorites, reading its id from the nested argument bundle.
                    val id = bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT").getExtraLong("projectId")
                    viewModel.deleteFromFavorite(id)
                }
                else -> Timber.d("incorrect sheet type - RESULT_BOTTOM_ACTION - no need action")
            }
        }

        // Closing a sheet calls a separate back-navigation method for each of the five favorite
        // sheet types.
        childFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET", viewLifecycleOwner
        ) { _, bundle ->

            val type = bundle.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)

            when(type) {
                SheetType.FavoriteAdding -> viewModel.navigateBackFavoriteAdding()
                SheetType.FavoriteAddingPushOff -> viewModel.navigateBackFavoriteAddingPushOff()
                SheetType.FavoriteAutoAdding -> viewModel.navigateBackFavoriteAutoAdding()
                SheetType.FavoriteAddingPushOn -> viewModel.navigateBackFavoriteAddingPushOn()
                SheetType.FavoriteAutoAddingDeleted -> viewModel.navigateBackFavoriteAutoAddingDeleted()
                else -> Timber.d("incorrect sheet type - RESULT_CLOSE_ACTION - no need action")
            }
        }
    }

    /**
     * The tag is ignored. Every change pushes the full current text, so the view model holds the
     * latest comment when sendRating runs.
     */
    override fun textChanged(text: String, tag: Int) {
        viewModel.setupComment(text)
    }
}
