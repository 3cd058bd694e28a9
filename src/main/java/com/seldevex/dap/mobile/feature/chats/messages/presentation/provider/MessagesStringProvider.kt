/*
 * Supplies the display text for the messages screen: a formatted date, the screen header item, and
 * a tutorial bundle for blocked executors. The title and all tutorial content come from two
 * resource objects created once for each provider, while the empty-list text and date formatting
 * use the injected Context. tutorialItem assembles the three private blocked-executor getters into
 * one TutorialsData.
 */
package com.seldevex.dap.mobile.feature.chats.messages.presentation.provider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.info.InstructionsResource
import com.seldevex.dap.mobile.config.screens.data.resources.messages.MessagesResource
import com.seldevex.dap.mobile.feature.chats.messages.presentation.view.data.MessagesScreenViewModelItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState
import java.time.ZonedDateTime
import javax.inject.Inject

class MessagesStringProvider @Inject constructor(
    private val context: Context
) {

    /**
     * The title is read from this object, while the empty-list text comes from Android string
     * resources, so the two strings are localised by different mechanisms.
     */
    private val resource = MessagesResource()

    private val resourceInstructions = InstructionsResource()

    fun date(date: ZonedDateTime): String {
        return formatDate(DateState.DayWeeklyFull, context, date)
    }

    fun screenItem(): MessagesScreenViewModelItem {
        return MessagesScreenViewModelItem(
            title = resource.title,
            emptyText = context.getString(R.string.fragment_messages_messages_empty)
        )
    }

    /**
     * Each call builds a fresh TutorialsData in which the title, button and items are all taken
     * from the blocked-executor section of the instructions resource.
     */
    fun tutorialItem(): TutorialsData {
        return TutorialsData(
            items = getBlockerUserTutorialItems(),
            title = getBlockerUserTutorialTitle(),
            button = getBlockerUserTutorialButton(),
            routMode = RoutMode.HostController
        )
    }

    private fun getBlockerUserTutorialTitle(): String = resourceInstructions.blockedExecutorTitle

    private fun getBlockerUserTutorialButton(): String = resourceInstructions.blockedExecutorButton

    private fun getBlockerUserTutorialItems(): ArrayList<TutorialItem> {
        return resourceInstructions.blockedExecutorItems
    }
}
