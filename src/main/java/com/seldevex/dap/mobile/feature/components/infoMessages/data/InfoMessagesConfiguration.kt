/*
 * Keeps the current info messages in one process-wide object and hands them out either as domain
 * models or as view items. Each update replaces the whole set and first drops any message whose
 * title, description, link, button text and image are all empty. Converting to view items turns
 * each colour string into a packed colour int, or null when the string cannot be used.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.data

import android.graphics.Color
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessage
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessagePresentation
import com.seldevex.dap.mobile.feature.components.infoMessages.IInfoMessagesConfiguration
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.infoMessages.data.PresentationType
import java.util.concurrent.CopyOnWriteArraySet

internal object InfoMessagesConfiguration: IInfoMessagesConfiguration {
    /**
     * Being a set, messages that are equal collapse into one entry. Iteration follows insertion
     * order, and readers iterate a snapshot.
     */
    private val infoMessages = CopyOnWriteArraySet<InfoMessage>()

    fun updateMessages(items: List<InfoMessage>) {
        // Messages without any displayable content are dropped
        val filteredItems = items.filter { it.title.isNotEmpty() || it.description.isNotEmpty() || it.link.isNotEmpty() || it.buttonText.isNotEmpty() || it.image.isNotEmpty() }
        // Clearing before adding makes each update replace the previous messages rather than merge
        // with them.
        infoMessages.clear()
        infoMessages.addAll(filteredItems)
    }

    override fun getMessages(): List<InfoMessage> = infoMessages.toList()

    override fun getMessagesView(): List<InfoMessageItem> {
        // Returns null for an empty string, and also for any value Color.parseColor rejects, after
        // printing the stack trace. For example, "#FF0000" gives opaque red (0xFFFF0000), while
        // "abc" gives null.
        fun String.parseColor(): Int? {
            if (isEmpty()) return null

            return try {
                Color.parseColor(this)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        return infoMessages.map {
            // Any presentation other than Fullscreen becomes Sheet.
            InfoMessageItem(
                id = it.id,
                image = it.image,
                description = it.description,
                title = it.title,
                name = it.name,
                buttonText = it.buttonText,
                link = it.link,
                colorButton = it.colorButton.parseColor(),
                colorButtonText = it.colorButtonText.parseColor(),
                colorText = it.colorText.parseColor(),
                colorBackground = it.colorBackground.parseColor(),
                colorExit = it.colorExit.parseColor(),
                presentation = if (it.presentation == InfoMessagePresentation.Fullscreen) PresentationType.Fullscreen else PresentationType.Sheet,
                type = it.type,
            )
        }
    }
}
