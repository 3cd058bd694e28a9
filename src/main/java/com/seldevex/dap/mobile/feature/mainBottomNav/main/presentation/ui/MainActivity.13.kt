package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfilePaymentsPayoutResource
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel.AboutVentraViewModelState
import com.seldevex.dap.mobile.feature.chats.messages.presentation.viewModel.MessagesViewModelState
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.data.CheckingTransferAvailableProcessingState
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel.CheckPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel.CheckSelfEmployment
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel.FinishTransfer
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel.ProcessingTransfer
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.viewModel.TaskReviewViewModelState
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.viewModel.PaymentsViewModelState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.HideCardViewLoader
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowCardDeleteDialog
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowCardValidationError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowCardView
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowCardViewDelete
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowCardViewError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowCardViewLoader
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowEmptyCardView
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowEmptyError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.WalletCardViewViewModelState
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.ShowTransactions
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.ShowTransactionsError
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.ShowTransactionsProgressLoader
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.ShowTransactionsTransferAll
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.ShowTransactionsWalletStateProfileTab
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.HideWithdrawLoader
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.ShowCard
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.ShowCardError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.ShowEmptyCard
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.ShowWithdrawLoader
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState

class MainActivity : BaseSheetActivity() {

    // region screenComponents

    private val paymentsResource = ProfilePaymentsPayoutResource(this@MainActivity)

    // endregion

    // region cardViewState

    private fun observeCardViewState() {
        // Card view, wallet card view, withdraw and task review all drive the same showLoader and
        // hideLoader pair, while messages, about and payments use loaders owned by their own
        // screens.
        cardViewViewModel.state.observe(this) {
            when(it) {
                HideCardViewLoader -> hideLoader()
                ShowCardViewLoader -> showLoader()
                is ShowCardDeleteDialog -> showDialog(it.item)
                ShowEmptyCardView -> cardViewViewModelScreen.setEmptyCard()
                is ShowEmptyError -> cardViewViewModelScreen.setErrorEmpty(it.errors)
                is ShowCardValidationError -> cardViewViewModelScreen.setError(it.errors)
                is ShowCardView -> cardViewViewModelScreen.setCard(card = it.card)
                is ShowCardViewDelete -> cardViewViewModelScreen.setCard(card = it.card)
                is ShowCardViewError -> {
                    // This branch closes the activity-wide loader itself instead of waiting for
                    // HideCardViewLoader, so the error message never appears under a running
                    // loader.
                    hideLoader()
                    showErrorMessage(message = it.message)
                }
            }
        }
    }

    private fun observeWalletCardViewState() {
        cardViewWalletViewModel.state.observe(this) {
            when(it) {
                WalletCardViewViewModelState.HideCardViewLoader -> hideLoader()
                WalletCardViewViewModelState.ShowCardViewLoader -> showLoader()
                is WalletCardViewViewModelState.ShowCardDeleteDialog -> showDialog(it.item)
                WalletCardViewViewModelState.ShowEmptyCardView -> {
                    cardViewWalletViewModelScreen.setEmptyCard()
                }
                is WalletCardViewViewModelState.ShowEmptyError -> {
                    cardViewWalletViewModelScreen.setErrorEmpty(it.errors)
                }
                is WalletCardViewViewModelState.ShowCardValidationError -> {
                    cardViewWalletViewModelScreen.setError(it.errors)
                }
                is WalletCardViewViewModelState.ShowSheet -> {
                    // Wallet and withdraw sheets both open with SheetState.DefaultFullButton.
                    showSheet(
                        item = it.item,
                        state = SheetState.DefaultFullButton
                    )
                }
                is WalletCardViewViewModelState.ShowCardView -> {
                    // The wallet flow tells Card and CardDelete apart through CardViewItemState;
                    // the plain card view above calls setCard the same way for both ShowCardView
                    // and ShowCardViewDelete.
                    cardViewWalletViewModelScreen.setCard(
                        card = it.card,
                        state = CardViewItemState.Card
                    )
                }
                is WalletCardViewViewModelState.ShowCardViewDelete -> {
                    cardViewWalletViewModelScreen.setCard(
                        card = it.card,
                        state = CardViewItemState.CardDelete
                    )
                }
                is WalletCardViewViewModelState.ShowCardViewError -> {
                    // As in the non-wallet card view, the error branch hides the shared loader
                    // itself before the message is shown.
                    hideLoader()
                    showErrorMessage(message = it.message)
                }
            }
        }
    }

