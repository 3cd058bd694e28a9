/*
 * Builds the registration call-to-action sheet contents as SheetItem objects. Title, text, button
 * label and image come from RemoteResource entries under REGISTRATION_CTA_SCREEN_CONTINUE, and
 * each is re-read on every access. The two builders share those values and the bundled
 * illustration; they differ only in the sheet type.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.onboarding

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

internal class RegistrationCTAResource {
    private val screenType = RemoteScreenType.REGISTRATION_CTA_SCREEN
    private val screenTypeContinue = RemoteScreenType.REGISTRATION_CTA_SCREEN_CONTINUE
    private val screenTypeTask = RemoteScreenType.REGISTRATION_CTA_SCREEN_TASK

    private val titleContinue get() = RemoteResource(screenTypeContinue, "Title", ResourcesManager.get(R.string.registration_cta_continue_title)).value
    private val textContinue get() = RemoteResource(screenTypeContinue, "Text", ResourcesManager.get(R.string.registration_cta_continue_text)).value
    private val buttonTextContinue get() = RemoteResource(screenTypeContinue, "ButtonText", ResourcesManager.get(R.string.registration_cta_continue_buttonText)).value
    /**
     * Unlike the other entries, this one gets no bundled string resource as its default. The
     * bundled drawable is passed separately as localImage below.
     */
    private val imageContinue get() = RemoteResource(screenTypeContinue, "Image", "").value

    fun getContinueItem() = SheetItem(
            title = titleContinue,
            text = textContinue,
            buttonMain = buttonTextContinue,
            localImage = R.drawable.ic_registration_illustration,
            image = imageContinue
    )

    /**
     * Same content as getContinueItem, but sets type to SheetType.OfferCardRegistration;
     * getContinueItem leaves type at SheetItem's default.
     */
    fun getContinueOfferCardItem() = SheetItem(
            title = titleContinue,
            text = textContinue,
            buttonMain = buttonTextContinue,
            type = SheetType.OfferCardRegistration,
            localImage = R.drawable.ic_registration_illustration,
            image = imageContinue
    )
}
