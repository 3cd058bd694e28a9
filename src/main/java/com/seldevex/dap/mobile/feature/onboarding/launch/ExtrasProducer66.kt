/*
 * Supplies ViewModel CreationExtras, taken from the given producer or else from the activity's
 * defaults.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class ExtrasProducer66(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The fallback is used only when the producer itself is null, never when its extras are empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
