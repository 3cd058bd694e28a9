/*
 * Decides which info messages the current user sees and records when one has been read.
 * getMessages serves only users whose role is EXECUTOR. It blanks any link that is neither a
 * recognised deeplink nor a web URL. It then either returns every view item or, when the modals
 * toggle is on and some message has a type, lets the storage manager pick a single message to show
 * as a sheet. updateMessage sends a read mark using the stored token. Under the toggle, typed
 * messages are sent only when storage says they need saving.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.domain

import android.util.Patterns
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkInvalidError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkParseError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkSuccess
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.feature.components.infoMessages.IInfoMessagesConfiguration
import com.seldevex.dap.mobile.feature.components.infoMessages.IInfoMessagesInteractor
import com.seldevex.dap.mobile.feature.components.infoMessages.IInfoMessagesRepository
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessageSheet
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessages
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessagesEmpty
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessagesEntity
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessagesUpdateEntity
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessagesUpdated
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureModals
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import javax.inject.Inject

internal class InfoMessagesInteractor @Inject constructor(
    private val repository: IInfoMessagesRepository,
    private val infoMessagesConfiguration: IInfoMessagesConfiguration,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val deeplinkInteractor: IDeeplinkInteractor,
    private val storageManager: StorageManager,
    private val mapToView: MapToView,
) : IInfoMessagesInteractor {

    private fun isInfoMessageSheetFeature(): Boolean = featureToggleInteractor.checkFeatureEnabled(FeatureModals)

    override suspend fun getMessages(): InfoMessagesEntity {
        val userData = storageManager.getUserData()

        // A null role counts as UNDEFINED, so a user without a role gets InfoMessagesEmpty.
        return if ((userData.role ?: UserRole.UNDEFINED) == UserRole.EXECUTOR) {
            // onEach changes the items in place and returns the same list, so the blanked links
            // stay in the returned messages.
            val messages = infoMessagesConfiguration.getMessagesView().onEach {
                if (!isValidLink(it.link)) it.link = ""
            }
            // Emptiness is judged on the view list. The sheet path below reads the domain models
            // from the configuration again.
            if (messages.isEmpty()) return InfoMessagesEmpty
            // Only messages with a non-empty type can become a sheet. For example, if all three
            // messages have a null type, the full list is returned whatever the toggle says.
            val infoMessages = infoMessagesConfiguration.getMessages().filter { !it.type.isNullOrEmpty() }

            val isSheetInfoMessages = isInfoMessageSheetFeature() && infoMessages.isNotEmpty()

            return if (isSheetInfoMessages) {
                    // The storage manager chooses which message, if any, to show for this user id.
                    // A null result means there is nothing to show.
                    val message = storageManager.showInfoMessages(infoMessages, userData.id)
                    if (message == null) InfoMessagesEmpty else InfoMessageSheet(item = mapToView.mapInfoMessage(message))
                 } else {
                    InfoMessages(messages)
            }
        } else {
            InfoMessagesEmpty
        }
    }

    override suspend fun updateMessage(id: Long, type: String?): InfoMessagesUpdateEntity =
         if (isInfoMessageSheetFeature() && !type.isNullOrEmpty()) {
            if (storageManager.needSaveInfoMessagesByType(type)) {
                val uuid = getUuid()
                repository.markReadMessages(uuid, listOf(id))
            } else {
                InfoMessagesUpdated
            }
        } else {
             val uuid = getUuid()
             repository.markReadMessages(uuid, listOf(id))
        }

    /**
     * The analytics parameters carry only the message name, keyed by the InfoMessageName tag.
     */
    override fun getEventParams(item: InfoMessageItem): Map<String, String> =
        mapOf(
            ParameterType.InfoMessageName.tag to item.name
        )

    /**
     * The stored token is passed to the repository as the uuid of the read mark.
     */
    private fun getUuid(): String = storageManager.getToken()

    private fun isValidLink(deeplink: String): Boolean =
        when (deeplinkInteractor.getDeeplink(deeplink)) {
            // A link that the deeplink interactor rejects or cannot parse is still kept when it
            // matches Android's web URL pattern, such as a plain https address.
            GetDeeplinkInvalidError, GetDeeplinkParseError -> Patterns.WEB_URL.matcher(deeplink).matches()
            is GetDeeplinkSuccess -> true
        }
}
