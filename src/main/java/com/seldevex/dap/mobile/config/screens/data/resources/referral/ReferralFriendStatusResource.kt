/*
 * Gathers the strings for the referral friend status screen: a title, a subtitle, three state
 * labels and a text with a value inserted. Each getter resolves one key through RemoteResource
 * under REFERRAL_FRIEND_STATUS with a bundled string as the default, and it is rebuilt on every
 * read. text is a function because it splices its argument into the resolved string.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.referral

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

internal class ReferralFriendStatusResource {

    private val screenType: RemoteScreenType = RemoteScreenType.REFERRAL_FRIEND_STATUS

    companion object

    val title: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.referral_friendStatus_title),
        ).value

    /**
     * The greedy pattern replaces everything from the first '[' to the last ']' on a line with the
     * value wrapped in double asterisks. For example, "You earned [sum] so far" with value 500
     * gives "You earned **500** so far". A string with no brackets comes back unchanged, and "[a]
     * and [b]" collapses into a single replacement.
     */
    fun text(value: String): String = RemoteResource(
        screenType = screenType,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.referral_friendStatus_text),
    ).value.replace(regex = """\[.*\]""".toRegex(), replacement = "**$value**")

    val subtitle: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Subtitle",
            defaultValue = ResourcesManager.get(R.string.referral_friendStatus_subtitle),
        ).value

    val firstState: String
        get() = RemoteResource(
            screenType = screenType,
            key = "FirstState",
            defaultValue = ResourcesManager.get(R.string.referral_friendStatus_firstState),
        ).value

    val secondState: String
        get() = RemoteResource(
            screenType = screenType,
            key = "SecondState",
            defaultValue = ResourcesManager.get(R.string.referral_friendStatus_secondState),
        ).value

    val thirdState: String
        get() = RemoteResource(
            screenType = screenType,
            key = "ThirdState",
            defaultValue = ResourcesManager.get(R.string.referral_friendStatus_thirdState),
        ).value
}
