/*
 * Shows one offer as a bottom sheet. On view creation it reads the "vacancyId" argument, asks the
 * activity-scoped OfferViewModel to open and load that offer, and returns an OfferSheet wired to
 * navigation callbacks. Each state the OfferViewModel emits is turned into writes on the shared
 * OfferCardScreenViewModel, which the sheet's Compose content reads, or into a snackbar. Results
 * from the two map dialogs, delivered through the activity's fragment manager, are passed back to
 * OfferViewModel as intents.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseBottomSheetFragment
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel.EmptyOfferCardState
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel.OfferViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel.SetupError
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel.SetupMessage
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel.SetupUnauthorizedOffer
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel.ShowShimmerLoader
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel.OfferCardScreenViewModel
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import timber.log.Timber

class OfferFragment : BaseBottomSheetFragment() {

    /**
     * Configuration handed to BaseBottomSheetFragment: a fixed peek height, and dragging and
     * hiding turned off.
     */
    override val peekHeightValue = 68

    override val peekedHeightValue = true

    override val draggableValue = false

    override val hideableValue = false

    /**
     * Scoped to the activity and built with the inherited factory, so its state and navigation
     * calls are shared with other fragments of the same activity.
     */
    private val viewModel: OfferViewModel by activityViewModels { factory }
    /**
     * The same activity-scoped instance the OfferSheet composable collects from; this fragment
     * only writes into it.
     */
    private val viewModelScreen: OfferCardScreenViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer and result listeners are registered before the load is started below.
        observeState()
        setupMapDialogListener()

        // Key must match the one written by newInstance.
        val taskId = arguments.getExtraInt("vacancyId")

        viewModel.openScreen(taskId)
        viewModel.loadOffer(taskId)

        val sheet = OfferSheet(requireContext(), null)

        sheet.screenViewModel = viewModelScreen
        sheet.navigationBack = { navigateBackByClose() }
        // Unlike the close icon, the action button runs the registration check and dismisses
        // without calling cancelSheet.
        sheet.navigationAuth = { viewModel.checkRegistration(); navigateBack() }
        sheet.navigationCopy = { viewModel.navigateCopyTaskId(it) }
        sheet.navigationMap = { latitude, longitude, place ->
            viewModel.navigateMap(latitude, longitude, place)
        }

        return sheet
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner, so updates stop when the sheet's view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                ShowShimmerLoader -> {
                    // While Loading, OfferScreen draws a progress indicator instead of the card.
                    viewModelScreen.setState(OfferCardState.Loading)
                }

                is SetupError -> {
                    // Errors use the default snackbar style, while SetupMessage below uses the
                    // copy style.
                    showSnackbarMessage(it.message, state = SnackbarState.Default)
                }

                is SetupUnauthorizedOffer -> {
                    // Item and text are written before the state leaves Loading, so OfferScreen
                    // already has an OfferCardItem to cast when it switches to drawing the card.
                    viewModelScreen.setItem(it.item)
                    viewModelScreen.setStateText(it.state)
                    viewModelScreen.setState(OfferCardState.Unauthorized)
                }

                is SetupMessage -> {
                    showSnackbarMessage(it.message, state = SnackbarState.Copy)
                }

                EmptyOfferCardState -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )
            }
        }
    }

    private fun navigateBack() {
        dismiss()
    }

    /**
     * Used by the close icon; besides dismissing, it tells the view model the sheet was cancelled.
     */
    private fun navigateBackByClose() {
        dismiss()
        viewModel.cancelSheet()
    }

    companion object {
        /**
         * The only place the "vacancyId" argument is written; onCreateView reads it back by the
         * same key.
         */
        fun newInstance(vacancyId: Int): OfferFragment {
            val fragment = OfferFragment()
            fragment.arguments = bundleOf("vacancyId" to vacancyId)
            return fragment
        }
    }

    private fun setupMapDialogListener() {
        // Listens on the activity's fragment manager, so only dialogs shown there reach these
        // listeners; if the fragment is not attached to an activity, nothing is registered.
        activity?.supportFragmentManager?.apply {
            setFragmentResultListener("RESULT_DEFAULT_MAP_DIALOG", viewLifecycleOwner) { _, result ->
                val intent = result.getNullableExtra("RESULT_SELECT_ITEM_MAP_DIALOG", Intent::class.java)
                // For the default-map result, any non-null intent is forwarded as is.
                intent?.let { viewModel.navigateToDefaultMap(it) }
            }
            setFragmentResultListener("RESULT_SELECT_MAP_DIALOG", viewLifecycleOwner) { _, result ->
                val mapIntent = result.getNullableExtra("RESULT_SELECT_ITEM_MAP_DIALOG", Intent::class.java)
                mapIntent?.apply {
                    // For the chosen-map result, only an intent that names an explicit component
                    // is forwarded; otherwise the result is dropped.
                    if (component != null) {
                        viewModel.navigateToMap(this)
                    }
                }
            }
        }
    }

}
