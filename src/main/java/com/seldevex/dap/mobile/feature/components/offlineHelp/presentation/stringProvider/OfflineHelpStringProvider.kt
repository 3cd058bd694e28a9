/*
 * Supplies localized titles and list rows for the help sheet from string resources through the
 * injected Context. Each row pairs a ListItemState with a title and, except support, a value text.
 */
package com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.list.data.ListItem
import com.seldevex.dap.mobile.uikit.list.data.ListItemState
import javax.inject.Inject

class OfflineHelpStringProvider @Inject constructor(
    private val context: Context
) {
    fun title() = context.getString(R.string.noServerInfo_title)
    fun titleSupport() = context.getString(R.string.noServerInfo_titleError)
    fun versionTitle() = context.getString(R.string.noServerInfo_versionTitle)
    /**
     * Hard-coded literal rather than a resource, so it is not localized and must be changed by
     * hand along with the release version.
     */
    fun versionValue() = "8.26.1 (1776314967)"

    fun phoneItem() = ListItem(
        state = ListItemState.ContactsPhone,
        text = context.getString(R.string.noServerInfo_phoneTitle),
        textInfo = context.getString(R.string.noServerInfo_phoneValue),
    )

    fun emailItem() = ListItem(
        state = ListItemState.ContactsMail,
        text = context.getString(R.string.noServerInfo_emailTitle),
        textInfo = context.getString(R.string.noServerInfo_emailValue),
    )

    fun telegramItem() = ListItem(
        state = ListItemState.Telegram,
        text = context.getString(R.string.support_string_provider_telegram_title),
        textInfo = context.getString(R.string.support_string_provider_telegram_link_description),
    )

    /**
     * The link opened by the Telegram row; the row's textInfo is a separate description string.
     */
    fun telegramLink() =
        context.getString(R.string.support_string_provider_telegram_link_executor)

    fun supportItem() = ListItem(
        state = ListItemState.ContactsSupport,
        text = context.getString(R.string.noServerInfo_supportTitle),
    )
}
