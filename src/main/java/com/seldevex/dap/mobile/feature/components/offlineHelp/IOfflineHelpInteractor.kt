/*
 * Contract for building the contact list shown for a screen type and for opening phone, WhatsApp,
 * mail, support or Telegram from it.
 */
package com.seldevex.dap.mobile.feature.components.offlineHelp

import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType
import com.seldevex.dap.mobile.uikit.list.data.ListItemSheet

interface IOfflineHelpInteractor {
    val params: Map<String, String>

    fun getContacts(screenType: HelpScreenType): ListItemSheet

    fun goToPhone(phone: String)
    fun goToWhatsApp(phone: String)
    fun goToMail(email: String)
    fun goToSupport(screenType: HelpScreenType)
    fun goTelegram()
}
