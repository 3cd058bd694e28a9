/*
 * Launches dialer, WhatsApp, email, support chat or Telegram link from given values.
 */
package com.seldevex.dap.mobile.feature.components.offlineHelp

interface IOfflineHelpRouter {
    fun routPhone(phone: String)
    fun routWhatsApp(phone: String)
    fun routEmail(email: String)
    fun routSupport()
    fun routTelegram(link: String)
}
