/*
 * Supplies texts and data items for the profile screen. Most calls hand back values from one
 * ProfileResource created together with the provider. The card-number and date-format strings come
 * from Android string resources through the injected Context. The partnership sheet is assembled
 * from a new ProfilePaymentsInfoMessagePartnershipResource on each call.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileResource
import com.seldevex.dap.mobile.config.screens.data.resources.profilePaymntsInfoMessagePartnership.ProfilePaymentsInfoMessagePartnershipResource
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.ProfileScreenViewModelItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import javax.inject.Inject

class ProfileStringProvider @Inject constructor(private val context: Context) {
    /**
     * Created once per provider instance and used by every delegating getter, so those getters all
     * read from the same resource object.
     */
    private val resource = ProfileResource()

    fun context(): Context = context

    fun screenItem(): ProfileScreenViewModelItem = resource.getProfileItem()

    fun actionsLink(): String = resource.getActionsLink()

    fun logoutDialog(): DialogItem = resource.getLogoutDialog()

    fun callCancel(): String = resource.getCallCancel()

    fun imageDialog(): ActionSheetItem = resource.getImageDialog()

    fun noFiscalNumberSnackbar(): String = resource.getNoFiscalNumberSnackbar()

    /**
     * The card number fills the format argument of the card-selection string resource, so the
     * result is the resource text with that number inserted.
     */
    fun cardNumber(number: String): String = context.getString(
        R.string.profile_payments_cardSelection_card,
        number
    )

    fun dateCardFormat(): String = context.getString(R.string.date_format_card_text)

    /**
     * Returns a new SheetItem on every call, with a fixed local drawable and the
     * PartnershipProfile sheet type that tells this sheet apart from others.
     */
    fun partnershipItem(): SheetItem {
        val item = ProfilePaymentsInfoMessagePartnershipResource()
        return SheetItem(
            title = item.title,
            text = item.text,
            buttonMain = item.button,
            localImage = R.drawable.ic_passport_start_screen,
            type = SheetType.PartnershipProfile
        )
    }
}
