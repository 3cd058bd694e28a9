/*
 * Hosts the address search screen, which is split between two view models: AddressViewModel does
 * the searching and selection, and AddressScreenViewModel feeds the Compose AddressScreen. Callers
 * start it through newIntent with an AddressType, and onCreate reads that type back to initialise
 * AddressViewModel. Typing, picking a search result or a history entry, and going back are all
 * forwarded to AddressViewModel. Its state LiveData is relayed to the screen view model as search
 * or history lists.
 */
package com.seldevex.dap.mobile.feature.address.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressType
import com.seldevex.dap.mobile.core.ui.BaseComponentActivity
import com.seldevex.dap.mobile.feature.address.presentation.viewModel.AddressViewModel
import com.seldevex.dap.mobile.feature.address.presentation.viewModel.SetupAddress
import com.seldevex.dap.mobile.feature.address.presentation.viewModel.SetupHistoryAddress
import com.seldevex.dap.mobile.helpers.extensions.hideSoftKeyboard
import com.seldevex.dap.mobile.uikit.screens.address.AddressScreen
import com.seldevex.dap.mobile.uikit.screens.address.data.AddressInfo
import com.seldevex.dap.mobile.uikit.screens.address.viewModel.AddressScreenViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraInt

class AddressActivity : BaseComponentActivity() {

    /**
     * Created through the base activity's viewModelFactory, whereas the screen model below uses
     * the default factory. Both are scoped to this activity.
     */
    private val viewModel: AddressViewModel by viewModels { viewModelFactory }
    private val viewModelScreen: AddressScreenViewModel by viewModels()

    companion object {

        private const val EXTRA_TYPE = "addressType"

        fun newIntent(
            context: Context,
            type: AddressType
        ): Intent {
            return Intent(
                context,
                AddressActivity::class.java
            ).also {
                // Stores the type's int tag rather than the enum, so onCreate must map it back
                // with AddressType.valueOf.
                it.putExtra(EXTRA_TYPE, type.tag)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered before init, and LiveData hands the latest state to this
        // lifecycle owner once it starts, so states posted during init still reach the screen.
        observeState()

        // The same type is passed with every search-result selection below, but not with history
        // selections.
        val addressType: AddressType = AddressType.valueOf(intent.getExtraInt(EXTRA_TYPE))
        viewModel.init(addressType)
        // The keyboard is hidden before each selection is handed to AddressViewModel.
        setContent {
            AddressScreen(
                AddressInfo(
                    getString(R.string.address_search),
                    getString(R.string.address_search_nothing_found),
                    getString(R.string.address_search_recently_you_search)
                ),
                viewModel = viewModelScreen,
                searchAction = { viewModel.searchAddress(it) },
                onSearch = { id, name ->
                    hideSoftKeyboard()
                    viewModel.selectSearchAddress(
                        id,
                        name,
                        addressType
                    )
                },
                onHistory = { id, name ->
                    hideSoftKeyboard()
                    viewModel.selectHistoryAddress(
                        id,
                        name
                    )
                },
                navigationAction = {
                    onHandleOnBackPressed()
                }
            )
        }
    }

    /**
     * The system back path and the screen's navigation action share this method, and
     * AddressViewModel decides what navigating back does.
     */
    override fun onHandleOnBackPressed() {
        hideSoftKeyboard()
        viewModel.navigateBack()
    }

    private fun observeState() {
        // Each state updates one list only: SetupAddress sets the search results and
        // SetupHistoryAddress sets the history.
        viewModel.state.observe(this) { state ->
            when (state) {
                is SetupAddress -> {
                    viewModelScreen.setSearchAddresses(state.searchItems)
                }

                is SetupHistoryAddress -> {
                    viewModelScreen.setHistoryAddresses(state.historyItems)
                }
            }
        }

    }

}
