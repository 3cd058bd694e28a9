/*
 * Builds the screen content for the second step by combining the title, description and button
 * text from LongTempoSecondResource with a fixed drawable.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.presentation.stringProvider

import javax.inject.Inject

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.longTempo.LongTempoSecondResource
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.data.LongTempoViewItem

class LongTempoSecondStringProvider @Inject constructor() {

    /**
     * This getter has no backing field, so a new item is built on each read, and declaring
     * resource after it is safe.
     */
    val viewItem: LongTempoViewItem
        get() = LongTempoViewItem(
            title = resource.title,
            imageId = R.drawable.long_tempo_second,
            description = resource.text,
            button = resource.button,
        )

    private val resource = LongTempoSecondResource()
}
