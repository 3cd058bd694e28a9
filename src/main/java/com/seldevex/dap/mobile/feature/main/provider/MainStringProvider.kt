/*
 * Supplies the main screen with user-visible text and ready-made UI data, looking up each string
 * from the injected Context when it is called. Most methods are single getString lookups. The
 * others build the user name and initials from UserData, the balance sheet item from
 * BalanceInfoMsgResource, and the blocked-user tutorial from one InstructionsResource held for the
 * provider's lifetime. No call order is required.
 */
package com.seldevex.dap.mobile.feature.main.provider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.info.BalanceInfoMsgResource
import com.seldevex.dap.mobile.config.screens.data.resources.info.InstructionsResource
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.CloseMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import javax.inject.Inject

internal class MainStringProvider @Inject constructor(private val context: Context) {

    /**
     * Created once with the provider, so every blockerTutorial call reads this same instance.
     */
    private val resourceInstructions = InstructionsResource()

    fun context(): Context = context

    fun menuProjects() = context.getString(R.string.main_menu_projects)

    fun menuDialogExit() = context.getString(R.string.main_menu_dialog_exit)

    fun deeplinkSupplyError() = context.getString(R.string.launch_activity_deeplink_supply_error)

    fun deeplinkDemandError() = context.getString(R.string.personal_main_activity_deeplink_demand_error)

    fun deeplinkDefaultError() = context.getString(R.string.personal_main_activity_deeplink_default_error)

    fun userFullName(userData: UserData): String {
        // Null names become empty strings, so the format always receives two arguments; e.g.
        // firstName "Anna" with a null lastName formats with "Anna" and "".
        val firstName = userData.firstName.orEmpty()
        val lastName = userData.lastName.orEmpty()
        return context.getString(R.string.user_data_full_name_description, firstName, lastName)
    }

    fun userInitials(userData: UserData): String {
        // Takes the first character only when the name is neither null nor blank, else an empty
        // string; e.g. "Anna" and null pass 'A' and "" to the format.
        val firstName = userData.firstName.takeIf { !it.isNullOrBlank() }?.first() ?: ""
        val lastName = userData.lastName.takeIf { !it.isNullOrBlank() }?.first() ?: ""
        return context.getString(R.string.user_data_initials_description, firstName, lastName)
    }

    fun confirmTitle() = context.getString(R.string.bottom_sheet_confirm_title)

    fun confirmText() = context.getString(R.string.bottom_sheet_confirm_text)

    fun confirmGoTaskButton() = context.getString(R.string.bottom_sheet_confirm_go_task_button)

    fun confirmSkipButton() = context.getString(R.string.bottom_sheet_confirm_later_button)

    fun getBalanceItem(): SheetItem {
        // A new resource object per call; the local drawable and the Balance type are fixed here,
        // while the texts, button and image come from the resource.
        val item = BalanceInfoMsgResource()
        return SheetItem(
            title = item.title,
            text = item.text,
            buttonMain = item.button,
            image = item.image,
            localImage = R.drawable.ic_balance_payment,
            type = SheetType.Balance
        )
    }

    /**
     * Joins the three private getters below with CloseMode.Close into one tutorial.
     */
    fun blockerTutorial(): TutorialsData {
        return TutorialsData(
            items = getBlockerUserTutorialItems(),
            title = getBlockerUserTutorialTitle(),
            button = getBlockerUserTutorialButton(),
            closeMode = CloseMode.Close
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

    fun blockedUserError() = context.getString(R.string.fragment_error_blocked_user)

    fun getVersionName(): String {
        val appName = context.getString(R.string.android_manifest_app_name)
        // The version and build text is fixed here rather than read from the package, and follows
        // the app name after a line break.
        return appName + " 8.26.1 \nbuild: 1776314967"
    }

}
