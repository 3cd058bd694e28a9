/*
 * Supplies the bonus info screen's display model, with its title taken from string resources
 * through the injected context.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.provider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusInfoScreenViewModelItem

class BonusDetailStringProvider @Inject constructor(private val context: Context) {
    /**
     * The title is looked up again on each call rather than cached.
     */
    fun screenItem(): BonusInfoScreenViewModelItem = BonusInfoScreenViewModelItem(
        title = context.getString(R.string.bonusInfoScreen_title)
    )
}
