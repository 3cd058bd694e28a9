/*
 * Shows a card-change sheet built from the item in its arguments and wires up the sheet's
 * callbacks. Save hands the three fields to the activity-scoped CardChangeViewModel. observeState
 * turns each state that view model emits into loading, error or dismissal, going through the
 * activity-scoped CardViewScreenViewModel that the content also reads. Close posts an empty
 * fragment result and then dismisses.
 */
package com.seldevex.dap.mobile.feature.components.cardChange.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.ui.BaseBottomSheetFragment
import com.seldevex.dap.mobile.feature.components.cardChange.presentation.viewModel.CardChangeViewModel
import com.seldevex.dap.mobile.feature.components.cardChange.presentation.viewModel.CardChangeViewModelState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.CardViewScreenViewModel
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCardChangeItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.hideKeyboard
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

class CardFragment : BaseBottomSheetFragment(), HasAndroidInjector {

    override val draggableValue: Boolean = false

    /**
     * Activity scope shares this instance and its state with other fragments of the same activity,
     * and the instance is built through factory.
     */
    private val viewModel: CardChangeViewModel by activityViewModels() { factory }
    private val viewModelScreen: CardViewScreenViewModel by activityViewModels()

    override fun androidInjector(): AndroidInjector<Any> =  activityInjector

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The caller must store the item under "itemKey" when creating the fragment.
        val item = getExtra(
            arguments,
            "itemKey",
            SheetCardChangeItem::class.java
        )


        val contentView = CardContent(requireContext()).apply {

            this.item = item
            this.screenViewModel = viewModelScreen
            // Listeners on this result key get an empty bundle, so they learn only that the sheet
            // closed.
            this.navigationClose = {
                hideKeyboard()
                setFragmentResult("RESULT_CLOSE_ACTION_SHEET_CARD", bundleOf())
                dismiss()
            }

            // Save leaves the sheet open, and the sheet closes only when the view model emits
            // DismissCardView.
            this.navigationSave = { name, card, date ->
                hideKeyboard()

                viewModel.saveCard(name, card, date)
            }

        }

        observeState()

        // Resize mode lets the dialog shrink above the soft keyboard so the input fields stay
        // visible.
        dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        return contentView
    }

    /**
     * Clearing first means the next card sheet opened in this activity starts without this sheet's
     * data.
     */
    override fun dismiss() {
        viewModelScreen.clearData()
        super.dismiss()
    }

    private fun observeState() = with(viewModel) {
        state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CardChangeViewModelState.ShowCardViewError -> {
                    // A general error also ends loading, while validation and empty-field errors
                    // leave the loading flag as it is.
                    viewModelScreen.setLoading(false)
                    viewModelScreen.setError(state.message)
                }
                is CardChangeViewModelState.ShowCardValidationError -> {
                    viewModelScreen.setError(state.errors)
                }

                is CardChangeViewModelState.ShowEmptyError -> {
                    viewModelScreen.setErrorEmpty(state.errors)
                }
                CardChangeViewModelState.HideCardViewLoader -> {
                    viewModelScreen.setLoading(false)
                }
                CardChangeViewModelState.ShowCardViewLoader -> {
                    viewModelScreen.setLoading(true)
                }

                // Unlike close, this path sends no fragment result.
                CardChangeViewModelState.DismissCardView -> {
                    dismiss()
                }

            }
        }
    }

    override fun getTheme() = R.style.BottomSheetEditableDialogStyle
}
