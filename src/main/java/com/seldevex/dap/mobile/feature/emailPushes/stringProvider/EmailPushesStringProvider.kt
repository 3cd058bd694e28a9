package com.seldevex.dap.mobile.feature.emailPushes.stringProvider

import javax.inject.Inject

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.emailsPushes.EmailPushesResource
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

/**
 * Builds the sheet content for each push or email prompt. All texts come from one
 * EmailPushesResource created with this provider.
 */
class EmailPushesStringProvider @Inject constructor() {

    private val emailPushResource = EmailPushesResource()

    fun getSupportItem(): SheetItem {
        return SheetItem(
            title = emailPushResource.supportTitle,
            text = emailPushResource.supportText,
            buttonMain = emailPushResource.getSupportButtonText(),
            localImage = R.drawable.ic_push_message_sheet,
            type = SheetType.SupportAskPush
        )
    }

    fun getFirstTaskTakeItem(): SheetItem {
        return SheetItem(
            title = emailPushResource.getFirstTaskTakeTitle(),
            text = emailPushResource.getFirstTaskTakeText(),
            buttonMain = emailPushResource.getFirstTaskTakeButtonText(),
            localImage = R.drawable.ic_push_message_sheet,
            type = SheetType.FirstTaskTakeAskPush
        )
    }

    /**
     * Only this item uses the email illustration, although its type is still
     * SecondTaskFinishAskPush. The others share the push-message image.
     */
    fun getSecondTaskFinishItem(): SheetItem {
        return SheetItem(
            title = emailPushResource.getSecondTaskFinishTitle(),
            text = emailPushResource.getSecondTaskFinishText(),
            buttonMain = emailPushResource.getSecondTaskFinishButtonText(),
            localImage = R.drawable.ic_ask_email_sheet,
            type = SheetType.SecondTaskFinishAskPush
        )
    }

    /**
     * Title, text and button come from the docSent resource fields, and the sheet type is
     * DocsSentAskPush.
     */
    fun getDocsSentItem(): SheetItem {
        return SheetItem(
            title = emailPushResource.getDocSentTitle(),
            text = emailPushResource.getDocSentText(),
            buttonMain = emailPushResource.getDocSentButtonText(),
            localImage = R.drawable.ic_push_message_sheet,
            type = SheetType.DocsSentAskPush
        )
    }
}
