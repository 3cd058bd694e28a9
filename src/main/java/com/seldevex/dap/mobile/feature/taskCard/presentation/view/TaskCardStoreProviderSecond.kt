/*
 * Returns the lazily resolved owner's ViewModelStore; the first invocation forces the Lazy, and
 * later ones reuse the same owner.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TaskCardStoreProviderSecond(private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
