/*
 * Converts receipt data into a ReceiptItem by delegating to MapToView. It also builds analytics
 * parameters from the id of the user held in storage.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.domain

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.IReceiptInfoInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.data.ReceiptItem
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class ReceiptInfoInteractor @Inject constructor(
    private val mapView: MapToView,
    private val storageManager: StorageManager
): IReceiptInfoInteractor {

    override fun getReceipt(receipt: PaymentCheckInfo): ReceiptItem = mapView.mapPaymentCheckInfo(receipt)

    override fun getEventParams(): Map<String, String> {
        // The user is read from storage on every call, so the value reflects whoever is stored at
        // that moment.
        val executorId = storageManager.getUserData().id
        // For a stored id of 42, the result is a single entry that maps the ExecutorId tag to
        // "42".
        return mapOf(ParameterType.ExecutorId.tag to executorId.toString())
    }
}
