/*
 * Builds the bonuses screen's display text from Android string resources via the injected Context,
 * bundling the screen labels into one BonusesScreenViewModelItem and serving the loading-error
 * message on its own.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.provider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusesScreenViewModelItem

class BonusesStringProvider @Inject constructor(
    private val context: Context
) {
    /**
     * Reads all four strings anew on each call rather than caching them, so every item is built
     * from the Context's current resources.
     */
    fun screenItem() = BonusesScreenViewModelItem(
        title = context.getString(R.string.bonusScreen_title),
        buttonShow = context.getString(R.string.bonusScreen_buttonShowCondition),
        buttonHide = context.getString(R.string.bonusScreen_buttonHideCondition),
        textCompleted = context.getString(R.string.bonusScreen_completedText)
    )

    fun getErrorBonuses() = context.getString(R.string.bonusScreen_errorLoading)
}
