/*
 * Supplies the user-facing text and prebuilt UI models for the main bottom-navigation screen. Some
 * methods read Android string resources through the injected Context. Others hand back models from
 * resource objects that the instance builds once as fields. The five task-sheet builders share
 * private helpers for the category line, brand logo, time range and address. They differ only in
 * TaskSheetState, in which resource texts fill title, timeTitle, hint and the buttons, and in
 * whether coordinates or ticksStop are set. Missing vacancy data falls back to empty strings, 0 or
 * 0.0, so the sheets always get non-null values.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.provider

import android.content.Context

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.info.InstructionsResource
import com.seldevex.dap.mobile.config.screens.data.resources.login.DeeplinkUnAuthResource
import com.seldevex.dap.mobile.config.screens.data.resources.main.MainResource
import com.seldevex.dap.mobile.config.screens.data.resources.main.TaskSheetResource
import com.seldevex.dap.mobile.config.screens.data.resources.profilePaymntsInfoMessagePartnership.ProfilePaymentsInfoMessagePartnershipResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TaskCategoryResource
import com.seldevex.dap.mobile.config.screens.data.resources.wallet.WalletErrorResource
import com.seldevex.dap.mobile.core.domain.entity.models.TaskTime
import com.seldevex.dap.mobile.core.extentions.date
import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.CloseMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TitleMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.list.data.ListItem
import com.seldevex.dap.mobile.uikit.list.data.ListItemState
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.TaskSheetState
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState
import javax.inject.Inject

/**
 * Keeps no mutable state beyond the Context and the resource fields declared at the bottom, so any
 * method can be called in any order and as often as needed.
 */
