/*
 * Turns contact values into Android intents started from the held activity. Phone and email go
 * through a system chooser, Telegram opens its link directly, WhatsApp tries the business app and
 * then the regular one, and support opens the in-app chat activity.
 */
package com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.router

import android.app.Activity
import android.content.Intent
import androidx.core.net.toUri
import com.seldevex.dap.mobile.feature.components.offlineHelp.IOfflineHelpRouter
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity

class OfflineHelpRouter(
    private val activity: Activity
) : IOfflineHelpRouter {

    companion object {
        const val URL_WHATS_APP = "http://api.whatsapp.com/send?phone=+%s&text="
    }

    override fun routPhone(phone: String) {
        Intent(Intent.ACTION_DIAL).apply {
            data = "tel:$phone".toUri()
            // The chooser is started inside apply after data is set, with an empty title.
            activity.startActivity(Intent.createChooser(this, ""))
        }
    }

    override fun routEmail(email: String) {
        Intent(Intent.ACTION_SENDTO).apply {
            data = "mailto:$email".toUri()
            activity.startActivity(Intent.createChooser(this, ""))
        }
    }

    override fun routTelegram(link: String) {
        Intent(Intent.ACTION_VIEW, link.toUri()).apply {
            activity.startActivity(this)
        }
    }

    override fun routWhatsApp(phone: String) {
        // Keep only digits, e.g. "+1 (555) 010-0199" becomes "15550100199"; the URL template adds
        // the plus back.
        val number = StringBuilder().apply {
            phone.forEach {
                if (it.isDigit()) {
                    append(it)
                }
            }
        }

        val url = URL_WHATS_APP.format(number.toString())
        val uri = url.toUri()

        val intentWA = Intent(Intent.ACTION_VIEW).apply {
            data = uri
            setPackage("com.whatsapp")
        }

        val intentWAB = Intent(Intent.ACTION_VIEW).apply {
            data = uri
            setPackage("com.whatsapp.w4b")
        }

        // WhatsApp Business is preferred when both apps are installed
        if (intentWAB.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intentWAB)
        } else if (intentWA.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intentWA)
        }
    }

    override fun routSupport() {
        val intent = SupportActivity.newIntent(activity)
        activity.startActivity(intent)
    }
}
