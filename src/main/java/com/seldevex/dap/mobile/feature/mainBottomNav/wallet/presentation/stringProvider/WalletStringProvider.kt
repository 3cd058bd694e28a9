/*
 * Assembles the texts and view data of the wallet screen from bundled resource holders, Android
 * string resources and remote-configured values. One instance keeps four resource holders for its
 * lifetime, and each call reads from them to build the screen model, the two tutorials, the
 * withdrawal-delay sheet and the transfer blocks. The builders can be called in any order and none
 * of them changes the provider. The withdrawal-delay sheet also carries a Bundle that records the
 * withdrawal action type and, when known, the sum.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.stringProvider

import android.content.Context

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.config.screens.data.resources.info.InfoScreenPaymentsResource
import com.seldevex.dap.mobile.config.screens.data.resources.info.InstructionsResource
import com.seldevex.dap.mobile.config.screens.data.resources.wallet.WalletErrorResource
import com.seldevex.dap.mobile.config.screens.data.resources.wallet.WalletResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.provider.MainCommonStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui.data.WalletScreenViewModelItem
import com.seldevex.dap.mobile.shared.domain.entity.ShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.CloseMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TitleMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusState
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.utils.getSum
import javax.inject.Inject

class WalletStringProvider @Inject constructor(
    private val context: Context,
    private val mainCommonStringProvider: MainCommonStringProvider,
) {

    /**
     * Each resource holder is created once per provider and reused by every builder below.
     */
    private val resource = WalletResource()
    private val resourceTransfer = WalletErrorResource()
    private val resourceInstructions = InstructionsResource()
    private val resourcePayment = InfoScreenPaymentsResource()
    /**
     * Screen type used as the lookup key for both remote withdrawal-delay strings.
     */
    private val withdrawalDelayScreenType: RemoteScreenType = RemoteScreenType.WITHDRAWAL_DELAY_SCREEN

    /**
     * Delegates entirely to WalletResource for the screen's model.
     */
    fun screenItem(): WalletScreenViewModelItem {
        return resource.getWalletItem()
    }

    /**
     * Combines the withdraw-money instruction steps with the instructions title and the executor
     * support button, and routes through the host controller.
     */
    fun tutorialItem(): TutorialsData {
        return TutorialsData(
            items = getTutorialItems(),
            title = resourceInstructions.howWithdrawMoneyTitle,
            button = resourceInstructions.supportButtonExecutor,
            mode = TitleMode.ItemsTitle,
            closeMode = CloseMode.Close,
            routMode = RoutMode.HostController,
        )
    }

    /**
     * Builds the sheet from the remote title and text, a subtitle computed by
     * MainCommonStringProvider from the delay item, and a local button string; buttonAdditional is
     * empty.
     */
    fun withdrawalDelaySheet(
        item: ShowWithdrawalDelaySheet,
        sum: Double?,
        isAvailable: Boolean = false,
    ): SheetItem {
        return SheetItem(
            title = getWithdrawalDelayTitle(),
            subtitle = mainCommonStringProvider.withdrawalDelaySubtitle(item),
            text = getWithdrawalDelayDescriptionText(),
            buttonMain = context.getString(R.string.withdrawal_delay_sheet_button),
            buttonAdditional = "",
            type = SheetType.WithdrawalDelay,
            localImage = R.drawable.bxs_wallet_server,
            arguments = if (sum != null) {
                // With a known sum, the action type is "available" when isAvailable is true and
                // "transferAll" otherwise, and the sum is stored alongside it. For example, sum
                // 500.0 with the default isAvailable gives "transferAll" and 500.0.
                bundleOf(
                    "withdrawal_action_type" to if (isAvailable) "available" else "transferAll",
                    "withdrawal_sum" to sum,
                )
            } else {
                // Without a sum, only the action type "withdraw" is stored and there is no
                // withdrawal_sum key.
                bundleOf("withdrawal_action_type" to "withdraw")
            },
        )
    }

    /**
     * Reads the Title key of the withdrawal-delay remote screen and passes the local sheet title
     * as defaultValue.
     */
    fun getWithdrawalDelayTitle(): String {
        return RemoteResource(
            screenType = withdrawalDelayScreenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.withdrawal_delay_sheet_title),
        ).value
    }

    /**
     * Same lookup with key Text, using the local description string as defaultValue.
     */
    fun getWithdrawalDelayDescriptionText(): String {
        return RemoteResource(
            screenType = withdrawalDelayScreenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.withdrawal_delay_sheet_description_text),
        ).value
    }

    /**
     * The partner tutorial reuses the first step's title as its heading and takes its button from
     * a local string.
     */
    fun tutorialPartnerItem(): TutorialsData {
        return TutorialsData(
            items = getTutorialPartnerItems(),
            title = getTutorialPartnerTitle(),
            button = getTutorialPartnerButton(),
            closeMode = CloseMode.Close,
            mode = TitleMode.ItemsTitle,
            routMode = RoutMode.HostController,
        )
    }

    /**
     * sum holds the display text made from getSum and the sum_format string, while sumValue keeps
     * the raw Double for later use.
     */
    fun transferItem(sum: Double) = TransferAllItem(
        text = resource.transferBlockTitle,
        button = resource.transferBlockButton,
        sum = context.getString(R.string.sum_format, sum.getSum()),
        sumValue = sum
    )

    /**
     * Zero-balance variant: it uses the tasks button and a different format string filled with the
     * text 0.0, and sets sumValue to 0.0.
     */
    fun transferTasksItem(): TransferAllItem {
        return TransferAllItem(
            text = resource.transferBlockTitle,
            button = resource.transferTasksButton,
            sum = context.getString(R.string.walletScreen_transferAllSum, 0.0.toString()),
            sumValue = 0.0
        )
    }

    /**
     * Each status builder pairs a resource text with a TransferStatusState. Pending, Success and
     * Error have no button, while the error variants below each add one.
     */
    fun transferPending() = TransferStatusItem(
        text = resource.transferPendingText,
        state = TransferStatusState.Pending
    )

    fun transferSuccess() = TransferStatusItem(
        text = resource.transferSuccessText,
        state = TransferStatusState.Success
    )

    fun transferError() = TransferStatusItem(
        text = resource.transferErrorText,
        state = TransferStatusState.Error
    )

    fun transferErrorSmz() = TransferStatusItem(
        text = resource.transferErrorSmzText,
        button = resource.transferErrorSmzButton,
        state = TransferStatusState.ErrorSmz
    )

    fun transferErrorPartner() = TransferStatusItem(
        text = resource.transferErrorPartnerText,
        button = resource.transferErrorPartnerButton,
        state = TransferStatusState.ErrorPartnership
    )

    fun transferCheckError() = TransferStatusItem(
        text = resource.transferCheckErrorText,
        button = resource.transferCheckErrorButton,
        state = TransferStatusState.ErrorCheck
    )

    fun transferErrorCard() = TransferStatusItem(
        text = resource.transferErrorCardText,
        button = resource.transferErrorCardButton,
        state = TransferStatusState.ErrorCard
    )

    /**
     * Returns the first SMZ sheet from WalletErrorResource unchanged.
     */
    fun smzSheet(): SheetItem {
        return resourceTransfer.getSmzItem1()
    }

    /**
     * Copies the instruction list into a new ArrayList, so changes made by the caller do not reach
     * the list held by InstructionsResource.
     */
    private fun getTutorialItems(): ArrayList<TutorialItem> = ArrayList(resourceInstructions.howWithdrawMoneyFnsItems)

    private fun getTutorialPartnerTitle(): String = resourcePayment.title1

    private fun getTutorialPartnerButton(): String = context.getString(R.string.infoScreenPaymentsPartnership_button)

    /**
     * Three fixed partner steps, each with its own local image. Only the third carries a link,
     * taken from getTutorialPartnerDeeplink.
     */
    private fun getTutorialPartnerItems(): ArrayList<TutorialItem> {
        return arrayListOf(
            TutorialItem(
                title = resourcePayment.title1,
                description = resourcePayment.text1,
                image = R.drawable.info_screen_payments_1_image,
            ),
            TutorialItem(
                title = resourcePayment.title2,
                description = resourcePayment.text2,
                image = R.drawable.info_screen_payments_2_image,
            ),
            TutorialItem(
                title = resourcePayment.title3,
                description = resourcePayment.text3,
                image = R.drawable.info_screen_payments_3_image,
                links = arrayListOf(getTutorialPartnerDeeplink())
            )
        )
    }

    /**
     * The link comes directly from InfoScreenPaymentsResource.
     */
    private fun getTutorialPartnerDeeplink(): String = resourcePayment.link
}
