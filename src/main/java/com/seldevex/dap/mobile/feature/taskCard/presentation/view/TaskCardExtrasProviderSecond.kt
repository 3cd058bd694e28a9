/*
 * Gives CreationExtras from extrasProducer if present, else the owner's default extras; an owner
 * without a default factory yields CreationExtras.Empty.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TaskCardExtrasProviderSecond(private val extrasProducer: (() -> CreationExtras)?,
                                   private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {

    /**
     * The owner is read from the Lazy only on the fallback path, so a present producer never
     * triggers its initialization.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value.let {
        if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras
        else CreationExtras.Empty
    })
}
