/*
 * Supplies CreationExtras for ViewModel creation, taking them from the given producer when there
 * is one and otherwise from the owner.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TaskCardExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                             private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {

    /**
     * The fallback runs only when extrasProducer itself is null, and reading ownerDelegate.value
     * there may initialize the lazy owner.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value.let {
        if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras
        else CreationExtras.Empty
    })
}
