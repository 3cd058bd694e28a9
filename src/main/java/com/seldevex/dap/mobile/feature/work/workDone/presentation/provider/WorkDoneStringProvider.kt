/*
 * Builds the bottom sheet shown when a task finishes with payment details. Title, text and main
 * button come from a freshly created TaskPaymentInfoMsgResource, and the image is a local
 * drawable. The type PaymentInfoTaskFinish is what sheet result listeners match on to recognise
 * this sheet.
 */
package com.seldevex.dap.mobile.feature.work.workDone.presentation.provider

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.info.TaskPaymentInfoMsgResource
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import javax.inject.Inject

class WorkDoneStringProvider @Inject constructor() {
    fun paymentInfoSheet(): SheetItem {
        val sheetRes = TaskPaymentInfoMsgResource()

        return SheetItem(
            title = sheetRes.titleFinish,
            text = sheetRes.textFinish,
            buttonMain = sheetRes.buttonFinish,
            localImage = R.drawable.ic_success_hours_sheet,
            type = SheetType.PaymentInfoTaskFinish,
        )
    }
}
