package com.seldevex.dap.mobile.feature.emailPushes.stringProvider

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.emailsPushes.EmailPushesResource
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

/**
 * Builds the sheet content for each push or email prompt. All texts come from one
 * EmailPushesResource created with this provider.
 */
class EmailPushesStringProvider {

    private val emailPushResource = EmailPushesResource()

    fun getSupportItem(): SheetItem {
        return SheetItem(
            title = emailPushResource.supportTitle,
            description = emailPushResource.supportText,
            positiveButtonText = emailPushResource.supportButtonText,
            illustrations = R.drawable.ic_push_message_sheet,
            type = SheetType.SupportAskPush
        )
    }

    fun getFirstTaskTakeItem(): SheetItem {
        return SheetItem(
            title = emailPushResource.firstTaskTakeTitle,
            description = emailPushResource.firstTaskTakeText,
            positiveButtonText = emailPushResource.firstTaskTakeButtonText,
            illustrations = R.drawable.ic_push_message_sheet,
            type = SheetType.FirstTaskTakeAskPush
        )
    }

    /**
     * Only this item uses the email illustration, although its type is still
     * SecondTaskFinishAskPush. The others share the push-message image.
     */
    fun getSecondTaskFinishItem(): SheetItem {
        return SheetItem(
            title = emailPushResource.secondTaskFinishTitle,
            description = emailPushResource.secondTaskFinishText,
            positiveButtonText = emailPushResource.secondTaskFinishButtonText,
            illustrations = R.drawable.ic_ask_email_sheet,
            type = SheetType.SecondTaskFinishAskPush
        )
    }

    /**
     * Title, text and button come from the docSent resource fields, and the sheet type is
     * DocsSentAskPush.
     */
    fun getDocsSentItem(): SheetItem {
        return SheetItem(
            title = emailPushResource.docSentTitle,
            description = emailPushResource.docSentText,
            positiveButtonText = emailPushResource.docSentButtonText,
            illustrations = R.drawable.ic_push_message_sheet,
            type = SheetType.DocsSentAskPush
        )
    }
}
