/*
 * Shows the selfie-with-passport instructions and turns the user's taps into view model calls. The
 * view model's state LiveData drives the UI: InitState only logs, and ShowCancelDialog opens a
 * yes/no dialog. Next launches selfie capture through a result launcher, and a RESULT_OK result
 * moves on to signature. A negative-button result from the dialog returns the user to the main
 * screen.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.passport.SelfieInstructionResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseFragment
import com.seldevex.dap.mobile.databinding.FragmentPassportSelfieDescriptionBinding
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.viewModel.InitState
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.viewModel.PassportSelfieDescriptionViewModel
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.helpers.Restring
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import timber.log.Timber

class FragmentPassportSelfieDescription : BaseFragment<FragmentPassportSelfieDescriptionBinding>() {

    /**
     * Built through BaseFragment's viewModelFactory and scoped to this fragment.
     */
    private val viewModel by viewModels<PassportSelfieDescriptionViewModel> { viewModelFactory }

    // Once the selfie has been taken successfully, move on to the signature step
    private val selfieResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.navigateSignature()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding must be set before setupEdge and restring, which read it with !!.
        setBinding(FragmentPassportSelfieDescriptionBinding.inflate(inflater, container, false))
        setupEdge(binding!!.background, false)
        // Both the state observer and the dialog listener are tied to viewLifecycleOwner, so they
        // stop when this view is destroyed.
        observeState()
        setupDialogListener()

        return restring(binding!!.root)
    }

    /**
     * Fills the navbar title, instruction text, button label and image from a new
     * SelfieInstructionResource through Restring, then returns the given layout unchanged.
     */
    fun restring(layout: View): View {

        val resource = SelfieInstructionResource()

        binding?.apply {
            Restring.text(navbar, resource.title)
            Restring.text(passportPhotoSelfieInstructionText, resource.text)
            Restring.text(passportPhotoSelfieInstructionNextButton, resource.nextButton)
            Restring.image(passportPhotoSelfieInstructionImage, resource.image, R.drawable.photo_with_passport)
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        requestPermissions(RemoteScreenType.PASSPORT_PHOTO_SELFIE_INSTRUCTION)
    }

    private fun observeState() = with(viewModel) {
        openScreen()
        state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // InitState needs no change to the UI, so it is only logged.
                InitState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                is ShowCancelDialog -> showCancelDialog(state.title, state.subtitle)
            }
        }
    }

    private fun initView() = with(binding) {
        passportPhotoSelfieInstructionNextButton.setOnClickListener {
            // Passes this fragment's launcher down to the router, so the capture result comes back
            // to selfieResult.
            viewModel.navigateNext(selfieResult)
        }
        // The navbar's navigation action does not leave the screen directly; it asks the view
        // model for the cancel dialog state.
        navbar.setupNavigationAction {
            setupCancelDialog()
        }
        viewModel.setupInitState()
    }

    fun setupCancelDialog() {
        viewModel.setupCancelDialogState()
    }

    private fun showCancelDialog(title: String, subtitle: String) {
        val noText = getString(R.string.dialog_button_no)
        val yesText = getString(R.string.dialog_button_yes)
        // Yes and No are crossed: the positive slot shows No and has no listener here, while the
        // negative slot shows Yes, which setupDialogListener turns into leaving for the main
        // screen.
        val dialog = Dialog.newInstance(DialogItem(title = title, text = subtitle, positive = noText, negative = yesText))
        dialog.show(childFragmentManager, "Dialog")
    }

    private fun setupDialogListener() {
        // The key must match the one Dialog posts for its negative button, and the listener sits
        // on childFragmentManager because the dialog is shown there.
        childFragmentManager.setFragmentResultListener(
            "RESULT_DIALOG_NEGATIVE",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.navigateToMain()
        }
    }

}
