/*
 * Hosts the fiscal notification sheet: the item from the intent goes to the feature view model for
 * setup, and the screen is drawn with Compose. State from that view model is observed, and each
 * ShowMessage's text is pushed into a separate screen view model that the composable reads.
 * Closing from the screen goes through the feature view model's navigateBack.
 */
package com.seldevex.dap.mobile.feature.fns.notification.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.data.FiscalNotificationItem
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.viewModel.FiscalNotificationScreenViewModel
import com.seldevex.dap.mobile.feature.fns.notification.presentation.viewModel.FiscalNotificationViewModel
import com.seldevex.dap.mobile.feature.fns.notification.presentation.viewModel.ShowMessage
import com.seldevex.dap.mobile.uikit.utils.getExtra

class FiscalNotificationActivity : BaseSheetActivity() {

    // region Properties
    private val viewModel: FiscalNotificationViewModel by viewModels { viewModelFactory }
    /**
     * Built with the default factory, unlike the feature view model, which uses viewModelFactory.
     */
    private val viewModelScreen: FiscalNotificationScreenViewModel by viewModels()
    // endregion

    // region Methods
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment()
        observeState()
    }

    override fun onHandleOnBackPressed() {
        // Back press is ignored on this screen
    }

    private fun setupFragment() {
        // The key must match the one written by newIntent.
        val item = intent.extras.getExtra("message", FiscalNotificationItem::class.java)
        setContent {
            // Keyed on the item, so setup runs on the first composition and again only if the item
            // changes, not on every recomposition.
            LaunchedEffect(item) {
                viewModel.setup(item)
            }
            FiscalNotificationScreen(viewModelScreen) {
                viewModel.navigateBack()
            }
        }
    }

    private fun observeState() {
        viewModel.state.observe(this) {
            when (it) {
                is ShowMessage -> viewModelScreen.setMessage(it.message)
            }
        }
    }
    // endregion

    // region Companion
    companion object {

        fun newIntent(context: Context, item: FiscalNotificationItem): Intent {
            val intent = Intent(context, FiscalNotificationActivity::class.java)
            intent.putExtra("message", item)
            return intent
        }
    }
    // endregion
}
