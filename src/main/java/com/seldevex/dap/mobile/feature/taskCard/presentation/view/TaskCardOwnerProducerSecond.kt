/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier; the cast throws when the produced
 * value is null or not an owner.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class TaskCardOwnerProducerSecond(private val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
