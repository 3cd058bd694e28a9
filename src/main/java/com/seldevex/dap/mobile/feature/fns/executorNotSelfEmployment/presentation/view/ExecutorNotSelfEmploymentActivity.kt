/*
 * Hosts the Compose screen that tells an executor they are not self-employed. Two view models
 * split the work. The screen view model holds display strings, set in onCreate from the resource
 * object and one string resource. The injected view model receives every click, back press and
 * tutorial dialog action. The tutorial listener is registered before the content is set, and
 * eventOpenScreen fires after it.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.executorNotSelfEmployment.ExecutorNotSelfEmploymentResource
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.viewModel.ExecutorNotSelfEmploymentViewModelScreen
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.viewModel.data.ExecutorNotSelfEmploymentStrings
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.viewModel.ExecutorNotSelfEmploymentViewModel

class ExecutorNotSelfEmploymentActivity : BaseSheetActivity() {

    /**
     * Built by the base class's viewModelFactory, while the screen view model below uses the
     * default factory.
     */
    private val viewModel by viewModels<ExecutorNotSelfEmploymentViewModel> { viewModelFactory }
    private val viewModelScreen by viewModels<ExecutorNotSelfEmploymentViewModelScreen>()

    private val resource = ExecutorNotSelfEmploymentResource()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hooks the base class's tutorial dialog callbacks so that support and copy-link actions
        // go to the view model.
        setupPartnershipTutorialListener()

        viewModelScreen.setStrings(
            ExecutorNotSelfEmploymentStrings(
                title = resource.getTitle(),
                description = resource.getText(),
                instruction = getString(R.string.executorNotSelfEmployment_instruction),
                next = resource.getButton(),
                image = resource.getImage()
            )
        )

        setContent {

            ExecutorNotSelfEmploymentScreen(
                viewModel = viewModelScreen,
                onButtonClick = { viewModel.routMyTax() },
                onInstructionClick = { viewModel.routInstructions() },
                navigationAction = { viewModel.routBack() }
            )

        }

        // Runs on every onCreate, including recreation after a configuration change, so the open
        // event can be reported more than once per visit.
        viewModel.eventOpenScreen()
    }

    /**
     * System back goes through the view model, the same as the screen's navigation action, not
     * straight to finish().
     */
    override fun onHandleOnBackPressed() {
        viewModel.routBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view models when the activity is destroyed for good; a configuration change
        // keeps them for the recreated instance.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    private fun setupPartnershipTutorialListener() {
        super.setupTutorialDialogListener(
            actionSupport = { viewModel.routSupport() },
            actionCopyLink = { link -> viewModel.navigateCopyLink(link) }
        )
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, ExecutorNotSelfEmploymentActivity::class.java)
    }

}
