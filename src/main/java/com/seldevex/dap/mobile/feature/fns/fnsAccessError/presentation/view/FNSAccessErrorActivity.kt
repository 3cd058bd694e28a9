/*
 * Shows the FNS access error as a sheet for one FNSErrorState. newIntent stores the state's name
 * as an extra, and onCreate turns it back into the enum and hands it to the main view model.
 * onCreate then observes that model and copies each ShowText's texts into the screen view model,
 * which the Compose screen reads. The button and the back press both call routBack.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import com.seldevex.dap.mobile.core.domain.entity.enums.FNSErrorState
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.viewModel.FNSAccessErrorViewModelScreen
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel.FNSAccessErrorViewModel
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel.ShowText
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class FNSAccessErrorActivity : BaseSheetActivity() {

    /**
     * Built by viewModelFactory, while the screen view model below uses the default factory and
     * only holds the strings shown.
     */
    private val viewModel by viewModels<FNSAccessErrorViewModel> { viewModelFactory }
    private val viewModelScreen by viewModels<FNSAccessErrorViewModelScreen>()

    private fun setupState() {
        // A name matching no FNSErrorState constant makes valueOf throw IllegalArgumentException.
        val errorState = intent.getExtraString(FNS_ERROR_STATE).let {
           FNSErrorState.valueOf(it)
        }
        viewModel.setup(errorState)
    }

    private fun observeState() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is ShowText -> viewModelScreen.setStrings(strings = state.texts)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup runs before observing starts, and the observer then receives the latest value, so
        // a state set during setup still reaches the screen.
        setupState()
        observeState()
        setContent {
            FNSAccessErrorScreen(
                viewModel = viewModelScreen,
                onButtonClick = { viewModel.routBack() }
            )
        }
    }

    override fun onHandleOnBackPressed() { viewModel.routBack() }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view models when the activity is destroyed for good; a configuration change
        // keeps them for the recreated instance.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    companion object {
        private const val FNS_ERROR_STATE = "fnsErrorState"

        /**
         * Defaults to CheckTransfer and stores only the constant's name, which setupState reads
         * back.
         */
        fun newIntent(
            context: Context,
            state: FNSErrorState = FNSErrorState.CheckTransfer,
            ): Intent {
            return Intent(context, FNSAccessErrorActivity::class.java).apply {
                putExtra(FNS_ERROR_STATE, state.name)
            }
        }
    }
}
