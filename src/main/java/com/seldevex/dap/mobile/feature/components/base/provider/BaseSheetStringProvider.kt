package com.seldevex.dap.mobile.feature.components.base.provider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.info.InfoScreenPaymentsResource
import com.seldevex.dap.mobile.config.screens.data.resources.wallet.WalletErrorResource
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.CloseMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TitleMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import javax.inject.Inject

class BaseSheetStringProvider @Inject constructor(private val context: Context) {

    private val resourceWallet = WalletErrorResource()
    private val resourcePayment = InfoScreenPaymentsResource()

    fun sheetSmz() = resourceWallet.getSmzItem1()
    fun sheetSmzError() = resourceWallet.getSmzItem2()
    fun sheetError() = resourceWallet.getServerErrorItem()
    fun sheetCard() = resourceWallet.getCardItem()
    fun sheetPartner() = resourceWallet.getPartnerItem()
    fun sheetCheckError() = resourceWallet.getCheckErrorItem()

    /**
     * The tutorial heading reuses the first page's title. The button text comes from Android
     * string resources, while the page texts come from InfoScreenPaymentsResource.
     */
    fun tutorialPartnerItem() = TutorialsData(
        getTutorialPartnerItems(),
        title = getTutorialPartnerTitle(),
        button = getTutorialPartnerButton(),
        mode = TitleMode.ItemsTitle,
        closeMode = CloseMode.Close,
        routMode = RoutMode.Default,
    )

    private fun getTutorialPartnerTitle() = resourcePayment.title1
    private fun getTutorialPartnerButton() = context.getString(R.string.infoScreenPaymentsPartnership_button)
    /**
     * Builds exactly three pages in display order, each pairing titleN and textN with its matching
     * image.
     */
    private fun getTutorialPartnerItems(): ArrayList<TutorialItem> {
        val items = arrayListOf<TutorialItem>()
        items.add(
            TutorialItem(
                title = resourcePayment.title1,
                description = resourcePayment.text1,
                image = R.drawable.info_screen_payments_1_image
            )
        )
        items.add(
            TutorialItem(
                title = resourcePayment.title2,
                description = resourcePayment.text2,
                image = R.drawable.info_screen_payments_2_image
            )
        )
        // Only this last page carries a web link, passed as a one-element list in description_web.
        items.add(
            TutorialItem(
                title = resourcePayment.title3,
                description = resourcePayment.text3,
                image = R.drawable.info_screen_payments_3_image,
                description_web = arrayListOf(
                    getTutorialPartnerDeeplink()
                )
            )
        )
        return items
    }
    private fun getTutorialPartnerDeeplink() = resourcePayment.link

}
