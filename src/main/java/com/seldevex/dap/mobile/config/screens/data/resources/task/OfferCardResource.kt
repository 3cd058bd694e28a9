/*
 * Supplies the title and text strings for the task-card info screens and a test-link banner. Each
 * string is read as a RemoteResource from its screen type and key, with a bundled default. The
 * text functions take a value and put it in place of the bracketed placeholder in the text they
 * read. The titles are get() properties, so each read does a new lookup. Calls share nothing
 * except the fixed screen types.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class OfferCardResource {

    private val screenTypeBannerToApprove: RemoteScreenType =
        RemoteScreenType.TASK_CARD_BANNER_CATEGORY_TO_APPROVE
    private val screenTypeBannerApprove: RemoteScreenType =
        RemoteScreenType.TASK_CARD_BANNER_CATEGORY_APPROVE_PROCESS

    private val screenTypeInfoScreenToApprove: RemoteScreenType =
        RemoteScreenType.TASK_CARD_INFO_SCREEN_CATEGORY_TO_APPROVE
    private val screenTypeInfoScreenApprove: RemoteScreenType =
        RemoteScreenType.TASK_CARD_INFO_SCREEN_CATEGORY_APPROVE_PROCESS

    private val screenTypeBannerTestLink: RemoteScreenType =
        RemoteScreenType.TASK_CARD_BANNER_TEST_LINK

    /**
     * Read anew on every access. It pairs with textInfoScreenToApprove under the same screen type.
     */
    val titleInfoScreenToApprove: String
        get() = RemoteResource(   //Title
            screenType = screenTypeInfoScreenToApprove,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.taskCard_infoScreen_categoryToApprove_title)
        ).getValue()

    fun textInfoScreenToApprove(value: String): String {
        val text = RemoteResource(   //Text
            screenType = screenTypeInfoScreenToApprove,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.taskCard_infoScreen_categoryToApprove_text)
        ).getValue()
        // The greedy pattern spans from the first '[' to the last ']' on a line. For example,
        // "Pass [a] by [b]" with value "X" becomes "Pass X". Text without brackets comes back
        // unchanged.
        return text.replace(Regex("\\[.*\\]"), value)
    }

    val titleInfoScreenApprove: String
        get() = RemoteResource(   //Title
            screenType = screenTypeInfoScreenApprove,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.taskCard_infoScreen_categoryApproveProcess_title)
        ).getValue()

    /**
     * Same bracket substitution as textInfoScreenToApprove, applied to the approve-process text.
     */
    fun textInfoScreenApprove(value: String): String {
        val text = RemoteResource(   //Text
            screenType = screenTypeInfoScreenApprove,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.taskCard_infoScreen_categoryApproveProcess_text)
        ).getValue()
        return text.replace(Regex("\\[.*\\]"), value)
    }

    /**
     * The banner text gets the same bracket substitution, so the value replaces everything from
     * the first '[' to the last ']' on a line.
     */
    fun textBannerTestLink(value: String): String {
        val text = RemoteResource(   //Text
            screenType = screenTypeBannerTestLink,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.taskCard_bannerCategory_testLink_text)
        ).getValue()
        return text.replace(Regex("\\[.*\\]"), value)
    }

    companion object {

    }
}
