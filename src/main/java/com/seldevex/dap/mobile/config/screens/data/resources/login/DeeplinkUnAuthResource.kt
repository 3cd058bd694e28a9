/*
 * Assembles display data for the unauthenticated deeplink flow: a phone-entry screen, an SMS-code
 * screen and a lead sheet. Each text getter builds a new RemoteResource from a screen type, a key
 * and a ResourcesManager string, so every call to a builder reads its values again. The phone and
 * SMS items share one screen type and reuse its Title and SupportButton keys. The lead sheet reads
 * a separate screen type.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.login

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputInfo
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputType
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

class DeeplinkUnAuthResource {
    /**
     * These private getters run only from the public builders, after construction has finished, so
     * they can read screenType even though it is declared further down.
     */
    private fun getTitle(): String = RemoteResource(screenType, "Title", ResourcesManager.get(R.string.deeplink_phoneInput_title)).value
    private fun getText(): String = RemoteResource(screenType, "Text-1", ResourcesManager.get(R.string.deeplink_phoneInput_text)).value
    private fun getSubtext(): String = RemoteResource(screenType, "Text-2", ResourcesManager.get(R.string.deeplink_phoneInput_subtext)).value
    private fun getSubtextSms(): String = RemoteResource(screenType, "StepTitle", ResourcesManager.get(R.string.deeplink_smsCodeInput_step)).value
    private fun getNextButton(): String = RemoteResource(screenType, "NextButton", ResourcesManager.get(R.string.deeplink_phoneInput_nextButton)).value
    private fun getSupportButton(): String = RemoteResource(screenType, "SupportButton", ResourcesManager.get(R.string.deeplink_phoneInput_supportButton)).value
    private fun getResendButtonSms(): String =
        RemoteResource(screenType, "ResendButton", ResourcesManager.get(R.string.deeplink_smsCodeInput_resendButton)).value


    fun getItemPhone(): PhoneInputInfo {

        // The label and error skip RemoteResource and reuse the plain login strings, so nothing
        // keyed by the deeplink screen type feeds them.
        return PhoneInputInfo(
            title = getTitle(),
            nextButton = getNextButton(),
            supportButton = getSupportButton(),
            phoneLabel = ResourcesManager.get(R.string.login_phoneInput_phone_label),
            phoneError = ResourcesManager.get(R.string.login_phoneInput_empty_error),
            text = getText(),
            subtext = getSubtext()
        )
    }

    /**
     * Title and support button use the phone screen's keys, so both screens show the same values
     * for them. The step title comes from the StepTitle key of that same screen type.
     */
    fun getItemSms(): SmsInputInfo {
        return SmsInputInfo(
            title = getTitle(),
            stepTitle = getSubtextSms(),
            resendButton = getResendButtonSms(),
            supportButton = getSupportButton(),
            length = 6,
            type = SmsInputType.Sms
        )
    }


    /**
     * Property initializers run top to bottom at construction, so any initializer placed above
     * this line that called a getter would find these still null.
     */
    private val screenType = RemoteScreenType.DEEPLINK_PHONE_INPUT
    private val screenTypeLead = RemoteScreenType.DEEPLINK_TASK_SUCCESS
    private fun getTitleLead(): String = RemoteResource(screenTypeLead, "Title", ResourcesManager.get(R.string.deeplink_lead_title)).value
    private fun getTextLead(): String = RemoteResource(screenTypeLead, "Text", ResourcesManager.get(R.string.deeplink_lead_text)).value
    private fun getButtonLead(): String = RemoteResource(screenTypeLead, "Button", ResourcesManager.get(R.string.deeplink_lead_button)).value

    /**
     * Every lead text is keyed under DEEPLINK_TASK_SUCCESS, while the image is a fixed drawable
     * that no key can change.
     */
    fun getItemLead(): SheetItem {

        return SheetItem(
            title = getTitleLead(),
            text = getTextLead(),
            buttonMain = getButtonLead(),
            localImage = R.drawable.bxs_lead_image,
            type = SheetType.Lead
        )
    }

    companion object
}
