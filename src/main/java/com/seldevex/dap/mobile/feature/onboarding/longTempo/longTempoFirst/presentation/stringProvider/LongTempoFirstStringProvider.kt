/*
 * Builds the screen's view item by pairing text fields from a LongTempoFirstResource with a fixed
 * drawable. It returns a new LongTempoViewItem on each call.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.stringProvider

import javax.inject.Inject

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.longTempo.LongTempoFirstResource
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.data.LongTempoViewItem

class LongTempoFirstStringProvider @Inject constructor() {
    /**
     * Created once per provider and reused by every getViewItem call.
     */
    private val resource = LongTempoFirstResource()

    fun getViewItem(): LongTempoViewItem {
        // The resource's text field becomes the item's description.
        return LongTempoViewItem(
            title = resource.title,
            imageId = R.drawable.long_tempo_first,
            description = resource.text,
            button = resource.button
        )
    }
}
