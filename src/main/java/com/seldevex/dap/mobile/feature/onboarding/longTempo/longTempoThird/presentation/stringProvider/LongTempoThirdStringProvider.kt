/*
 * Builds the third long-tempo screen's display item from one LongTempoThirdResource, created with
 * the provider and reused on every call, plus a fixed drawable. The empty injectable constructor
 * lets the injector create it with no dependencies.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.presentation.stringProvider

import javax.inject.Inject

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.longTempo.LongTempoThirdResource
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.data.LongTempoViewItem

internal class LongTempoThirdStringProvider @Inject constructor() {
    private val resource = LongTempoThirdResource()

    fun getViewItem(): LongTempoViewItem {
        return LongTempoViewItem(
            title = resource.title,
            imageId = R.drawable.long_tempo_third,
            description = resource.text,
            button = resource.button
        )
    }
}
