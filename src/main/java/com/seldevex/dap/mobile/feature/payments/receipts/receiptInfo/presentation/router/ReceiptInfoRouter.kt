/*
 * Turns receipt-detail actions into Android effects. Leaving uses the nav back stack, with the
 * hosting activity as fallback. A link goes to the system share sheet, and a receipt number goes
 * to the clipboard.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.router

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.payments.receipts.launch.PaymentReceiptsActivity
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.IReceiptInfoRouter

class ReceiptInfoRouter(private val activity: PaymentReceiptsActivity) : IReceiptInfoRouter {

    /**
     * Back to the receipts list; a receipt opened directly (nothing below it) closes the screen.
     */
    override fun routBack(hostController: NavHostController) {
        if (!hostController.popBackStack()) {
            activity.finish()
        }
    }

    override fun routShare(url: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        // createChooser with a null title shows the app picker each time instead of sending
        // straight to a remembered default app.
        activity.startActivity(Intent.createChooser(intent, null))
    }

    override fun routCopy(id: Int) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The Int is copied as its decimal text, for example 1042 becomes "1042", with a null clip
        // label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, id.toString()))
    }
}
