/*
 * Shows a bottom sheet where the user picks a star rating and hands it to a view model shared with
 * the host activity. Pressing the button sends the rating and the "item_key" flag from the
 * arguments to checkRating. The dialog then reacts to the view model's state: the empty state is
 * only logged, ShowError shows an error snackbar, and CloseDialog cancels the sheet. A cancel that
 * comes from the user is reported through cancelAppRating, but a cancel caused by CloseDialog is
 * not. Create the dialog with newInstance so the flag is present in its arguments.
 */
package com.seldevex.dap.mobile.ratingview.rate.presentation.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldevex.dap.mobile.ratingview.databinding.BottomSheetAppRatingViewBinding
import com.seldevex.dap.mobile.ratingview.rate.presentation.viewModel.AppRatingViewModel
import com.seldevex.dap.mobile.ratingview.rate.presentation.viewModel.CloseDialog
import com.seldevex.dap.mobile.ratingview.rate.presentation.viewModel.EmptyAppRatingViewModelState
import com.seldevex.dap.mobile.ratingview.rate.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.showSnackbarMessage
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class AppRatingDialog : BottomSheetDialogFragment(), HasAndroidInjector {

    private lateinit var dialog: BottomSheetDialog
    private lateinit var binding: BottomSheetAppRatingViewBinding
    /**
     * The lazy delegate needs factory, so the view model must not be read before injection in
     * onAttach.
     */
    private val viewModel: AppRatingViewModel by activityViewModels { factory }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    /**
     * This stays true until CloseDialog clears it, which is how onCancel tells a programmatic
     * close apart from a user swipe or back press.
     */
    private var isUserCancel: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetResizableDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept as a field so the state observer can use its window for the snackbar and cancel it
        // directly.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetAppRatingViewBinding.inflate(inflater, container, false)
        // This is the first read of the view model, and it happens after onAttach has injected the
        // factory.
        observeState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.ratingButton.setOnClickListener {
            // The rating is a float and is truncated, so 3.5 stars becomes grade 3 and anything
            // below one star becomes 0.
            val grade = binding.ratingBar.rating.toInt()
            val isActivity = arguments.getExtraBoolean("item_key")
            viewModel.checkRating(grade, isActivity)
        }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                EmptyAppRatingViewModelState -> Timber.d("Empty state, do nothing")
                is ShowError -> {
                    // The snackbar is attached to the dialog window's decor view so it appears
                    // above the sheet, anchored to bottomSpace.
                    dialog.window?.decorView?.showSnackbarMessage(
                        message = state.message,
                        state = SnackbarState.Error,
                        anchorView = binding.bottomSpace,
                    )
                }

                CloseDialog -> {
                    // The flag is cleared before cancel because cancel calls onCancel
                    // synchronously, and it would otherwise report a user cancellation.
                    isUserCancel = false
                    dialog.cancel()
                }
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so factory and injector are set before any
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        if (isUserCancel) {
            val isActivity = arguments.getExtraBoolean("item_key")
            // The same "item_key" flag as on submit is passed along, so the activity is finished
            // or kept in the same way as for a rating.
            viewModel.cancelAppRating(isActivity)
        }
        super.onCancel(dialog)
    }

    companion object {
        fun newInstance(isActivity: Boolean): AppRatingDialog {
            val dialog = AppRatingDialog()
            // The flag is stored under "item_key", which is the key that both initView and
            // onCancel read back.
            dialog.arguments = bundleOf("item_key" to isActivity)
            return dialog
        }
    }
}
