/*
 * Hosts a wallet card sheet. It reads a CardViewItem from the launching Intent, passes it to
 * WalletCardViewViewModel together with a delete mode and the WalletRequestAll sheet type, and
 * renders WalletCardViewScreen. Screen actions go to WalletCardViewViewModel, whose LiveData
 * states are observed here. Those states become loader, error-message or dialog calls, or are
 * pushed into WalletCardViewScreenViewModel as card, error or empty-card data. A delete
 * confirmation runs through a Dialog fragment, and its positive and negative results come back
 * through fragment result listeners that call WalletCardViewViewModel again.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.WalletCardViewScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.WalletCardViewViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.WalletCardViewViewModelState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.helpers.extensions.hideSoftKeyboard
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
class WalletCardActivity : BaseSheetActivity() {
    /**
     * Built through viewModelFactory and carries the loading and saving flow, while the screen
     * view model below uses the default factory and receives only what the composable displays.
     */
    private val viewModel by viewModels<WalletCardViewViewModel> {
        viewModelFactory
    }
    private val viewModelScreen by viewModels<WalletCardViewScreenViewModel>()

    companion object {
        fun newIntent(context: Context, cardView: CardViewItem): Intent {
            val intent = Intent(context, WalletCardActivity::class.java)
            // With CLEAR_TOP plus SINGLE_TOP, an instance already on the task's stack has the
            // activities above it cleared and is reused instead of a new instance being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The key must match the one read in setupFragment.
            intent.putExtra("cardViewItem", cardView)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ADJUST_RESIZE shrinks the window while the keyboard is open, so the card input fields
        // can stay visible above it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setupFragment()
    }

    override fun onHandleOnBackPressed() {}

    override fun onStop() {
        // Hides the keyboard before the activity stops, so it does not stay open over the next
        // screen.
        hideSoftKeyboard()
        super.onStop()
    }

    private fun setupFragment() {
        setContentWithLinkHandler {
            val cardViewAction = CardViewItemState.CardDelete
            val action = SheetType.WalletRequestAll
            // Is null when the extra is absent, and that null goes to setup unchanged.
            val cardViewItem =
                intent.getNullableExtra("cardViewItem", CardViewItem::class.java)

            // Keyed on Unit, so this block runs once when the composition first starts, not on
            // every recomposition. The dialog listeners and the state observer are registered
            // before setup and openScreen emit anything.
            LaunchedEffect(Unit) {
                setupDialogListener()
                observeState()

                viewModel.setup(
                    cardViewAction,
                    action,
                    cardViewItem
                )
                viewModel.openScreen()
            }
            // item, haveDate and haveName are read from viewModel each time this content
            // recomposes.
            WalletCardViewScreen(
                item = viewModel.getScreenItem(),
                viewModel = viewModelScreen,
                navigateSave = { cardName, cardNumber, cardExpirationDate ->
                    viewModel.saveCard(
                        cardName,
                        cardNumber,
                        cardExpirationDate, fromMain = true
                    )
                },
                navigateBack = { _, item ->
                    viewModel.navigateBack()
                },
                navigateDelete = {
                    viewModel.navigateDelete(it)
                },
                navigateViewDelete = { card ->
                    viewModel.setup(
                        CardViewItemState.CardDelete,
                        action,
                        card
                    )
                },
                navigateTransfer = {
                },
                haveDate = viewModel.isAutofill,
                haveName = viewModel.isCardNameNumber
            )
        }
    }

    private fun observeState() {
        viewModel.state.observe(
            this
        ) {
            // Each state maps to a single UI action. Any state not listed, including future
            // subtypes, only writes a debug log.
            when (it) {
                WalletCardViewViewModelState.ShowCardViewLoader -> showLoader()
                WalletCardViewViewModelState.HideCardViewLoader -> hideLoader()
                is WalletCardViewViewModelState.ShowCardView -> {
                    viewModelScreen.setCard(it.card, CardViewItemState.Card)
                }

                is WalletCardViewViewModelState.ShowCardViewDelete ->
                    viewModelScreen.setCard(it.card, CardViewItemState.CardDelete)

                is WalletCardViewViewModelState.ShowCardViewError -> {
                    // Hides the loader first, so an error does not leave the loader shown behind
                    // the message.
                    hideLoader()
                    showErrorMessage(it.message)
                }

                is WalletCardViewViewModelState.ShowCardValidationError -> {
                    viewModelScreen.setError(it.errors)
                }

                WalletCardViewViewModelState.ShowEmptyCardView -> viewModelScreen.setEmptyCard()
                is WalletCardViewViewModelState.ShowEmptyError -> {
                    viewModelScreen.setErrorEmpty(it.errors)
                }

                is WalletCardViewViewModelState.ShowCardDeleteDialog -> {
                    // The delete confirmation is shown as a dialog, and the user's answer returns
                    // through the listeners set up in setupDialogListener.
                    showDialog(it.item)
                }

                else -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    private fun showDialog(item: DialogItem) {
        val dialog = Dialog.newInstance(item)
        dialog.show(supportFragmentManager, "Dialog")
    }

    private fun setupDialogListener() {
        // Both listeners use this activity as lifecycle owner, so results are delivered only while
        // it is at least started, and the listeners are removed when it is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_DIALOG_POSITIVE",
            this
        ) { _, result ->
            val type = result.getNullableExtra("RESULT_DIALOG_TYPE", DialogType::class.java)

            when (type) {
                DialogType.DeleteCardWallet -> {
                    viewModel.cancelDeleteCard()
                }

                else -> {
                    Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
        supportFragmentManager.setFragmentResultListener(
            "RESULT_DIALOG_NEGATIVE",
            this
        ) { _, result ->
            val type = result.getNullableExtra("RESULT_DIALOG_TYPE", DialogType::class.java)
            when (type) {
                DialogType.DeleteCardWallet -> {
                    // The card to delete travels in the dialog's argument bundle under the same
                    // cardViewItem key that the launching intent uses.
                    val args = result.getBundle("RESULT_DIALOG_ARGUMENT")
                    val navigationId =
                        args.getExtra("cardViewItem", CardViewItem::class.java)
                    viewModel.acceptDeleteCard(navigationId)
                }

                else -> {
                    Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }
}
