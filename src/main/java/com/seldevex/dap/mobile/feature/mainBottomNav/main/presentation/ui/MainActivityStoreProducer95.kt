/*
 * Exposes the activity's ViewModelStore as a function, so ViewModels resolved through it are kept
 * in that activity's store.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [ViewModelStore] producer for [ComponentActivity] subclasses.
 */
class MainActivityStoreProducer95(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Looked up on each call, not captured at construction.
     */
    override fun invoke() = activity.viewModelStore
}
