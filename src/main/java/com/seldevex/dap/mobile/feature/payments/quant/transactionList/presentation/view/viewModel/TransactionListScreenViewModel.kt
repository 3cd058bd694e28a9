/*
 * Keeps the transaction list screen's state in private MutableStateFlows, each exposed read-only.
 * Setters write new values from coroutines launched in viewModelScope. updateTransaction keeps
 * three flows in step: each item's checked flag, the set of selected ids and the running sum.
 * setTransactions reapplies the selected ids to every incoming list, so a reload keeps the
 * selection.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.uikit.block.data.WithdrawalItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TransactionListScreenViewModel: ViewModel() {

    /**
     * Список транзакций
     */
    private val transactions = MutableStateFlow<List<WithdrawalItem>>(emptyList())
    /**
     * Стейт для списка транзакций
     */
    val transactionsState = transactions.asStateFlow()

    /**
     * Список выбранных транзакций
     */
    private val transactionsChecked = MutableStateFlow(mutableSetOf<Int>())
    /**
     * Стейт для списка выбранных транзакций
     */
    val transactionsCheckedState: StateFlow<Set<Int>> = transactionsChecked.asStateFlow()

    /**
     * Показ шиммеров
     */
    private val showShimmers = MutableStateFlow(true)
    /**
     * Стейт для Показ шиммеров
     */
    val showShimmersState = showShimmers.asStateFlow()

    /**
     * Ошибка, что пока пусто
     */
    private val errorEmpty = MutableStateFlow(false)
    val errorEmptyState = errorEmpty.asStateFlow()

    /**
     * Сумма выбранных транзакций
     */
    private val transactionsSum = MutableStateFlow(0.0)
    /**
     * Starts at 0.0 and changes only in updateTransaction and clearData, using Double arithmetic.
     */
    val transactionsSumState = transactionsSum.asStateFlow()

    /**
     * Модель перевода всех средств
     */
    private val transferAllItem = MutableStateFlow<TransferAllItem?>(null)
    /**
     * Null until setTransferAllItem supplies a model, and clearData leaves it unchanged.
     */
    val transferAllItemState = transferAllItem.asStateFlow()

    /**
     * An item comes out checked exactly when its id is already in the selected set; the sum is not
     * recomputed here.
     */
    fun setTransactions(transactions: List<WithdrawalItem>) {
        viewModelScope.launch {
            // The class qualifier is needed because the parameter shadows the property.
            this@TransactionListScreenViewModel.transactions.value =
                transactions.map { transaction ->
                    transaction.copy(checked = transactionsChecked.value.contains(transaction.id))
                }
        }
    }

    fun setShowShimmers(show: Boolean) {
        viewModelScope.launch {
            this@TransactionListScreenViewModel.showShimmers.value = show
        }
    }

    fun setErrorEmpty(errorEmpty: Boolean) {
        viewModelScope.launch {
            this@TransactionListScreenViewModel.errorEmpty.value = errorEmpty
        }
    }

    fun setTransferAllItem(item: TransferAllItem?) {
        viewModelScope.launch {
            this@TransactionListScreenViewModel.transferAllItem.value = item
        }
    }

    /**
     * With a sum of 10.0, checking an item of 2.5 gives 12.5 and unchecking it gives 10.0 again.
     * Checking an id that is already selected adds its amount a second time, while the set stays
     * the same.
     */
    fun updateTransaction(item: WithdrawalItem, checked: Boolean) {
        viewModelScope.launch {
            // Replaces the stored item with a copy carrying the flag; an id absent from the list
            // still changes the sum and the set.
            transactions.value = transactions.value.map { if (it.id == item.id) it.copy(checked = checked) else it }
            if (checked) {
                transactionsSum.value = transactionsSum.value + item.amount
                // The set is replaced rather than changed in place, because a StateFlow emits only
                // when it is given a value unequal to its current one.
                transactionsChecked.value = (transactionsChecked.value + item.id).toMutableSet()
            } else {
                transactionsSum.value = transactionsSum.value - item.amount
                transactionsChecked.value = (transactionsChecked.value - item.id).toMutableSet()
            }
        }
    }

    /**
     * The list, set and sum are assigned directly, while the error and shimmer flags change
     * through launched coroutines.
     */
    fun clearData() {
        setErrorEmpty(false)
        setShowShimmers(true)
        transactions.value = emptyList()
        transactionsChecked.value = mutableSetOf()
        transactionsSum.value = 0.0
    }
}
