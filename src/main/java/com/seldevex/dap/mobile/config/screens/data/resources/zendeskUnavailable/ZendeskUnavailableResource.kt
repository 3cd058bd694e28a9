/*
 * Supplies the texts and contact details for the ZENDESK_UNAVAILABLE screen, one String property
 * each. Every property reads its value from a new RemoteResource built from three things: the
 * shared screen type, a key string that matches the property name, and a local string resource or
 * a fixed literal.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.zendeskUnavailable

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class ZendeskUnavailableResource {
    /**
     * Shared by every property below, so each key here is looked up under this one screen type.
     */
    private val screenType = RemoteScreenType.ZENDESK_UNAVAILABLE

    /**
     * This is a get() accessor, so every read builds a new RemoteResource and calls
     * ResourcesManager again; nothing is cached in this class.
     */
    val title: String get() = RemoteResource(screenType, "Title", ResourcesManager.get(R.string.noServerInfo_title)).value
    val titleError: String get() = RemoteResource(screenType, "TitleError", ResourcesManager.get(R.string.noServerInfo_titleError)).value
    val telegramTitle: String get() = RemoteResource(screenType, "TelegramTitle", ResourcesManager.get(R.string.support_string_provider_telegram_title)).value
    /**
     * Unlike most properties, this one and TelegramContactClient pass a fixed literal rather than
     * a string resource, so ResourcesManager is not consulted for them.
     */
    val telegramContactExecutor: String get() = RemoteResource(screenType, "TelegramContactExecutor", "@helpdesk_example").value
    val telegramLinkExecutor: String get() = RemoteResource(screenType, "TelegramLinkExecutor", ResourcesManager.get(R.string.support_string_provider_telegram_link_executor)).value
    val telegramContactClient: String get() = RemoteResource(screenType, "TelegramContactClient", "@helpdesk_example").value

    val phoneTitle: String get() = RemoteResource(screenType, "PhoneTitle", ResourcesManager.get(R.string.support_string_provider_phone_title)).value
    val phoneExecutor: String get() = RemoteResource(screenType, "PhoneExecutor", ResourcesManager.get(R.string.support_string_provider_phone)).value

    val emailTitle: String get() = RemoteResource(screenType, "EmailTitle", ResourcesManager.get(R.string.support_string_provider_email_title)).value
    val emailContactExecutor: String get() = RemoteResource(screenType, "EmailContactExecutor", ResourcesManager.get(R.string.support_string_provider_email_for_executors)).value
    val emailContactClient: String get() = RemoteResource(screenType, "EmailContactClient", ResourcesManager.get(R.string.support_string_provider_email_for_cliens)).value

    val appVersion: String get() = RemoteResource(screenType, "AppVersion", ResourcesManager.get(R.string.noServerInfo_versionTitle)).value

    companion object
}
