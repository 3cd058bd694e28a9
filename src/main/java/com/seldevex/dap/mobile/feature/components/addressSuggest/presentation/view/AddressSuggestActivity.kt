/*
 * Shows an address-suggestion sheet. It reads an address and a suggest type from the launching
 * intent, fills the screen view model with the query, screen item and selected address, and then
 * renders AddressSuggestScreen. Two view models work together: AddressSuggestViewModel runs
 * searches and navigation, and AddressSuggestScreenViewModel holds what the UI shows. States sent
 * from the first are observed only after the initial fill and copied into the second. How an error
 * is shown depends on the suggest type.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import com.seldevex.dap.mobile.config.screens.data.resources.location.AddressSuggestResource
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.viewModel.AddressSuggestScreenViewModel
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.viewModel.AddressSuggestViewModel
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.viewModel.AddressSuggestViewModelState
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.helpers.extensions.hideSoftKeyboard
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import timber.log.Timber

class AddressSuggestActivity : BaseSheetActivity() {
    /**
     * Built with the injected viewModelFactory, while the screen view model below uses the default
     * factory, so the two come from different providers.
     */
    internal val viewModel: AddressSuggestViewModel by viewModels { viewModelFactory }
    internal val viewModelScreen: AddressSuggestScreenViewModel by viewModels { defaultViewModelProviderFactory }

    private val resource: AddressSuggestResource = AddressSuggestResource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resizes the window when the keyboard opens, so the search field and list stay visible.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setupFragment()
    }

    override fun onStop() {
        // The keyboard is closed before the sheet stops.
        hideSoftKeyboard()
        super.onStop()
    }

    /**
     * Overridden with no action, so this activity adds nothing when back is pressed; leaving goes
     * through the navigationBack and navigationSelect callbacks.
     */
    override fun onHandleOnBackPressed() = Unit

    private fun setupFragment() {
        setContent {
            // Rebuilt from the name stored by newIntent each time this content recomposes.
            val type = AddressSuggestType.getValue(intent.getExtraString(ADDRESS_TYPE))
            // The Unit key makes this block run once when it enters composition. The query, screen
            // item and selection are set before observeState, so incoming states land on a screen
            // that is already filled.
            LaunchedEffect(Unit) {
                val address = intent.extras.getExtra(ADDRESS, Address::class.java)
                val item = viewModel.queryAddress(address)
                viewModelScreen.setQuery(item.address)
                viewModelScreen.setItemScreen(viewModel.screenItem(address.address, type), type)
                viewModelScreen.setSelectedAddresses(item)
                observeState(type)
            }
            // Both search callbacks run the same search with the current type. A selection closes
            // the keyboard and hands the address to goBack.
            AddressSuggestScreen(
                viewModel = viewModelScreen,
                navigationBack = {
                    hideSoftKeyboard()
                    viewModel.goBack()
                },
                navigationSearch = { query ->
                    viewModel.search(query, type)
                },
                navigationSelectSearch = { query ->
                    viewModel.search(query, type)
                },
                navigationSelect = { address ->
                    hideSoftKeyboard()
                    viewModel.goBack(address)
                },
            )
        }
    }

    /**
     * Each state is sent on to the screen view model, except errors, which go to showSuggestError.
     */
    internal fun observeState(type: AddressSuggestType) = viewModel.state.observe(this) { state ->
        when (state) {
            is AddressSuggestViewModelState.AddressList -> viewModelScreen.setAddresses(state.data)
            is AddressSuggestViewModelState.AddressError -> showSuggestError(state.message, type)
            is AddressSuggestViewModelState.AddressState -> viewModelScreen.setStateScreen(state.state)
            // Needs no UI change; it is only logged.
            AddressSuggestViewModelState.ClearState -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType
            )
        }
    }

    private fun showSuggestError(message: String, type: AddressSuggestType) {
        when (type) {
            // Onboarding ignores the message and uses the resource texts. Confirming the dialog
            // leaves through goBackByError.
            AddressSuggestType.Onboarding -> showAcceptedDialog(
                message = resource.errorText,
                positiveText = resource.errorOkButton,
                action = { viewModel.goBackByError() }
            )

            else -> viewModelScreen.setError(message)
        }
    }

    companion object {
        private const val ADDRESS = "address"
        private const val ADDRESS_TYPE = "addressType"

        fun newIntent(
            context: Context,
            type: AddressSuggestType,
            address: Address? = null
        ): Intent = Intent(context, AddressSuggestActivity::class.java).apply {
            // If an instance is already on top, CLEAR_TOP with SINGLE_TOP reuses it instead of
            // stacking a new sheet. The type is stored by its name, and the address may be null.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(ADDRESS, address)
                .putExtra(ADDRESS_TYPE, type.name)
        }
    }
}
