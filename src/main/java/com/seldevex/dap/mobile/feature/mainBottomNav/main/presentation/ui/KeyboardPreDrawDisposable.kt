/*
 * Pairs a view with its pre-draw listener so a Compose DisposableEffect can return it and detach
 * the listener.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * Результат `DisposableEffect`, удаляющий pre-draw listener при dispose.
 */
class KeyboardPreDrawDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnPreDrawListener,
) : DisposableEffectResult {
    override fun dispose() {
        // Uses the view's current ViewTreeObserver at dispose time.
        view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