class MainStringProvider @Inject constructor(
    private val context: Context
) {
    fun deeplinkSupplyError(): String {
        return context.getString(R.string.launch_activity_deeplink_supply_error)
    }

    fun deeplinkDemandError(): String {
        return context.getString(R.string.personal_main_activity_deeplink_demand_error)
    }

    fun deeplinkDefaultError(): String {
        return context.getString(R.string.personal_main_activity_deeplink_default_error)
    }

    /**
     * Passes the wallet error resource's SheetItem through unchanged, the same as sheetCheck
     * below.
     */
    fun sheetSmz(): SheetItem {
        return resourceWallet.getSmzItem1()
    }

    fun sheetCheck(): SheetItem {
        return resourceWallet.getCheckErrorItem()
    }

    /**
     * The link goes into the sheet only through TaskCategoryResource.signingSheet; this method
     * does not check or change it.
     */
    fun signingItem(link: String): SheetItem {
        return taskCategoryResource.signingSheet(link = link)
    }

    fun leadItem(): SheetItem {
        return resourceDeeplink.getItemLead()
    }

    /**
     * A true isGph picks the Gph navigation set, and any other value picks the catalog set; both
     * lists come from the same MainResource instance.
     */
    fun menuItems(isGph: Boolean): List<NavigationItem> {
        return if (isGph) mainResource.getItemsGph()
        else mainResource.getItemsCatalog()
    }

    fun contentTaskMessage(
        taskId: Int,
        userId: Int
    ): String {
        // The format arguments are the user id first, then the task id, both as decimal text; for
        // taskId 12 and userId 7 the resource receives "7" and "12" in that order.
        return context.getString(
            R.string.bottomSheet_startTask_task,
            userId.toString(),
            taskId.toString()
        )
    }

    fun phoneItem(): ListItem {
        return ListItem(
            text = context.getString(R.string.noServerInfo_phoneTitle),
            textInfo = context.getString(R.string.noServerInfo_phoneValue),
            state = ListItemState.ContactsPhone
        )
    }

    fun telegramLink(): String {
        return context.getString(R.string.support_string_provider_telegram_link_executor)
    }

    fun partnershipItem(): SheetItem {
        // Unlike the other resources, this one is created anew on each call instead of being kept
        // as a field.
        val resource = ProfilePaymentsInfoMessagePartnershipResource()
        return SheetItem(
            title = resource.title, text = resource.text, buttonMain = resource.button,
            localImage = R.drawable.ic_passport_start_screen,
            type = SheetType.PartnershipMain,
        )
    }

    fun offlineTaskSheet(
        id: Int
    ): SheetItem {
        // The title is just the numeric id as text. The three buttons carry the fixed link keys
        // "support_chat", "support_telegram" and "support_phone". The bundle keeps the id as an
        // Int under "offerId", so a reader of the arguments must use that key and type.
        return SheetItem(
            title = id.toString(),
            subtitle = context.getString(R.string.fragment_marketplace_offline_text),
            text = context.getString(R.string.fragment_marketplace_offline_title),
            buttonMain = context.getString(R.string.fragment_marketplace_offline_chat),
            buttonMainLink = "support_chat",
            buttonAdditional = context.getString(R.string.fragment_marketplace_offline_telegram),
            buttonAdditionalLink = "support_telegram",
            buttonThird = context.getString(R.string.fragment_marketplace_offline_phone),
            buttonThirdLink = "support_phone",
            snackbarText = context.getString(R.string.fragment_offer_card_offer_id_copied),
            type = SheetType.OfferCardOfflineAction, arguments = bundleOf("offerId" to id)
        )
    }

    /**
     * Its title, button and items all come from the blocked-executor fields of InstructionsResource.
     */
    fun blockerTutorial(): TutorialsData {
        return TutorialsData(
            items = getBlockerUserTutorialItems(),
            title = getBlockerUserTutorialTitle(),
            button = getBlockerUserTutorialButton(),
            mode = TitleMode.Default,
            closeMode = CloseMode.Close,
            routMode = RoutMode.HostController,
        )
    }

    private fun getBlockerUserTutorialTitle(): String {
        return resourceInstructions.blockedExecutorTitle
    }

    private fun getBlockerUserTutorialButton(): String {
        return resourceInstructions.blockedExecutorButton
    }

    private fun getBlockerUserTutorialItems(): ArrayList<TutorialItem> {
        return resourceInstructions.blockedExecutorItems
    }

    fun blockedUserError(): String {
        return context.getString(R.string.fragment_error_blocked_user)
    }

    /**
     * Sets up the earliest state with the four-hours-left texts and a timeTitle but no title or
     * hint. It is the only builder that passes latitude and longitude, using 0.0 when the vacancy
     * is missing. vacancyId is narrowed with toInt and becomes 0 when the vacancy or its id is
     * null.
     */
    fun getTaskItemDefault(
        workItem: JobExtendedItem,
        state: TaskTime
    ): TaskSheetItem {
        return TaskSheetItem(
            id = workItem.id,
            vacancyId = workItem.vacancy?.id?.toInt() ?: 0,
            state = TaskSheetState.Default,
            timeTitle = taskResource.titleText4HoursLeft,
            category = getTaskCategory(workItem),
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            buttonMain = taskResource.taskText4HoursLeft,
            buttonAdditional = taskResource.routeText4HoursLeft,
            latitude = workItem.vacancy?.latitude ?: 0.0,
            longitude = workItem.vacancy?.longitude ?: 0.0,
            ticks = state.time,
        )
    }

    /**
     * Uses the fifteen-minutes-left texts, setting timeTitle and hint but no title, and passes no
     * coordinates.
     */
    fun getTaskItemStart(
        workItem: JobExtendedItem,
        state: TaskTime
    ): TaskSheetItem {
        return TaskSheetItem(
            id = workItem.id,
            vacancyId = workItem.vacancy?.id?.toInt() ?: 0,
            state = TaskSheetState.Start,
            timeTitle = taskResource.titleText15MinutesLeft,
            hint = taskResource.infoText15MinutesLeft,
            category = getTaskCategory(workItem),
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            buttonMain = taskResource.startTaskText15MinutesLeft,
            buttonAdditional = taskResource.taskText15MinutesLeft,
            ticks = state.time,
        )
    }

    /**
     * Unlike the Start state, this one fills title instead of timeTitle, using the time-to-start
     * texts.
     */
    fun getTaskItemStarted(
        workItem: JobExtendedItem,
        state: TaskTime
    ): TaskSheetItem {
        return TaskSheetItem(
            id = workItem.id,
            vacancyId = workItem.vacancy?.id?.toInt() ?: 0,
            state = TaskSheetState.Started,
            title = taskResource.titleTextTimeToStart,
            hint = taskResource.infoTextTimeToStart,
            category = getTaskCategory(workItem),
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            buttonMain = taskResource.startTaskTextTimeToStart,
            buttonAdditional = taskResource.taskTextTimeToStart,
            ticks = state.time,
        )
    }

    /**
     * Builds from the less-than-one-hour texts. Its main button takes the start-task text, so the
     * task can still be started. It differs from getTaskItemExpired, which puts the support button
     * text there.
     */
    fun getTaskItemExpiredCanStart(
        workItem: JobExtendedItem,
        state: TaskTime
    ): TaskSheetItem {
        // Only the two expired states pass ticksStop. The earlier states carry just the start
        // time from TaskTime.
        return TaskSheetItem(
            id = workItem.id,
            vacancyId = workItem.vacancy?.id?.toInt() ?: 0,
            state = TaskSheetState.ExpiredCanStart,
            title = taskResource.titleTextLess1Hours,
            timeTitle = taskResource.alarmTextLess1Hours,
            hint = taskResource.infoTextLess1Hours,
            category = getTaskCategory(workItem),
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            buttonMain = taskResource.startTaskTextLess1Hours,
            buttonAdditional = taskResource.taskTextLess1Hours,
            ticks = state.time,
            ticksStop = state.timeStop
        )
    }

    /**
     * Uses the more-than-one-hour texts, and its main button is the support button rather than a
     * start action.
     */
    fun getTaskItemExpired(
        workItem: JobExtendedItem,
        state: TaskTime
    ): TaskSheetItem {
        return TaskSheetItem(
            id = workItem.id,
            vacancyId = workItem.vacancy?.id?.toInt() ?: 0,
            state = TaskSheetState.Expired,
            title = taskResource.titleTextMore1Hours,
            timeTitle = taskResource.alarmTextMore1Hours,
            hint = taskResource.infoTextMore1Hours,
            category = getTaskCategory(workItem),
            categoryImage = getTaskCategoryImage(workItem),
            time = getTaskTime(workItem),
            address = getTaskAddress(workItem),
            buttonMain = taskResource.supportButtonTextMore1Hours,
            buttonAdditional = taskResource.taskTextMore1Hours,
            ticks = state.time,
            ticksStop = state.timeStop
        )
    }

    private fun getTaskCategory(
        workItem: JobExtendedItem
    ): String {
        // A null vacancy, a null brand or a null title all become "", so they take the same branch
        // as a brand with an empty title.
        val brand = workItem.vacancy?.brand?.title ?: ""
        // With no brand, only categoryName fills the format. Otherwise the brand goes first and
        // the category second: brand "A" with category "B" fills the brand format with "A" and
        // then "B".
        return if (brand.isEmpty()) {
            context.getString(
                R.string.bottomSheet_startTask_category,
                workItem.categoryName
            )
        } else {
            context.getString(
                R.string.bottomSheet_startTask_category_brand,
                brand,
                workItem.categoryName
            )
        }
    }

    private fun getTaskCategoryImage(
        workItem: JobExtendedItem
    ): String {
        // A break anywhere in the vacancy, brand, logo or url chain gives "".
        return workItem.vacancy?.brand?.logo?.url ?: ""
    }

    private fun getTaskTime(
        workItem: JobExtendedItem
    ): String {
        // Both ends come from the vacancy's start and end times through the date extension. Either
        // one is null when the vacancy or that time is missing, and formatDate is then left to
        // handle the null.
        return formatDate(
            state = DateState.TimeRange,
            context = context,
            startDate = workItem.vacancy?.startTime?.date(),
            endDate = workItem.vacancy?.endTime?.date()
        )
    }

    private fun getTaskAddress(
        workItem: JobExtendedItem
    ): String {
        // A missing vacancy or place gives an empty address, not null.
        return workItem.vacancy?.place ?: ""
    }

    /**
     * These properties come after the methods in the source, but they are set up during
     * construction, so every method already sees them. Each provider instance owns its own set of
     * resource objects.
     */
    private val taskResource = TaskSheetResource()
    private val resourceInstructions = InstructionsResource()
    private val resourceWallet = WalletErrorResource()
    private val taskCategoryResource = TaskCategoryResource()
    private val resourceDeeplink = DeeplinkUnAuthResource()
    private val mainResource = MainResource()
}
