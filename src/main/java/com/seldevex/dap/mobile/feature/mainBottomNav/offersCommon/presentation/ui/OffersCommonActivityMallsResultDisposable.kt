/*
 * Removes an observer from the saved-state live data under the malls result key when its Compose
 * effect is disposed; a null handle does nothing.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle

internal class OffersCommonActivityMallsResultDisposable(
    private val handle: SavedStateHandle?,
    private val observer: Observer<Any>
) : DisposableEffectResult {
    override fun dispose() = handle?.getLiveData<Any>("MALLS_RESULT")?.removeObserver(observer) ?: Unit
}
