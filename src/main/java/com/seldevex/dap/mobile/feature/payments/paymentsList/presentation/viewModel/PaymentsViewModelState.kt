/*
 * Defines the closed set of updates a payments list view model can send to its screen. Each
 * subtype carries only the data its own update needs, so a `when` over the sealed class can handle
 * every case without an else branch.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.viewModel

import androidx.compose.runtime.Immutable
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.data.PaymentsScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsInfoItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem

/**
 * Compose takes this annotation as a promise and does not check it, so the List, Map and lambda
 * fields must not be changed after creation.
 */
@Immutable
sealed class PaymentsViewModelState {

    data class ShowError(
        val message: String
    ) : PaymentsViewModelState()

    /**
     * Each loading subtype uses a show flag to turn its indicator on or off independently of the
     * others.
     */
    data class PaymentsLoad(
        val show: Boolean
    ) : PaymentsViewModelState()

    data class PaymentsBottomLoad(
        val show: Boolean
    ) : PaymentsViewModelState()

    data class PaymentsTopLoad(
        val show: Boolean
    ) : PaymentsViewModelState()

    data object ShowHelpDialog: PaymentsViewModelState()

    /**
     * Data class equality compares the action lambda by reference, so two dialogs with identical
     * text but different lambdas are unequal.
     */
    data class ShowCancelDialog(
        val message: String,
        val cancelable: Boolean,
        val hasNegative: Boolean,
        val negativeText: String,
        val positiveText: String,
        val action: () -> Unit
    ) : PaymentsViewModelState()

    data class SetupSegments(
        val items: List<SegmentItem>
    ) : PaymentsViewModelState()

    data class SetupTotalSum(
        val approvalTotalSum: String
    ) : PaymentsViewModelState()

    /**
     * Items arrive already grouped under String keys, with one list per key.
     */
    data class SetupPayments(
        val items: Map<String, List<PaymentsItem>>
    ) : PaymentsViewModelState()

    data class SetupPaymentsData(
        val item: PaymentsInfoItem
    ) : PaymentsViewModelState()

    data object ShowEmptyCheck : PaymentsViewModelState()

    data class SetupScreenItem(
        val item: PaymentsScreenViewModelItem,
        val type: PaymentsStatus
    ) : PaymentsViewModelState()
}
