/*
 * Builds the texts for the transfer check screen by copying fields of a resource object into a
 * CheckingTransferAvailableStrings value.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.stringProvider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.config.screens.data.resources.checkingTransferAvailable.CheckingTransferAvailableResource
import com.seldevex.dap.mobile.config.screens.data.resources.info.InfoScreenPaymentsResource
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.data.CheckingTransferAvailableStrings

class CheckingTransferAvailableStringProvider @Inject constructor(private val context: Context) {
    private val resource = InfoScreenPaymentsResource()
    /**
     * Created when the provider is constructed, so every getScreenItem call on this provider reads
     * the same resource instance.
     */
    private val checkingTransferAvailableResource = CheckingTransferAvailableResource()

    /**
     * Returns a new value on each call. Two fields are renamed on the way: selfEmployeeText
     * becomes selfEmploymentCheckText and paymentText becomes processingTransactionText.
     */
    fun getScreenItem(): CheckingTransferAvailableStrings = CheckingTransferAvailableStrings(

        title = checkingTransferAvailableResource.title,

        text = checkingTransferAvailableResource.text,

        selfEmploymentCheckText = checkingTransferAvailableResource.selfEmployeeText,

        partnershipCheckText = checkingTransferAvailableResource.partnershipText,

        processingTransactionText = checkingTransferAvailableResource.paymentText,

        )
}
