/*
 * Turns payment screen states into display text by reading Android string resources through the
 * injected Context. getScreenItem gives each PaymentsStatus a title and an empty-list text and
 * leaves subtitle at its default. getSegments builds the two-option segment picker for the History
 * and Requests statuses, with the selected flag marking the current tab. The remaining methods
 * return single labels, a filled card-number template, a raw date pattern and a month-formatted
 * date.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.data.PaymentsScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState
import java.time.ZonedDateTime
import javax.inject.Inject

class PaymentsStringProvider @Inject constructor(private val context: Context) {

    /**
     * The when has no else branch, so it must name every PaymentsStatus value to compile, and a
     * new status needs its own branch here.
     */
    fun getScreenItem(type: PaymentsStatus): PaymentsScreenViewModelItem = when (type) {
        PaymentsStatus.Pending -> {
            val title = context.getString(R.string.payments_pending_fragment_pending_description)
            val emptyText = context.getString(R.string.payments_pending_fragment_empty_list_description)
            PaymentsScreenViewModelItem(
                title = title,
                emptyText = emptyText
            )
        }
        PaymentsStatus.Approval -> {
            val title = context.getString(R.string.fragment_payment_all_earned_in_all_days)
            val emptyText = context.getString(R.string.fragment_payment_empty_list_approval_description)
            PaymentsScreenViewModelItem(
                title = title,
                emptyText = emptyText
            )
        }
        PaymentsStatus.History -> {
            val title = context.getString(R.string.fragment_payment_payments_history)
            val emptyText = context.getString(R.string.fragment_payment_empty_list_transactions_description)
            PaymentsScreenViewModelItem(
                title = title,
                emptyText = emptyText
            )
        }
        PaymentsStatus.Requests -> {
            // Requests reuses the History title, so these two statuses differ only in their
            // empty-list text.
            val title = context.getString(R.string.fragment_payment_payments_history)
            val emptyText = context.getString(R.string.fragment_payment_empty_list_requests_description)
            PaymentsScreenViewModelItem(
                title = title,
                emptyText = emptyText
            )
        }
        PaymentsStatus.Agreement -> {
            val title = context.getString(R.string.fragment_payment_agreement_title)
            val emptyText = context.getString(R.string.fragment_payment_empty_list_description)
            PaymentsScreenViewModelItem(
                title = title,
                emptyText = emptyText
            )
        }
    }

    /**
     * Passes the date and this provider's Context to the formatDate extension on DateState.Month.
     */
    fun getSortMonth(date: ZonedDateTime): String =
        DateState.Month.formatDate(context, date)

    fun paymentError(): String =
        context.getString(R.string.fragment_payment_payment_error)

    fun ok(): String =
        context.getString(R.string.fragment_payment_ok_caps)

    fun cancel(): String =
        context.getString(R.string.fragment_payment_cancel_caps)

    /**
     * Fills the template's two format arguments in order, payment system first and then number, so
     * ("Visa", "1234") puts "Visa" in the first slot.
     */
    fun cardNumber(paymentSystem: String, number: String): String =
        context.getString(R.string.dap_pay_item_card_text, paymentSystem, number)

    /**
     * Returns the raw pattern text from resources, not a formatted date.
     */
    fun dateCardFormat(): String =
        context.getString(R.string.date_format_card_text)

    /**
     * History returns requests unselected and transactions selected. Pending, Approval and
     * Agreement fall to else and return an empty list.
     */
    fun getSegments(status: PaymentsStatus): List<SegmentItem> = when (status) {
        PaymentsStatus.History -> getTransactionsSegments()
        PaymentsStatus.Requests -> getRequestSegments()
        else -> emptyList()
    }

    /**
     * Both segment lists keep the same order, requests then transactions. Only the selected flag
     * moves, so Requests selects the first segment and History the second.
     */
    private fun getRequestSegments(): List<SegmentItem> = listOf(
        SegmentItem(context.getString(R.string.fragment_payment_requests_title), true),
        SegmentItem(context.getString(R.string.fragment_payment_transactions_title), false)
    )

    private fun getTransactionsSegments(): List<SegmentItem> = listOf(
        SegmentItem(context.getString(R.string.fragment_payment_requests_title), false),
        SegmentItem(context.getString(R.string.fragment_payment_transactions_title), true)
    )
}
