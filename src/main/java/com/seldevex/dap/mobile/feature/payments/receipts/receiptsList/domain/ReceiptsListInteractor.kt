/*
 * Maps payment check records to ReceiptItem entries through MapToView and builds analytics
 * parameters from the stored user. It keeps no state, so each call reads its dependencies afresh.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.domain

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.IReceiptsListInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.data.ReceiptItem
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class ReceiptsListInteractor @Inject constructor(
    private val mapView: MapToView,
    private val storageManager: StorageManager,
) : IReceiptsListInteractor {

    override fun getReceipts(
        receipts: List<PaymentCheckInfo>
    ): List<ReceiptItem> {
        // Keeps input order and size, one item per record; an empty list gives an empty list.
        return receipts.map { paymentCheckInfo ->
            mapView.mapPaymentCheckInfo(paymentCheckInfo) }
    }

    override fun getEventParams(): Map<String, String> {
        // The result has a single entry: this user id as a string under the executor id tag.
        val id = storageManager.getUserData().id
        return mapOf(
            ParameterType.ExecutorId.tag to id.toString()
        )
    }
}
