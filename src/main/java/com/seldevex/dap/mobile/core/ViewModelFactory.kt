/*
 * Builds ViewModels from an injected map of classes to providers, first by exact class, then by
 * the first subclass key found.
 */
package com.seldevex.dap.mobile.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
    ): T {
        var creator = creators[modelClass]
        if (creator == null) {
            for ((key, value) in creators) {
                // When several keys are subclasses of modelClass, map iteration order decides
                // which one wins; if none match, creator stays null and requireNotNull throws
                // IllegalArgumentException.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        requireNotNull(creator) { "Unknown model class: $modelClass" }
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
