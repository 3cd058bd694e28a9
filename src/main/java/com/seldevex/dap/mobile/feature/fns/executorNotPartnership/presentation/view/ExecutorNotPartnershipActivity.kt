/*
 * Bottom-sheet activity that hosts a Compose screen for an executor who has no partnership.
 * onCreate first wires the tutorial-dialog callbacks. It then fills the screen view model with
 * title, description and button text from ProfilePaymentsInfoMessagePartnershipResource and sets
 * the Compose content. Two view models split the work: viewModel handles actions and navigation,
 * while viewModelScreen only holds display strings. Button clicks, the toolbar navigation action
 * and the system back press all end in viewModel, and only onHandleOnBackPressed and the
 * navigation action lead to goBack.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect

import com.seldevex.dap.mobile.config.screens.data.resources.profilePaymntsInfoMessagePartnership.ProfilePaymentsInfoMessagePartnershipResource
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view.data.ExecutorNotPartnershipStrings
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view.viewModel.ExecutorNotPartnershipViewModelScreen
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.viewModel.ExecutorNotPartnershipViewModel

class ExecutorNotPartnershipActivity : BaseSheetActivity() {

    /**
     * Built through viewModelFactory from the base activity, while viewModelScreen below uses the
     * default factory and so needs no injected dependencies.
     */
    private val viewModel: ExecutorNotPartnershipViewModel by viewModels { viewModelFactory }
    private val viewModelScreen: ExecutorNotPartnershipViewModelScreen by viewModels()
    private val resource = ProfilePaymentsInfoMessagePartnershipResource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes support and copy-link callbacks to the inherited listener setup, and both of them
        // forward to viewModel.
        setupPartnershipTutorialListener()
        viewModelScreen.setStrings(
            ExecutorNotPartnershipStrings(
                title = resource.title,
                description = resource.text,
                button = resource.button
            )
        )
        setContent {
            // The Unit key makes openScreen run once per composition and not again on
            // recomposition. A recreated activity composes from scratch, so it runs again after a
            // configuration change.
            LaunchedEffect(key1 = Unit) {
                viewModel.openScreen()
            }
            ExecutorNotPartnershipScreen(
                viewModelScreen,
                onButtonClick = { viewModel.openInstructions() },
                navigationAction = { viewModel.goBack() }
            )
        }
    }

    private fun setupPartnershipTutorialListener() {
        setupTutorialDialogListener(
            actionSupport = { viewModel.routSupport() },
            actionCopyLink = { link -> viewModel.navigateCopyLink(link) },
        )
    }

    /**
     * Sends the system back press to the same goBack used by the screen's navigation action.
     */
    override fun onHandleOnBackPressed() {
        viewModel.goBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view models when the activity is destroyed for good; a configuration change
        // keeps them for the recreated instance.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    companion object {

        fun newIntent(context: Context) =
            Intent(context, ExecutorNotPartnershipActivity::class.java)
    }
}
