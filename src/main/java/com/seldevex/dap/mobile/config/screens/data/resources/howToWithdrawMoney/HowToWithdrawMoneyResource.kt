/*
 * Holds the subtitle and body text for a five-step sequence of withdrawal info screens, with one
 * RemoteScreenType per step. Every getter builds a fresh RemoteResource from its step's screen
 * type, the key "Subtitle" or "Text", and a bundled string fetched through ResourcesManager, then
 * returns its value. Nothing is cached, so each read repeats the lookup. The steps are independent
 * of each other: reading text3, for example, never touches screenType1 or screenType2.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.howToWithdrawMoney

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class HowToWithdrawMoneyResource {
    /**
     * Step numbers in these field names match the numeric suffixes of the enum constants and of
     * the getters that use them. A further step would need its own screen type field plus a
     * subtitle and text pair following the same pattern.
     */
    private val screenType1 = RemoteScreenType.INFO_SCREEN_PAYMENTS_HOW_TO_WITHDRAW_1
    private val screenType2 = RemoteScreenType.INFO_SCREEN_PAYMENTS_HOW_TO_WITHDRAW_2
    private val screenType3 = RemoteScreenType.INFO_SCREEN_PAYMENTS_HOW_TO_WITHDRAW_3
    private val screenType4 = RemoteScreenType.INFO_SCREEN_PAYMENTS_HOW_TO_WITHDRAW_4
    private val screenType5 = RemoteScreenType.INFO_SCREEN_PAYMENTS_HOW_TO_WITHDRAW_5

    /**
     * The fallback resource names spell the step as a word, while the property uses a digit. So
     * subtitle1 reads the _title_one string, and text1 reads the _description_one string.
     */
    val subtitle1
        get() = RemoteResource(
            screenType1,
            "Subtitle",
            ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_title_one)
        ).value

    val text1
        get() = RemoteResource(
            screenType1,
            "Text",
            ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_description_one)
        ).value

    val subtitle2
        get() = RemoteResource(
            screenType2,
            "Subtitle",
            ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_title_two)
        ).value

    val text2
        get() = RemoteResource(
            screenType2,
            "Text",
            ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_description_two)
        ).value

    val subtitle3
        get() = RemoteResource(
            screenType3,
            "Subtitle",
            ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_title_three)
        ).value

    val text3
        get() = RemoteResource(
            screenType3,
            "Text",
            ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_description_three)
        ).value

    val subtitle4
        get() = RemoteResource(
            screenType4,
            "Subtitle",
            ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_title_four)
        ).value

    val text4
        get() = RemoteResource(
            screenType4,
            "Text",
            ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_description_four)
        ).value

    val subtitle5
        get() = RemoteResource(
            screenType5,
            "Subtitle",
            ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_title_five)
        ).value

    val text5
        get() = RemoteResource(
            screenType5,
            "Text",
            ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_description_five)
        ).value
}
