/*
 * Builds the bottom-sheet contents for the wallet request prompt and for each wallet error case.
 * Each text is a private getter that creates a RemoteResource from a screen type, a key and a
 * default string fetched through ResourcesManager, then returns its value. The public builders
 * each read one group of getters that share a screen type and pack them into a SheetItem with a
 * local drawable and a sheet type. Nothing is stored between calls except the screen-type
 * constants, so the builders can be called in any order and each call performs its lookups again.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.wallet

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

class WalletErrorResource {

    /**
     * Each sheet has its own screen type, and the getters below reuse the same keys, such as
     * "Title" and "Text", across sheets, so the screen type alone decides which sheet a lookup
     * belongs to.
     */
    private val screenType = RemoteScreenType.WALLET_QUERY_OPEN_SCREEN
    private val screenTypeServer = RemoteScreenType.WALLET_QUERY_ERROR_SERVER
    private val screenTypeCard = RemoteScreenType.WALLET_QUERY_ERROR_CARD
    private val screenTypeSmz1 = RemoteScreenType.WALLET_QUERY_ERROR_SMZ_1
    private val screenTypeSmz2 = RemoteScreenType.WALLET_QUERY_ERROR_SMZ_2
    private val screenTypePartner = RemoteScreenType.WALLET_QUERY_ERROR_PARTNER
    private val screenTypeCheck = RemoteScreenType.WALLET_QUERY_CHECK_ERROR

    /**
     * This is a computed getter, not a stored field: every read constructs a new RemoteResource
     * and calls ResourcesManager.get for the default, so reading it twice means two separate
     * lookups.
     */
    private val title get() =
        RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.walletScreen_queryOpenScreen_title)
        ).value

    private val text get() =
        RemoteResource(
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.walletScreen_queryOpenScreen_text)
        ).value

    private val linkText get() =
        RemoteResource(
            screenType = screenType,
            key = "Link",
            defaultValue = ResourcesManager.get(R.string.walletScreen_queryOpenScreen_linkText)
        ).value

    private val linkButton get() =
        RemoteResource(
            screenType = screenType,
            key = "LinkButton",
            defaultValue = ResourcesManager.get(R.string.walletScreen_queryOpenScreen_linkButton)
        ).value

    private val button get() =
        RemoteResource(
            screenType = screenType,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.walletScreen_queryOpenScreen_button)
        ).value

    private val titleServer get() =
        RemoteResource(
            screenType = screenTypeServer,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryServerError_title)
        ).value

    private val textServer get() =
        RemoteResource(
            screenType = screenTypeServer,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryServerError_text)
        ).value

    /**
     * This is read under the key "Link" with the server-error link string as its default, and
     * getServerErrorItem uses it as buttonMain; the server sheet has no getter keyed "Button".
     */
    private val buttonServer get() =
        RemoteResource(
            screenType = screenTypeServer,
            key = "Link",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryServerError_link)
        ).value

    private val titleSmz1 get() =
        RemoteResource(
            screenType = screenTypeSmz1,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQuerySmzError1_title)
        ).value

    private val textSmz1 get() =
        RemoteResource(
            screenType = screenTypeSmz1,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQuerySmzError1_text)
        ).value

    /**
     * The first SMZ sheet uses the same five keys as the request prompt (Title, Text, Link,
     * LinkButton, Button), so it can carry a subtitle and an additional button like requestItem.
     */
    private val linkTextSmz1 get() =
        RemoteResource(
            screenType = screenTypeSmz1,
            key = "Link",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQuerySmzError1_linkText)
        ).value

    private val linkButtonSmz1 get() =
        RemoteResource(
            screenType = screenTypeSmz1,
            key = "LinkButton",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQuerySmzError1_linkButton)
        ).value

    private val buttonSmz1 get() =
        RemoteResource(
            screenType = screenTypeSmz1,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQuerySmzError1_button)
        ).value

    private val titleSmz2 get() =
        RemoteResource(
            screenType = screenTypeSmz2,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQuerySmzError2_title)
        ).value

    private val textSmz2 get() =
        RemoteResource(
            screenType = screenTypeSmz2,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQuerySmzError2_text)
        ).value

    private val buttonSmz2 get() =
        RemoteResource(
            screenType = screenTypeSmz2,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQuerySmzError2_button)
        ).value

    private val titlePartner get() =
        RemoteResource(
            screenType = screenTypePartner,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryPartnerError_title)
        ).value

    private val textPartner get() =
        RemoteResource(
            screenType = screenTypePartner,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryPartnerError_text)
        ).value

    private val buttonPartner get() =
        RemoteResource(
            screenType = screenTypePartner,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryPartnerError_button)
        ).value

    private val titleCard get() =
        RemoteResource(
            screenType = screenTypeCard,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryCardError_title)
        ).value

    private val textCard get() =
        RemoteResource(
            screenType = screenTypeCard,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryCardError_text)
        ).value

    private val buttonCard get() =
        RemoteResource(
            screenType = screenTypeCard,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryCardError_button)
        ).value


    private val titleCheck get() =
        RemoteResource(
            screenType = screenTypeCheck,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryCheckError_title)
        ).value

    private val textCheck get() =
        RemoteResource(
            screenType = screenTypeCheck,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryCheckError_text)
        ).value

    /**
     * The key is "Button" but the default is the check-error link string;
     * WalletResource.transferCheckErrorButton falls back to the same string resource under a
     * different screen type and key.
     */
    private val buttonCheck get() =
        RemoteResource(
            screenType = screenTypeCheck,
            key = "Button",
            defaultValue = ResourcesManager.get(R.string.walletScreen_badQueryCheckError_link)
        ).value

    /**
     * This is the only builder whose SheetType comes from the caller, so one set of open-screen
     * texts and the request image serve whatever type is passed in. linkButton is read twice, once
     * for buttonAdditional and once as the single entry in links, and each read is its own
     * RemoteResource lookup.
     */
    fun requestItem(
        type: SheetType,
    ) = SheetItem(
        title = title,
        text = text,
        buttonMain = button,
        subtitle = linkText,
        buttonAdditional = linkButton,
        localImage = R.drawable.bxs_wallet_request,
        links = listOf(
            linkButton
        ),
        type = type
    )

    /**
     * The three-text sheets (server, check, SMZ 2, partner, card) set no subtitle,
     * buttonAdditional or links, so those fields keep whatever SheetItem supplies for them.
     */
    fun getServerErrorItem() = SheetItem(
        title = titleServer,
        text = textServer,
        buttonMain = buttonServer,
        localImage = R.drawable.bxs_wallet_server,
        type = SheetType.WalletServerError
    )

    fun getCheckErrorItem() = SheetItem(
        title = titleCheck,
        text = textCheck,
        buttonMain = buttonCheck,
        localImage = R.drawable.bxs_check_error,
        type = SheetType.WalletCheckError
    )

    /**
     * This has the same layout as requestItem, but uses the SMZ 1 texts and a fixed WalletSmz
     * type; linkButtonSmz1 likewise fills both buttonAdditional and the one-element links list.
     */
    fun getSmzItem1() = SheetItem(
        title = titleSmz1,
        text = textSmz1,
        buttonMain = buttonSmz1,
        subtitle = linkTextSmz1,
        buttonAdditional = linkButtonSmz1,
        localImage = R.drawable.bxs_check_error,
        type = SheetType.WalletSmz,
        links = listOf(linkButtonSmz1)
    )

    /**
     * This differs from getSmzItem1 in its screen type (WALLET_QUERY_ERROR_SMZ_2), its sheet type
     * (WalletErrorSmz) and its lack of link texts.
     */
    fun getSmzItem2() = SheetItem(
        title = titleSmz2,
        text = textSmz2,
        buttonMain = buttonSmz2,
        localImage = R.drawable.bxs_check_error,
        type = SheetType.WalletErrorSmz
    )

    /**
     * bxs_check_error is shared by the check, both SMZ and the partner sheets; only the server and
     * card sheets have images of their own.
     */
    fun getPartnerItem() = SheetItem(
        title = titlePartner,
        text = textPartner,
        buttonMain = buttonPartner,
        localImage = R.drawable.bxs_check_error,
        type = SheetType.WalletPartner
    )

    /**
     * Card errors take their texts from WALLET_QUERY_ERROR_CARD and use the wallet error image.
     */
    fun getCardItem() = SheetItem(
        title = titleCard,
        text = textCard,
        buttonMain = buttonCard,
        localImage = R.drawable.bxs_wallet_error,
        type = SheetType.WalletCard
    )
}
