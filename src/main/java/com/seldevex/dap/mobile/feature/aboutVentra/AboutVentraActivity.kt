/*
 * Hosts the about-Ventra screen as a sheet activity and connects two view models:
 * AboutVentraViewModel loads links and handles navigation, while AboutVentraScreenViewModel holds
 * what the Compose screen shows. States from the first are copied into the second as items or a
 * loading flag. The screen's back and link-tap callbacks are passed back to the first.
 */
package com.seldevex.dap.mobile.feature.aboutVentra

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.AboutVentraScreen
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel.AboutVentraViewModel
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel.AboutVentraViewModelState
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.viewModel.AboutVentraScreenViewModel
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity

class AboutVentraActivity : BaseSheetActivity() {
    private val viewModel: AboutVentraViewModel by viewModels { viewModelFactory }
    private val viewModelScreen: AboutVentraScreenViewModel by viewModels()

    /* Life cycle */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is attached before setContent so that states emitted by the loads started
        // in the LaunchedEffect already have a listener feeding the screen view model.
        observeState()
        setupFragment()
    }

    /* Setup */
    private fun setupFragment() {
        setContent {
            // Runs when the content first composes; a recreated activity composes again and
            // repeats the screen item copy, openScreen and the link load.
            LaunchedEffect(Unit) {
                setupData()

                viewModel.openScreen()
                viewModel.loadLinks()
            }

            AboutVentraScreen(
                viewModel = viewModelScreen,
                navigationBack = { viewModel.navigateBack() },
                navigationLink = { item ->
                    viewModel.navigateLink(item)
                },
            )
        }
    }

    /* State */
    private fun observeState() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is AboutVentraViewModelState.SetupLinks -> viewModelScreen.setItems(state.items)
                AboutVentraViewModelState.HideLoader -> viewModelScreen.setLoading(false)
                AboutVentraViewModelState.ShowLoader -> viewModelScreen.setLoading(true)

            }
        }
    }

    /* Data */
    private fun setupData() {
        viewModelScreen.setItem(viewModel.screenItem)
    }

    /*
        Static
     */
    companion object {
        /**
         * Builds an explicit intent with no extras; callers start it themselves.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, AboutVentraActivity::class.java)
        }
    }
}
