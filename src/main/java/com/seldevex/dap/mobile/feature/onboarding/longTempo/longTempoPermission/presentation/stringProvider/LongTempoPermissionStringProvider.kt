/*
 * Builds the permission screen's texts from string resources through the injected Context, packing
 * them into one view item.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.stringProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.ui.data.LongTempoPermissionViewItem
import javax.inject.Inject

internal class LongTempoPermissionStringProvider @Inject constructor(
    private val context: Context
) {
    /**
     * A getter, not a stored value: each read calls getString again and builds a new item, so
     * texts follow the Context's current configuration, such as its locale.
     */
    val viewItem: LongTempoPermissionViewItem
        get() {
            return LongTempoPermissionViewItem(
                title = context.getString(R.string.long_tempo_push_title),
                descriptionFirst = context.getString(R.string.long_tempo_push_description_1),
                descriptionSecond = context.getString(R.string.long_tempo_push_description_2),
                descriptionThird = context.getString(R.string.long_tempo_push_description_3),
                buttonNext = context.getString(R.string.long_tempo_push_button),
                buttonSkip = context.getString(R.string.long_tempo_push_skip_button),
            )
        }

}