    // endregion

    // region messagesState

    private fun observeMessagesState() {
        messagesViewModel.state.observe(this) {
            when(it) {
                is MessagesViewModelState.SetupMessages -> {
                    messagesViewModelScreen.setMessages(messages = it.items)
                }
                is MessagesViewModelState.ShowError -> {
                    showErrorMessage(message = it.message)
                }
                MessagesViewModelState.ShowLoader -> {
                    // The messages loader belongs to the messages screen, not the activity, and
                    // the error branches leave it as it is.
                    messagesViewModelScreen.setLoading(isLoading = true)
                }
                MessagesViewModelState.HideLoader -> {
                    messagesViewModelScreen.setLoading(isLoading = false)
                }
                is MessagesViewModelState.ShowSnackbarError -> {
                    // Snackbar errors and plain errors end up in the same showErrorMessage call,
                    // so both reach the user the same way.
                    showErrorMessage(message = it.message)
                }
            }
        }
    }

    // endregion

    // region aboutVentraState

    private fun observeAboutVentraState() {
        aboutVentraViewModel.state.observe(this) {
            when(it) {
                // HideLoader and ShowLoader toggle the about screen's own loader; SetupLinks does
                // not touch it.
                AboutVentraViewModelState.HideLoader -> {
                    aboutVentraViewModelScreen.setLoading(isLoading = false)
                }
                AboutVentraViewModelState.ShowLoader -> {
                    aboutVentraViewModelScreen.setLoading(isLoading = true)
                }
                is AboutVentraViewModelState.SetupLinks -> {
                    aboutVentraViewModelScreen.setItems(it.items)
                }
            }
        }
    }

    // endregion

    // region transactionListViewState

    private fun observeTransactionListState() {
        transactionListViewModel.state.observe(this) {
            when(it) {
                is ShowTransactions -> {
                    // Shimmers go off before the items are set, so the real list replaces the
                    // placeholders; this is the only branch that switches them off.
                    transactionListViewModelScreen.setShowShimmers(isShow = false)
                    transactionListViewModelScreen.setTransactions(it.items)
                }
                is ShowTransactionsError -> {
                    showErrorMessage(it.message)
                }
                is ShowTransactionsTransferAll -> {
                    transactionListViewModelScreen.setTransferAllItem(item = it.item)
                }
                is ShowTransactionsProgressLoader -> {

                }
                // This state updates no transaction screen; it hands off to mainCommonViewModel to
                // set up the profile tab.
                ShowTransactionsWalletStateProfileTab -> mainCommonViewModel.setupProfileTab()
            }
        }
    }

    // endregion

    // region withdrawViewState

    private fun observeWithdrawState() {
        withdrawViewModel.state.observe(this) {
            when(it) {
                ShowWithdrawLoader -> showLoader()
                is com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.ShowSheet -> {
                    showSheet(item = it.item, state = SheetState.DefaultFullButton)
                }
                HideWithdrawLoader -> hideLoader()
                ShowEmptyCard -> withdrawViewModelScreen.setEmptyCard(isEmpty = true)
                is ShowCard -> withdrawViewModelScreen.setCard(card = it.card)
                is ShowCardError -> {
                    // The withdraw error also clears the shared loader directly, so this branch
                    // does not depend on HideWithdrawLoader arriving.
                    hideLoader()
                    showErrorMessage(message = it.message)
                }
            }
        }
    }

    // endregion

    // region checkingTransferAvailableState

