/*
 * Produces the text and data the support chat shows, using Android string resources, one
 * ZendeskUnavailableResource instance and the app's own package info. getZendeskUnavailableItem
 * builds the action sheet shown when support is unavailable. It picks the title from the
 * init-error flag, picks the contact rows from the user's role, and fills the info area with the
 * app version. The other methods return the message subject, photo file names, the photo MIME type
 * and the two-slash prefix that formattedInitMessage also prepends.
 */
package com.seldevex.dap.mobile.feature.support.chat.provider

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.zendeskUnavailable.ZendeskUnavailableResource
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.state.RowsState
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem
import java.time.ZonedDateTime
import javax.inject.Inject

class SupportStringProvider @Inject constructor(
    private val context: Context
) {
    /**
     * This single instance supplies the sheet titles, the contact texts and the executor Telegram
     * link returned by the methods below.
     */
    private val zendeskUnavailableResource = ZendeskUnavailableResource()

    fun messageSubject(user: UserData) = context.getString(
        R.string.support_view_model_default_message_from_user,
        user.fullName
    )

    /**
     * The format argument is the ChatPhoto type value followed by epoch milliseconds, for example
     * the value then 1234567890123. Two photos taken in the same millisecond therefore get the
     * same name.
     */
    fun photoName(dateTime: ZonedDateTime) = context.getString(
        R.string.support_view_model_default_image_name_format,
        "${PhotoType.ChatPhoto.value}${dateTime.toInstant().toEpochMilli()}"
    )

    fun photoMimeType() = "image/jpg"

    fun itemDay(item: ChatMessageItem) = item.day()

    /**
     * The result equals formattedMessagePrefix() followed by the message, so the two literals must
     * stay in step.
     */
    fun formattedInitMessage(initMessage: String) = "//$initMessage"

    fun formattedMessagePrefix() = "//"

    fun getZendeskUnavailableItem(
        userRole: UserRole,
        isInitError: Boolean = false,
    ) = ActionSheetItem(
        title = if (isInitError) {
            zendeskUnavailableResource.titleError
        } else {
            zendeskUnavailableResource.title
        },
        infoTitle = versionTitle(),
        infoText = versionValue(),
        items = when (userRole) {
            UserRole.EXECUTOR -> executorItems()
            else -> clientItems()
        },
        localImageId = R.drawable.bxs_support_sheet,
        showInfo = true
    )

    private fun executorItems() = listOf(
        RowsItem(
            text = zendeskUnavailableResource.telegramTitle,
            textInfo = zendeskUnavailableResource.telegramContactExecutor,
            state = RowsState.Telegram
        ),
        RowsItem(
            text = zendeskUnavailableResource.emailTitle,
            textInfo = zendeskUnavailableResource.emailContactExecutor,
            state = RowsState.ContactsMail
        ),
        RowsItem(
            text = zendeskUnavailableResource.phoneTitle,
            textInfo = zendeskUnavailableResource.phoneExecutor,
            state = RowsState.ContactsPhone
        )
    )

    private fun clientItems() = listOf(
        RowsItem(
            text = zendeskUnavailableResource.telegramTitle,
            textInfo = zendeskUnavailableResource.telegramContactClient,
            state = RowsState.Telegram
        ),
        RowsItem(
            text = zendeskUnavailableResource.emailTitle,
            textInfo = zendeskUnavailableResource.emailContactClient,
            state = RowsState.ContactsMail
        )
    )

    private fun versionTitle() = zendeskUnavailableResource.appVersion

    /**
     * The result is versionName followed by the long version code in parentheses, for example
     * "2.1.0 (215)". PackageInfoCompat returns the combined major and base version code where the
     * platform supports it.
     */
    private fun versionValue() = context.packageManager.getPackageInfo(context.packageName, 0)
        .let { "${it.versionName} (${PackageInfoCompat.getLongVersionCode(it)})" }

    fun telegramLinkExecutor() = zendeskUnavailableResource.telegramLinkExecutor

    fun noNetworkConnectionMessage() = context.getString(R.string.mapper_no_network_connection)
}
