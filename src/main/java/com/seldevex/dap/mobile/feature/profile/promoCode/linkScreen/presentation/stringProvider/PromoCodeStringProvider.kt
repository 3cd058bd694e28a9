/*
 * Builds the texts for the referral link screen and its bonus sheet from two resource objects made
 * once per provider. screenItem gives the screen labels. myBonusItem wraps caller-supplied banner
 * items with the sheet texts. userBonus formats a bonus value into promo text.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.stringProvider

import javax.inject.Inject

import com.seldevex.dap.mobile.config.screens.data.resources.referral.ReferralLinkScreenResource
import com.seldevex.dap.mobile.config.screens.data.resources.referral.ReferralMyBonusResource
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view.data.PromoCodeScreenViewModelItem
import com.seldevex.dap.mobile.uikit.sheets.data.MyBonusSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.ReferralBannerViewItem

class PromoCodeStringProvider @Inject constructor() {

    /**
     * Both resources are created at construction and reused by every call on this provider.
     */
    private val resource = ReferralLinkScreenResource()
    private val myBonusResource = ReferralMyBonusResource()

    /**
     * When showBonusButton is false, buttonMyBonus is an empty string, not null. The other texts
     * come from the resource unchanged.
     */
    fun screenItem(showBonusButton: Boolean): PromoCodeScreenViewModelItem {
        return PromoCodeScreenViewModelItem(
            title = resource.title,
            text = resource.withdrawText,
            link = resource.agreementLink,
            button = resource.button,
            buttonMyBonus = if (showBonusButton) resource.buttonMyBonus else "",
            copyLink = resource.copyLink,
        )
    }

    /**
     * Passes the items list through as given. An empty list yields a sheet with no items but the
     * same title, text and button.
     */
    fun myBonusItem(items: List<ReferralBannerViewItem>): MyBonusSheetItem {
        return MyBonusSheetItem(
            title = myBonusResource.title,
            text = myBonusResource.text,
            items = items,
            button = myBonusResource.button,
        )
    }

    /**
     * The resource's promoText formats the bonus into the text; this method only forwards the
     * value.
     */
    fun userBonus(bonus: String): String {
        return resource.promoText(bonus)
    }

}