    private fun observeCheckingTransferAvailableState() {
        checkingTransferAvailableViewModel.state.observe(this) {
            when(it) {
                CheckSelfEmployment -> {
                    // Each transfer-check state object maps one to one onto a
                    // CheckingTransferAvailableProcessingState value.
                    checkingTransferAvailableViewModelScreen.setProcessing(
                        state = CheckingTransferAvailableProcessingState.CHECK_SELF_EMPLOYMENT
                    )
                }
                CheckPartnership -> {
                    checkingTransferAvailableViewModelScreen.setProcessing(
                        state = CheckingTransferAvailableProcessingState.CHECK_PARTNERSHIP
                    )
                }
                ProcessingTransfer -> {
                    checkingTransferAvailableViewModelScreen.setProcessing(
                        state = CheckingTransferAvailableProcessingState.TRANSFER_TRANSACTION
                    )
                }
                FinishTransfer -> {
                    checkingTransferAvailableViewModelScreen.setProcessing(
                        state = CheckingTransferAvailableProcessingState.FINISH
                    )
                }
            }
        }
    }

    // endregion

    // region paymentsState

    private fun observePaymentsState() {
        paymentsViewModel.state.observe(this) {
            when(it) {
                is PaymentsViewModelState.ShowCancelDialog -> {
                    showCancelDialog(
                        message = it.message,
                        cancelable = it.cancelable,
                        hasNegative = it.hasNegative,
                        negativeText = it.negativeText,
                        positiveText = it.positiveText,
                        action = it.action
                    )
                }
                PaymentsViewModelState.ShowHelpDialog -> showPaymentsHelpDialog()
                is PaymentsViewModelState.ShowError -> showError(action = it.message)
                // An empty check carries no text of its own; the message comes from
                // paymentsResource, which is built once per activity instance.
                PaymentsViewModelState.ShowEmptyCheck -> showInfoMessage(
                    message = paymentsResource.snackbar
                )
                is PaymentsViewModelState.SetupPaymentsData -> {
                    paymentsViewModelScreen.setBannerInfo(item = it.item)
                }
                is PaymentsViewModelState.SetupTotalSum -> {
                    paymentsViewModelScreen.setSubtitle(sum = it.approvalTotalSum)
                }
                is PaymentsViewModelState.SetupPayments -> {
                    paymentsViewModelScreen.setPayments(payments = it.items)
                }
                is PaymentsViewModelState.PaymentsTopLoad -> {
                    // Top, main and bottom loaders are separate; each state carries its own show
                    // flag and sets only its own loader.
                    paymentsViewModelScreen.setLoadingTop(isLoading = it.show)
                }
                is PaymentsViewModelState.PaymentsLoad -> {
                    paymentsViewModelScreen.setLoading(isLoading = it.show)
                }
                is PaymentsViewModelState.SetupSegments -> {
                    paymentsViewModelScreen.setSegments(payments = it.items)
                }
                is PaymentsViewModelState.PaymentsBottomLoad -> {
                    paymentsViewModelScreen.setLoadingBottom(isLoading = it.show)
                }
                is PaymentsViewModelState.SetupScreenItem -> {
                    paymentsViewModelScreen.setItem(item = it.item, state = it.type)
                }
            }
        }
    }

    // endregion

    // region taskReviewState

    private fun observeTaskReviewState() {
        // openScreen runs before the observer is attached, so any state it emits synchronously
        // reaches this activity only if the state holder replays its latest value to new
        // observers, and then only that last value.
        taskReviewViewModel.openScreen()
        taskReviewViewModel.state.observe(this) {
            when(it) {
                TaskReviewViewModelState.HideLoader -> hideLoader()
                is TaskReviewViewModelState.SetupData -> {
                    taskReviewViewModelScreen.setItem(item = it.item)
                }
                TaskReviewViewModelState.ShowLoader -> showLoader()
                is TaskReviewViewModelState.ShowError -> {
                    showErrorMessage(
                        message = it.message
                    )
                }
            }
        }
    }

    // endregion

}
