/*
 * Removes an observer from the saved-state live data under the categories result key when its
 * Compose effect is disposed; a null handle does nothing.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle

internal class OffersCommonActivityCategoriesResultDisposable(
    private val handle: SavedStateHandle?,
    private val observer: Observer<Any>
) : DisposableEffectResult {
    override fun dispose() = handle?.getLiveData<Any>("CATEGORIES_RESULT")?.removeObserver(observer) ?: Unit
}
