/*
 * Supplies the wallet tab's texts in two ways: public getters that callers read one at a time for
 * balances, transfer results and history, and getWalletItem, which bundles the header texts and
 * the signed-out placeholder into a WalletScreenViewModelItem. Every getter builds a
 * RemoteResource from a screen type, a key and a ResourcesManager default and returns its value,
 * anew on each read. The texts come from three screen types: bottom navigation for the tab title,
 * the wallet screen for everything shown while signed in, and the non-auth wallet screen for the
 * placeholder block.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.wallet

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui.data.WalletScreenViewModelItem
import com.seldevex.dap.mobile.uikit.block.data.UnAuthBlockItem

class WalletResource {

    /**
     * Only the tab title is looked up under the bottom-navigation screen type, with the key
     * "WalletTabText".
     */
    private val screenType = RemoteScreenType.EXECUTOR_BOTTOM_NAVIGATION

    private val screenTypeWallet = RemoteScreenType.EXECUTOR_WALLET
    /**
     * This screen type and screenTypeWallet both have a "ButtonText" key, and the screen type
     * passed to RemoteResource decides which of the two texts is requested.
     */
    private val screenTypeNoAuth = RemoteScreenType.EXECUTOR_WALLET_NON_AUTH

    private val title get() =
        RemoteResource(
            screenType = screenType,
            key = "WalletTabText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_title)
        )
            .value

    /**
     * Private getters reach callers only through getWalletItem; the public ones below are read
     * directly and are not part of that item.
     */
    private val button get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "ButtonText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_button)
        )
            .value

    private val buttonTutorial get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "InstructionText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_buttonTutorial)
        )
            .value

    /**
     * The three balance headings (available, pending, awaiting) map to the keys
     * AvailableMoneyText, PendingMoneyText and AwaitingMoneyText, so the names here and the remote
     * keys do not match word for word.
     */
    val availableTitle get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "AvailableMoneyText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_availableTitle)
        )
            .value

    val approvalTitle get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "PendingMoneyText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_approvalTitle)
        )
            .value

    val waitingTitle get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "AwaitingMoneyText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_waitingTitle)
        )
            .value

    /**
     * The transfer texts cover the block title and button, the tasks button, and pending and
     * success messages, followed by text/button pairs for each failure case.
     */
    val transferBlockTitle get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferBlockTitle",
            defaultValue = ResourcesManager.get(R.string.walletScreen_transferAllText)
        )
            .value

    val transferBlockButton get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferBlockButton",
            defaultValue = ResourcesManager.get(R.string.walletScreen_transferAllButton)
        )
            .value

    val transferTasksButton get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferTasksButton",
            defaultValue = ResourcesManager.get(R.string.walletScreen_transferTasksButton)
        )
            .value

    val transferPendingText get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferPendingText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_transferPendingText)
        )
            .value

    val transferSuccessText get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferSuccessText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_transferSuccessText)
        )
            .value

    val transferErrorText get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferErrorText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_transferErrorText)
        )
            .value

    /**
     * The failure pairs (SMZ, partner, check, card) match the error sheets in WalletErrorResource,
     * but they are keyed under EXECUTOR_WALLET rather than the WALLET_QUERY_* screen types used
     * there.
     */
    val transferErrorSmzText get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferErrorSmzText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_transferErrorSmzText)
        )
            .value

    val transferErrorSmzButton get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferErrorSmzButton",
            defaultValue = ResourcesManager.get(R.string.walletScreen_transferErrorSmzButton)
        )
            .value

    val transferErrorPartnerText get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferErrorPartnerText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_transferErrorPartnerText)
        )
            .value

    val transferErrorPartnerButton get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferErrorPartnerButton",
            defaultValue = ResourcesManager.get(R.string.walletScreen_transferErrorPartnerButton)
        )
            .value

    /**
     * Both check-error texts default to the same string resources as WalletErrorResource's check
     * sheet, but they are looked up with a different screen type and key.
     */
    val transferCheckErrorText get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferCheckErrorText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryCheckError_text)
        )
            .value

    val transferCheckErrorButton get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferCheckErrorButton",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryCheckError_link)
        )
            .value

    val transferErrorCardText get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferErrorCardText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_transferErrorCardText)
        )
            .value

    val transferErrorCardButton get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "TransferErrorCardButton",
            defaultValue = ResourcesManager.get(R.string.walletScreen_transferErrorCardButton)
        )
            .value

    /**
     * The history heading is read under the key "PaymentHistoryText".
     */
    val historyTitle get() =
        RemoteResource(
            screenType = screenTypeWallet,
            key = "PaymentHistoryText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_historyTitle)
        )
            .value


    /**
     * The signed-out texts are requested with the plain keys Title, Text and ButtonText; the
     * non-auth screen type keeps them apart from same-named keys elsewhere.
     */
    private val titleUnAuth get() =
        RemoteResource(
            screenType = screenTypeNoAuth,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.walletScreen_unAuthTitle)
        )
            .value

    private val textUnAuth get() =
        RemoteResource(
            screenType = screenTypeNoAuth,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.walletScreen_unAuthText)
        )
            .value

    private val buttonUnAuth get() =
        RemoteResource(
            screenType = screenTypeNoAuth,
            key = "ButtonText",
            defaultValue = ResourcesManager.get(R.string.walletScreen_unAuthButton)
        )
            .value


    /**
     * Each call performs all six lookups again (title, button, tutorial and the three non-auth
     * texts), so the returned item holds the values current at that call.
     */
    fun getWalletItem(): WalletScreenViewModelItem {
        // The placeholder block is built on every call; this method does not check sign-in state,
        // and it pairs the non-auth texts with the bxs_wallet_placeholder image.
        return WalletScreenViewModelItem(
            title = title,
            button = button,
            buttonTutorial = buttonTutorial,
            unAuthItem = UnAuthBlockItem(
                title = titleUnAuth,
                text = textUnAuth,
                button = buttonUnAuth,
                localImage = R.drawable.bxs_wallet_placeholder
            )
        )
    }
}
