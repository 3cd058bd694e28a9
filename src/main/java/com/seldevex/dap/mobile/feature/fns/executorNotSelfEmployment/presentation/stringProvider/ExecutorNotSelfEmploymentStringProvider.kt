/*
 * Builds the tutorial dialog content for this feature: a title, button text and three slides taken
 * from the payments-info resource fields and drawables, with only the third slide carrying a link.
 * It also passes on the feature's own link from a separate resource object. Each call to
 * tutorialItem assembles a new TutorialsData with a new item list, so callers never share one
 * instance.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.stringProvider

import javax.inject.Inject

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.executorNotSelfEmployment.ExecutorNotSelfEmploymentResource
import com.seldevex.dap.mobile.config.screens.data.resources.info.InfoScreenPaymentsResource
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.CloseMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TitleMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

class ExecutorNotSelfEmploymentStringProvider @Inject constructor(
    private val context: Context
) {
    /**
     * Both resource objects are created here, not injected; only the Context comes through the
     * injected constructor.
     */
    private val resource = InfoScreenPaymentsResource()

    private val executorNotSelfEmploymentResource = ExecutorNotSelfEmploymentResource()

    /**
     * Only routMode is set by the caller; the close mode and title mode are fixed. The dialog
     * title reuses the first slide's title, so changing title1 changes both.
     */
    fun tutorialItem(
        routMode: RoutMode = RoutMode.Default
    ) = TutorialsData(
        items = getTutorialItems(),
        title = getTutorialTitle(),
        button = getTutorialButton(),
        closeMode = CloseMode.Close,
        mode = TitleMode.ItemsTitle,
        routMode = routMode,
    )

    fun getSelfEmploymentLink() = executorNotSelfEmploymentResource.getLink()

    // - tutorialItem
    private fun getTutorialTitle(): String {
        return resource.title1
    }

    // - tutorialItem
    private fun getTutorialButton(): String {
        return context.getString(R.string.infoScreenPaymentsPartnership_button)
    }

    // - tutorialItem
    private fun getTutorialItems(): ArrayList<TutorialItem> {
        // Slides pair by number, so title1 and text1 go with image 1, and so on. The first two
        // slides pass no links; the third gets a one-element list holding the resource link.
        return arrayListOf(
            TutorialItem(
                title = resource.title1,
                description = resource.text1,
                image = R.drawable.info_screen_payments_1_image
            ),
            TutorialItem(
                title = resource.title2,
                description = resource.text2,
                image = R.drawable.info_screen_payments_2_image
            ),
            TutorialItem(
                title = resource.title3,
                description = resource.text3,
                image = R.drawable.info_screen_payments_3_image,
                links = listOf(getTutorialDeeplink())
            )
        )
    }

    // - getTutorialItems
    private fun getTutorialDeeplink(): String {
        return resource.link
    }

}
