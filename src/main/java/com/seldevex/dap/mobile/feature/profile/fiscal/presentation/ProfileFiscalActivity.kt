/*
 * Shows the status screen for a code passed in the launching intent, as a sheet activity. On
 * creation it sets the Compose content, whose effect asks the main view model to load the status
 * for that code. States emitted by the main view model are observed here and either passed to a
 * second, screen-level view model or turned into loader and snackbar calls. Screen and
 * tutorial-dialog callbacks go back to the main view model's navigation and update methods.
 * Callers build the start intent with newIntent so the code extra is present.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileFiscalResource
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.ProfileFiscalScreen
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.data.ProfileFiscalState
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.viewModel.ProfileFiscalScreenViewModel
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModel
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModelState.HideLoader
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModelState.SetupFiscal
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModelState.SetupPartnership
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModelState.SetupSelfEmployee
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModelState.ShowCopyDialog
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModelState.ShowErrorState
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModelState.ShowInfoState
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModelState.ShowLoader
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModelState.ShowLoadingState
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModelState.ShowSuccessState
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class ProfileFiscalActivity : BaseSheetActivity() {
    /**
     * Built through the inherited viewModelFactory, while the screen view model below uses the
     * default factory, so that one takes no injected dependencies.
     */
    private val viewModel: ProfileFiscalViewModel by viewModels { viewModelFactory }
    private val viewModelScreen: ProfileFiscalScreenViewModel by viewModels()

    private val resource = ProfileFiscalResource()

    /**
     * Overrides the base back-press hook with a no-op, so this activity adds no back-press action
     * of its own.
     */
    override fun onHandleOnBackPressed() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered in the same onCreate, before the content first composes, so
        // the states from the load started by LaunchedEffect are not missed.
        setupFragment()
        setupPartnershipTutorialListener()
        observeState()
    }

    private fun setupFragment() {
        // Read once; the same value feeds the load and the copy callback.
        val codeInn = intent.getExtraString(ARG_CODE_INN)

        setContent {
            // The key never changes for this instance, so the load runs once when the content
            // first composes; a recreated activity composes again and reloads.
            LaunchedEffect(codeInn) { viewModel.loadStatus(codeInn) }

            ProfileFiscalScreen(
                item = resource.getItem(),
                viewModel = viewModelScreen,
                navigateBack = { route -> viewModel.navigateBack(route) },
                navigateFiscal = { viewModel.navigateCopy(codeInn) },
                navigateSelfTutorial = { viewModel.navigateMyTax() },
                navigateSelfInfo = { viewModel.navigateSelfEmployeeLink() },
                navigatePartnershipTutorial = { viewModel.updatePartnership() },
                navigatePartnershipInfo = { viewModel.navigatePartnershipTutorial() },
            )
        }
    }

    private fun observeState() {
        // Observing with the activity as lifecycle owner delivers states only while it is started
        // and drops the observer when it is destroyed.
        viewModel.state.observe(this) { state ->
            when (state) {
                ShowLoader -> showLoader()
                HideLoader -> hideLoader()
                is ShowLoadingState -> {
                    // The Loading state is set before the statuses, so the screen shows the
                    // loading layout while the status items are handed over.
                    viewModelScreen.setState(ProfileFiscalState.Loading)
                    viewModelScreen.setStatuses(state.items)
                }
                is SetupFiscal -> viewModelScreen.setFiscal(state.item)
                is SetupSelfEmployee -> viewModelScreen.setSelfEmployee(state.item)
                is SetupPartnership -> viewModelScreen.setPartnership(state.item)
                // Only this state and the loading state change the screen's overall state; the
                // Setup states fill in content only.
                ShowInfoState -> viewModelScreen.setState(ProfileFiscalState.Info)
                // The success, error and copy states only show snackbars and do not change the
                // screen view model.
                ShowSuccessState -> {
                    showSuccessMessage(resource.getPartnershipSuccessSnackbar())
                }
                ShowErrorState -> {
                    showErrorMessage(resource.getPartnershipFailureSnackbar())
                }
                ShowCopyDialog -> {
                    showSuccessMessage(resource.getCopySnackbar())
                }
            }
        }
    }

    private fun setupPartnershipTutorialListener() {
        // Connects the inherited tutorial dialog's support and copy-link actions to the main view
        // model.
        super.setupTutorialDialogListener(
            actionSupport = { viewModel.navigateSupport() },
            actionCopyLink = { link -> viewModel.navigateCopyLink(link) },
        )
    }

    companion object {
        private const val ARG_CODE_INN = "code_inn"

        /**
         * Puts the code under ARG_CODE_INN, the same key setupFragment reads back.
         */
        fun newIntent(context: Context, codeInn: String) =
            Intent(context, ProfileFiscalActivity::class.java).apply {
                putExtra(ARG_CODE_INN, codeInn)
            }
    }
}
